/*
 * Draws a vertical section index bar along the right edge of a ListView and, while the bar is
 * touched, a rounded preview of the current section in the list's centre. The host view forwards
 * its size changes, drawing, hide state and touch events here. A touch that starts on the bar maps
 * its y coordinate to a section and scrolls the list through the SectionIndexer. onSizeChanged
 * must run before any draw or touch so that the bar rectangle exists, and nothing is drawn until
 * setSectionIndexer supplies sections.
 */
package com.alibaba.android.contacts.index;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.alibaba.android.contacts.R;

public class ContactsIndexScroller implements IIndexScroller {
    /**
     * Marks that no section is being previewed; drawCurrentPreview draws only for indexes of 0 or
     * more.
     */
    static final int NO_SECTION = -1;

    private float mIndexBarWidth;
    private int mIndexBarBgColor;
    private int mIndexBarBgAlpha;
    private int mIndexBarTextColor;

    private RectF mIndexBarRectF;

    private int mPreviewBgColor;
    private int mPreviewAlpha;
    private int mPreviewTextColor;
    private float mPreviewRadius;
    private float mPreviewPadding;

    private int mListViewWidth;
    private int mListViewHeight;
    private ListView mListView = null;
    private SectionIndexer mIndexer = null;
    private String[] mSections = null;
    private boolean mIsHidden = false;
    /**
     * True from an ACTION_DOWN on the bar until ACTION_UP or ACTION_CANCEL; it switches on the bar
     * background and the centre preview.
     */
    private boolean mIsIndexing = false;
    private int mCurrentSection = NO_SECTION;

    private final Paint mIndexPaint = new Paint();
    private final Paint mPreviewPaint = new Paint();

    public ContactsIndexScroller(Context context, ListView lv) {
        mListView = lv;

        mIndexPaint.setAntiAlias(true);
        mPreviewPaint.setAntiAlias(true);

        // All sizes and colours come from the theme's indexBarStyle, and a missing attribute
        // yields 0.
        TypedArray a = context.obtainStyledAttributes(null,
                R.styleable.indexBarTheme,
                R.attr.indexBarStyle,
                0);

        mIndexBarWidth = a.getDimension(
                R.styleable.indexBarTheme_indexBarWidth, 0);

        mIndexPaint.setTextSize(
                a.getDimension(R.styleable.indexBarTheme_indexBarTextSize, 0)
        );

        mIndexBarBgColor = a.getColor(
                R.styleable.indexBarTheme_indexBarBackgroundColor,
                0);

        // The alpha attribute is read as a 0 to 1 fraction and scaled to a paint alpha, so 0.5
        // becomes (int) 127.5 = 127.
        mIndexBarBgAlpha = (int) (a.getFloat(
                R.styleable.indexBarTheme_indexBarBackgroundAlpha, 0) * 255);

        mIndexBarTextColor = a.getColor(
                R.styleable.indexBarTheme_indexBarTextColor,
                0);

        mPreviewPaint.setTextSize(
                a.getDimension(R.styleable.indexBarTheme_indexPreviewTextSize, 0)
        );

        mPreviewBgColor = a.getColor(
                R.styleable.indexBarTheme_indexPreviewBackgroundColor, 0
        );

        mPreviewAlpha = (int) (a.getFloat(
                R.styleable.indexBarTheme_indexPreviewBackgroundAlpha, 0) * 255);

        mPreviewTextColor = a.getColor(
                R.styleable.indexBarTheme_indexPreviewTextColor, 0
        );

        mPreviewRadius = a.getDimension(
                R.styleable.indexBarTheme_indexPreviewRadius, 0
        );

        mPreviewPadding = a.getDimension(
                R.styleable.indexBarTheme_indexPreviewPadding, 0
        );

        a.recycle();
    }

