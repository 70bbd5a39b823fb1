/*
 * Declares the loading-indicator library plugin, filed under UI_Loading and also under
 * UI_ProgressBar and UI_Animate. It overrides no init, so World's pass only times the empty
 * default.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class AVLoadingIndicatorViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = AVLoadingIndicatorViewAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE sorts it last in World's ascending prior order, and with both flags
        // false it is inited on the executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "com.wang.avi";
        artifact = "library";
        currentVersion = "2.1.3";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/HarlonWang/AVLoadingIndicatorView";

        mainGroup = PluginGroup.UI_Loading;
        alsoBelongToGroup(PluginGroup.UI_ProgressBar);
        alsoBelongToGroup(PluginGroup.UI_Animate);

    }

}
