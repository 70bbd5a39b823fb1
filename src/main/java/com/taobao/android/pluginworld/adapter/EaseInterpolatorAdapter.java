/*
 * Declares the ease interpolator plugin under UI_Animate. With no init override, World runs and
 * times the empty default for it.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class EaseInterpolatorAdapter extends AbstractPluginAdapter {

    protected static final String TAG = EaseInterpolatorAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is last in ascending prior order, and both flags false send its init
        // to the executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "cimi.com.easeinterpolator";
        artifact = "EaseInterpolator";
        currentVersion = "1.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/cimi-chen/EaseInterpolator";

        mainGroup = PluginGroup.UI_Animate;

    }

}