    @Override
    public void setSectionIndexer(SectionIndexer indexer) {
        mIndexer = indexer;
        // The cast needs getSections() to return a String[]. The sections are cached here and are
        // not read again while drawing.
        mSections = (String[]) mIndexer.getSections();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (mIsHidden || mSections == null || mSections.length <= 0) {
            return;
        }

        drawIndexBar(canvas);
        drawCurrentPreview(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        mListViewWidth = w;
        mListViewHeight = h;
        // The bar spans the full height and the rightmost mIndexBarWidth pixels; for example, w =
        // 1080 with a 60 px bar gives a left edge of 1020.
        mIndexBarRectF = new RectF(w - mIndexBarWidth, 0, w, h);
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        mIsHidden = hide;
        // Invalidating the list makes dispatchDraw run again, so the bar appears or disappears at
        // once.
        mListView.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The gesture is claimed only when it starts on the bar once an indexer is set;
                // otherwise returning false lets the list scroll normally.
                if (!mIsHidden && mIndexer != null && contains(ev.getX(), ev.getY())) {
                    mIsIndexing = true;
                    mCurrentSection = getSectionByPoint(ev.getY());
                    // The section index is turned into a list position through the indexer before
                    // the list jumps.
                    mListView.setSelection(mIndexer.getPositionForSection(mCurrentSection));
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (mIsIndexing) {
                    // A move off the bar keeps indexing active but leaves the current section
                    // unchanged; the event falls through and returns false.
                    if (contains(ev.getX(), ev.getY())) {
                        mCurrentSection = getSectionByPoint(ev.getY());
                        mListView.setSelection(mIndexer.getPositionForSection(mCurrentSection));
                        return true;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Ending the gesture clears the preview, and the redraw removes the bar background
                // and the preview.
                if (mIsIndexing) {
                    mIsIndexing = false;
                    mCurrentSection = NO_SECTION;
                    mListView.invalidate();
                }
                break;
            }
        }

        // Events that are not consumed return false so the list handles them itself.
        return false;
    }

    private void drawIndexBar(Canvas canvas) {
        if (mIsIndexing) {
            mIndexPaint.setColor(mIndexBarBgColor);
            mIndexPaint.setAlpha(mIndexBarBgAlpha);
            canvas.drawRect(mIndexBarRectF, mIndexPaint);
        }

        mIndexPaint.setColor(mIndexBarTextColor);
        mIndexPaint.setAlpha(255);
        // Each label gets an equal slice of the bar height; for example, 1350 px and 27 sections
        // give 50 px per slice. The text is centred vertically in its slice, and the horizontal
        // padding, measured from the first label only, is applied to every label.
        float sectionHeight = mIndexBarRectF.height() / mSections.length;
        float paddingTop = (sectionHeight - (mIndexPaint.descent() - mIndexPaint.ascent())) / 2;
        float paddingLeft = (mIndexBarWidth - mIndexPaint.measureText(mSections[0])) / 2;
        for (int i = 0; i < mSections.length; i++) {
            // Subtracting ascent, which is negative, moves from the top of the text box down to
            // the baseline that drawText expects.
            canvas.drawText(mSections[i]
                    , mIndexBarRectF.left + paddingLeft
                    , mIndexBarRectF.top + i * sectionHeight + paddingTop - mIndexPaint.ascent()
                    , mIndexPaint);
        }
    }

    private void drawCurrentPreview(Canvas canvas) {
        if (mIsIndexing && mCurrentSection >= 0) {
            mPreviewPaint.setColor(mPreviewBgColor);
            mPreviewPaint.setAlpha(mPreviewAlpha);
            float textWidth = mPreviewPaint.measureText(mSections[mCurrentSection]);
            // The preview is a square whose side is the text height plus padding on both sides,
            // centred in the list view.
            float side = mPreviewPadding * 2 + mPreviewPaint.descent() - mPreviewPaint.ascent();
            RectF previewRectF = new RectF((mListViewWidth - side) / 2
                    , (mListViewHeight - side) / 2
                    , (mListViewWidth - side) / 2 + side
                    , (mListViewHeight - side) / 2 + side);

            canvas.drawRoundRect(previewRectF
                    , mPreviewRadius
                    , mPreviewRadius
                    , mPreviewPaint);

            mPreviewPaint.setColor(mPreviewTextColor);
            mPreviewPaint.setAlpha(255);

            canvas.drawText(mSections[mCurrentSection]
                    , previewRectF.left + (side - textWidth) / 2 - 1
                    , previewRectF.top + mPreviewPadding - mPreviewPaint.ascent() + 1
                    , mPreviewPaint);
        }
    }

    /**
     * A point counts as on the bar when x is at or past the bar's left edge and y lies within its
     * vertical span.
     */
    private boolean contains(float x, float y) {
        return x >= mIndexBarRectF.left
                && y >= mIndexBarRectF.top
                && y <= mIndexBarRectF.top + mIndexBarRectF.height();
    }

    /**
     * Clamps points above or below the bar to the first or last section. Otherwise it divides the
     * offset by the slice height; for example, y = 120 with 50 px slices gives (int) 2.4 = 2.
     */
    private int getSectionByPoint(float y) {
        if (mSections == null || mSections.length == 0) {
            return 0;
        }

        if (y < mIndexBarRectF.top) {
            return 0;
        }

        if (y >= mIndexBarRectF.top + mIndexBarRectF.height()) {
            return mSections.length - 1;
        }

        return (int) ((y - mIndexBarRectF.top) / (mIndexBarRectF.height() / mSections.length));
    }
}
