// Stand-in for com.wnafee.vector.MorphButton: an image button with a START and an END state; its image
// turns half a circle from one to the other.
package com.wnafee.vector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class MorphButton extends ImageButton {
    public enum MorphState {
        START, END
    }

    private MorphState state = MorphState.START;

    public MorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MorphState getState() {
        return state;
    }

    public void setState(MorphState state, boolean animate) {
        this.state = state;
        float rotation = state == MorphState.START ? 0f : 180f;
        animate().cancel();
        if (animate) {
            animate().rotation(rotation);
        } else {
            setRotation(rotation);
        }
    }
}
