/*
 * Indicator implementation that inflates a layout holding a MorphButton into the host
 * ExpandableItemIndicator and morphs that button to show the expanded or collapsed state. onInit
 * must run before setExpandedState, because setExpandedState uses the button it stores.
 */
package com.taobao.android.pluginworld.demo.plugin.advrecyclerview.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.taobao.android.pluginworld.demo.R;
import com.wnafee.vector.MorphButton;

@TargetApi(VERSION_CODES.ICE_CREAM_SANDWICH)
class ExpandableItemIndicatorImplAnim extends ExpandableItemIndicator.Impl {
    private MorphButton mMorphButton;

    @Override
    public void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator thiz) {
        // With attachToRoot true, inflate adds the layout to thiz and returns thiz, so
        // findViewById searches inside the indicator.
        mMorphButton = (MorphButton) LayoutInflater.from(context).inflate(
                R.layout.widget_advrecyclerview_expandable_item_indicator_anim, thiz, true).findViewById(R.id.morph_button);
    }

    @Override
    public void setExpandedState(boolean isExpanded, boolean animate) {
        final MorphButton.MorphState next = isExpanded ? MorphButton.MorphState.START : MorphButton.MorphState.END;
        // Expanded maps to START and collapsed to END; a button already in the target state is
        // left alone, so no redundant morph runs.
        if (mMorphButton.getState() != next) {
            mMorphButton.setState(next, animate);
        }
    }
}
