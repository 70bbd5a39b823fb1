package com.taobao.android.pluginworld.plugin.azbarrage;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

/**
 * One line of barrage text. Laid out over its parent, it starts at a random height beyond the
 * right edge, slides left until it has left the screen and then removes itself from its parent.
 */
public class BarrageView extends TextView {

    private static final Random RANDOM = new Random();
    private static final int STEP_MS = 16;

    private boolean started;
    private long startTime;
    private long duration;
    private float from;
    private float to;

    /**
     * Places the text by the time passed since the start, so the speed doesn't depend on how
     * often a step runs.
     */
    private final Runnable move = new Runnable() {
        @Override
        public void run() {
            float done = (SystemClock.uptimeMillis() - startTime) / (float) duration;
            if (done >= 1) {
                ((ViewGroup) getParent()).removeView(BarrageView.this);
            } else {
                setTranslationX(from + (to - from) * done);
                postDelayed(this, STEP_MS);
            }
        }
    };

    public BarrageView(Context context) {
        super(context);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + RANDOM.nextInt(10));
        setTextColor(Color.rgb(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (started) {
            return;
        }
        started = true;
        // The view is as large as its parent; the text is moved inside it by translation, across
        // the width in 5 to 9 seconds.
        from = right - left;
        to = -getPaint().measureText(getText().toString());
        duration = 5000 + RANDOM.nextInt(4000);
        startTime = SystemClock.uptimeMillis();
        setTranslationX(from);
        setTranslationY(RANDOM.nextInt(Math.max(1, bottom - top - getLineHeight())));
        postDelayed(move, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(move);
        super.onDetachedFromWindow();
    }
}
