/*
 * ListView for contacts that adds an optional index scroller, drawn over the rows and given first
 * claim on touch events, and routes item clicks and long clicks to an IActionListener. A long
 * click opens a PopupListDialog with the given action items for the pressed position. The scroller
 * is created when fast scroll is enabled, is kept told of size changes and of the adapter's
 * SectionIndexer, and is hidden and dropped when fast scroll is disabled. It is drawn only while
 * the adapter is a BaseContactsAdapter that is not in search mode.
 */
package com.alibaba.android.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.alibaba.android.contacts.action.IActionListener;
import com.alibaba.android.contacts.action.PopupListDialog;
import com.alibaba.android.contacts.index.ContactsIndexScroller;
import com.alibaba.android.contacts.index.IIndexScroller;

public class BaseContactsListView extends ListView {

    protected boolean mIsFastScrollEnabled = false;
    protected IIndexScroller mScroller;
    protected Context mContext;

    public BaseContactsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wrapTheme(context);
    }

    public BaseContactsListView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        wrapTheme(context);
    }

    /**
     * The themed context is what the scroller and the popup dialog are built with, so both pick up
     * mainListViewStyle.
     */
    private void wrapTheme(Context context) {
        mContext = new ContextThemeWrapper(context, R.style.mainListViewStyle);
    }

    /**
     * Each call replaces any earlier click listener; the clicked position is passed on unchanged,
     * and the listener must be non-null by the time a row is clicked.
     */
    public void setActionListener(final IActionListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onContactsItemClick((ListView) adapterView, view, i);
            }
        });
    }

    /**
     * The long-click dialog is installed only when there are action items; with a null or empty
     * array any long-click listener from an earlier call stays in place. Returning true consumes
     * the long press so no ordinary click follows it.
     */
    public void setActionListener(final IActionListener listener, final String[] list) {
        setActionListener(listener);
        if(list != null && list.length > 0) {
            setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    PopupListDialog.Builder builder = new PopupListDialog.Builder(mContext);
                    builder
                            .setActionListener(listener)
                            .setItems(list)
                            .setPosition(pos)
                            .show();
                    return true;
                }
            });
        }
    }

    /**
     * Same as the two-argument form, but the dialog also shows the given title above the items.
     */
    public void setActionListener(final IActionListener listener, final String[] list, final String title) {
        setActionListener(listener);
        if(list != null && list.length > 0) {
            setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    PopupListDialog.Builder builder = new PopupListDialog.Builder(mContext);
                    builder
                            .setActionListener(listener)
                            .setItems(list)
                            .setTitle(title)
                            .setPosition(pos)
                            .show();
                    return true;
                }
            });
        }
    }

    @Override
    public boolean isFastScrollEnabled() {
        return mIsFastScrollEnabled;
    }

    /**
     * Enabling creates a ContactsIndexScroller the first time and sizes it with the current width
     * and height, which are 0 before the first layout until onSizeChanged corrects them; enabling
     * again only unhides it. Disabling hides and drops it, so the next enable builds a new one,
     * and setAdapter hands the SectionIndexer only to a scroller that already exists.
     */
    @Override
    public void setFastScrollEnabled(boolean isFastScrollEnabled) {
        this.mIsFastScrollEnabled = isFastScrollEnabled;
        if(mIsFastScrollEnabled)
        {
            if(mScroller == null)
            {
                mScroller = new ContactsIndexScroller(mContext, this);
                mScroller.onSizeChanged(getWidth(), getHeight(), 0, 0);
            }
            else
            {
                mScroller.onHiddenChanged(false);
            }
        }
        else {
            if (mScroller != null) {
                mScroller.onHiddenChanged(true);
                mScroller = null;
            }
        }
    }

    /**
     * Same as the one-argument form but with a caller-supplied scroller, which is used only if
     * none exists yet; otherwise the current scroller is unhidden and the argument is ignored.
     */
    public void setFastScrollEnabled(boolean isFastScrollEnabled, IIndexScroller scroller) {
        this.mIsFastScrollEnabled = isFastScrollEnabled;
        if(mIsFastScrollEnabled) {
            if(mScroller == null) {
                mScroller = scroller;
                mScroller.onSizeChanged(getWidth(), getHeight(), 0, 0);
            } else {
                mScroller.onHiddenChanged(false);
            }
        } else {
            if (mScroller != null) {
                mScroller.onHiddenChanged(true);
                mScroller = null;
            }
        }
    }

    /**
     * The scroller is drawn after super.draw so it overlays the rows; a missing or foreign adapter
     * counts as search mode, so nothing is drawn then.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        ListAdapter adapter = getAdapter();
        boolean isSearchMode = true;
        if(adapter != null && adapter instanceof BaseContactsAdapter) {
            isSearchMode = ((BaseContactsAdapter) adapter).isInSearchMode();
        }
        if(!isSearchMode && mScroller != null) {
            mScroller.dispatchDraw(canvas);
        }
    }

    /**
     * The scroller sees each touch first; events it consumes never reach the ListView's own
     * scrolling or click handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mScroller != null && mScroller.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the touches the scroller takes are intercepted; the rest reach the rows' children.
        if(mScroller != null && mScroller.onTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Passes the adapter to an existing scroller only when it implements SectionIndexer; other
     * adapters leave the scroller's indexer as it was.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if(mScroller != null && adapter instanceof SectionIndexer) {
            mScroller.setSectionIndexer((SectionIndexer)adapter);
        }
    }

    /**
     * Forwards every size change so the scroller's layout follows the list, including the first
     * real size after layout.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(mScroller != null)
        {
            mScroller.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
