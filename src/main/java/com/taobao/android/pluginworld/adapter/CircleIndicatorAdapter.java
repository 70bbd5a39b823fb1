/*
 * Declares the circle indicator plugin under UI_ViewPager only. With no init override, World's
 * pass runs the empty inherited one.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class CircleIndicatorAdapter extends AbstractPluginAdapter {

    protected static final String TAG = CircleIndicatorAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE ranks it last in ascending prior order, and the false flags keep its
        // init off the calling thread.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "me.relex";
        artifact = "circleindicator";
        currentVersion = "1.1.8";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/ongakuer/CircleIndicator";

        mainGroup = PluginGroup.UI_ViewPager;

    }

}
