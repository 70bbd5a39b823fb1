/*
 * Describes a layout library plugin by filling the inherited AbstractPluginAdapter fields in an
 * instance initializer.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class MultiStateViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = MultiStateViewAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.kennyc";
        artifact = "multistateview";
        // Copied into both version fields below, so the three stay equal.
        currentVersion = "1.1-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/Kennyc1012/MultiStateView";

        mainGroup = PluginGroup.UI_Layout;

    }

}
