// Stand-in for com.zcw.togglebutton.ToggleButton: an on/off switch that a tap flips.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    private OnToggleChanged listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap flips the state and tells the listener; setToggleOn/Off do not.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                on = !on;
                invalidate();
                if (listener != null) {
                    listener.onToggle(on);
                }
            }
        });
    }

    public void setToggleOn() {
        on = true;
        invalidate();
    }

    public void setToggleOff() {
        on = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        // The colours here are fixed and attrs is only passed to View, so XML colour attributes
        // have no effect, and the knob jumps to its new side; the library reads its colours from
        // those attributes and slides the knob with an animation.
        paint.setColor(on ? Color.rgb(0x4E, 0xBB, 0x7F) : Color.rgb(0xDA, 0xDB, 0xDA));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
