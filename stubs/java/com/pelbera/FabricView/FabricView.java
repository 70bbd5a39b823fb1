// Stand-in for com.pelbera.FabricView.FabricView: a canvas the finger draws strokes on.
package com.pelbera.FabricView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FabricView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int color = Color.BLACK;

    public FabricView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colour of the strokes drawn from now on. */
    public void setColor(int color) {
        this.color = color;
    }

    /** Removes every stroke. */
    public void cleanPage() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (paths.isEmpty()) {
                    return false;
                }
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
