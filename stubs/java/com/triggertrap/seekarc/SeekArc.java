// Stand-in for com.triggertrap.seekarc.SeekArc: a seek bar drawn as an open circle, set by touching
// the arc. android:progress and android:max (default 100) may be given in the layout.
package com.triggertrap.seekarc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekArc extends View {
    /**
     * Only onProgressChanged is declared here. The library's listener also has
     * onStartTrackingTouch and onStopTrackingTouch, which this stub neither declares nor calls.
     */
    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);
    }

    // The arc opens at the bottom: it starts 30 degrees right of the bottom and sweeps 300 degrees.
    private static final float START_ANGLE = 120f;
    /**
     * Start and sweep are fixed here, while the library takes its start angle, sweep angle and
     * rotation from layout attributes.
     */
    private static final float SWEEP_ANGLE = 300f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int max;
    private int progress;
    private OnSeekArcChangeListener listener;

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.progress});
        max = Math.max(1, a.getInt(0, 100));
        progress = Math.max(0, Math.min(max, a.getInt(1, 0)));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    private void updateProgress(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(max, value));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        float cx = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float cy = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        double degrees = Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx));
        double along = ((degrees - START_ANGLE) % 360 + 360) % 360;
        if (along <= SWEEP_ANGLE) {
            updateProgress((int) Math.round(along / SWEEP_ANGLE * max), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = 4 * getResources().getDisplayMetrics().density;
        float cx = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float cy = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - width;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(width);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE * progress / max, false, paint);
    }
}
