// Stand-in for com.sevenheaven.segmentcontrol.SegmentControl: a row of tappable segments.
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The segments come from android:text, split at "|"; a tap selects one and tells the listener its index. */
public class SegmentControl extends LinearLayout {
    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private OnSegmentControlClickListener listener;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text == null) {
            return;
        }
        String[] segments = text.toString().split("\\|");
        for (int i = 0; i < segments.length; i++) {
            final int index = i;
            TextView segment = new TextView(context);
            segment.setText(segments[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(0, 24, 0, 24);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onSegmentControlClick(index);
                    }
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            segment.setBackgroundColor(i == index ? Color.rgb(0x33, 0x99, 0xFF) : Color.TRANSPARENT);
            segment.setTextColor(i == index ? Color.WHITE : Color.rgb(0x33, 0x99, 0xFF));
        }
    }
}
