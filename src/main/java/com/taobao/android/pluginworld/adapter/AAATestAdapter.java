/*
 * Declares a plugin entry in the Test group for World's init pass. It has no init of its own, so
 * World only runs and times the empty default.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class AAATestAdapter extends AbstractPluginAdapter {

    protected static final String TAG = AAATestAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE puts it last in World's ascending prior order.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "NA";
        artifact = "NA";
        currentVersion = "NA(source)";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/HarlonWang/AVLoadingIndicatorView";

        mainGroup = PluginGroup.Test;

    }

}
