/*
 * Describes a toast UI library plugin by assigning inherited AbstractPluginAdapter fields in an
 * instance initializer. It has no init override.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class LoadToastAdapter extends AbstractPluginAdapter {

    protected static final String TAG = LoadToastAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "net.steamcrafted";
        artifact = "load-toast";
        // The version string is copied into stableVersion and lastestVersion below, so all three
        // match.
        currentVersion = "1.0.9-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/code-mc/loadtoast";

        mainGroup = PluginGroup.UI_Toast;

    }

}
