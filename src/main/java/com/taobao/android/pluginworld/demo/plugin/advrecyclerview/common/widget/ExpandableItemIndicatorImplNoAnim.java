/*
 * Indicator implementation without animation: it inflates an ImageView into the host
 * ExpandableItemIndicator and swaps its drawable to show the state. onInit must run first so the
 * stored view exists.
 */
package com.taobao.android.pluginworld.demo.plugin.advrecyclerview.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.taobao.android.pluginworld.demo.R;

class ExpandableItemIndicatorImplNoAnim extends ExpandableItemIndicator.Impl {
    private ImageView mImageView;

    @Override
    public void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator thiz) {
        // With attachToRoot true, inflate returns thiz itself, so the lookup finds the ImageView
        // inside the indicator.
        mImageView = (ImageView) LayoutInflater.from(context).inflate(
                R.layout.widget_advrecyclerview_expandable_item_indicator_no_anim, thiz, true).findViewById(R.id.image_view);
    }

    @Override
    public void setExpandedState(boolean isExpanded, boolean animate) {
        // animate is not used; the icon changes at once, to expand_less when expanded and to
        // expand_more when collapsed.
        int resId = isExpanded ?
                R.drawable.advrecyclerview_ic_expand_less : R.drawable.advrecyclerview_ic_expand_more;
        mImageView.setImageResource(resId);
    }
}
