// Stand-in for com.kennyc.view.MultiStateView: a frame that shows either its content children or an empty state.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The children from the layout are the content; the empty state is a centred text added on first use. */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_EMPTY = 1;

    private View emptyView;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewState(int state) {
        if (emptyView == null) {
            TextView text = new TextView(getContext());
            text.setText("Nothing here yet");
            text.setGravity(Gravity.CENTER);
            emptyView = text;
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        boolean empty = state == VIEW_STATE_EMPTY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == emptyView) == empty ? VISIBLE : GONE);
        }
    }
}
