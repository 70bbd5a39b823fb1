/*
 * Describes a progress-bar UI library plugin through field assignments in an instance initializer,
 * which Java runs after the superclass constructor on each construction.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class MaterialProgressBarAdapter extends AbstractPluginAdapter {

    protected static final String TAG = MaterialProgressBarAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is the largest int, so no adapter here sets a higher prior.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "me.zhanghai.android.materialprogressbar";
        artifact = "library";
        currentVersion = "1.1.4-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/DreaminginCodeZH/MaterialProgressBar";

        mainGroup = PluginGroup.UI_ProgressBar;

    }

}
