/*
 * Picks one of two indicator implementations once, in the constructor, by API level, and forwards
 * every state change to it. The chosen Impl receives the view itself in onInit.
 */
package com.taobao.android.pluginworld.demo.plugin.advrecyclerview.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The expand/collapse mark of an expandable row. It morphs between the states where the morph
 * button can run and swaps two icons otherwise.
 */
public class ExpandableItemIndicator extends FrameLayout {

    /**
     * The strategy the constructor selects. onInit runs right after selection, before any
     * setExpandedState call can reach it.
     */
    static abstract class Impl {
        public abstract void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator thiz);

        public abstract void setExpandedState(boolean isExpanded, boolean animate);
    }

    private Impl mImpl;

    public ExpandableItemIndicator(Context context) {
        // Both shorter constructors chain to the three-argument one, so every construction path
        // sets mImpl.
        this(context, null);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // API 14 and up gets the animating implementation; older devices get the non-animating
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mImpl = new ExpandableItemIndicatorImplAnim();
        } else {
            mImpl = new ExpandableItemIndicatorImplNoAnim();
        }
        mImpl.onInit(context, attrs, defStyleAttr, this);
    }

    public void setExpandedState(boolean isExpanded, boolean animate) {
        mImpl.setExpandedState(isExpanded, animate);
    }
}
