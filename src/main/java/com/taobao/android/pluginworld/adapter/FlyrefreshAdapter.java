/*
 * Describes a list-refresh UI library plugin by filling the inherited AbstractPluginAdapter fields
 * in an instance initializer.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class FlyrefreshAdapter extends AbstractPluginAdapter {

    protected static final String TAG = FlyrefreshAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.garleria.flyrefresh";
        artifact = "library";
        currentVersion = "2.0.0";
        // Reads the currentVersion assigned above, so reordering these lines would copy a
        // different value.
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/race604/FlyRefresh";

        mainGroup = PluginGroup.UI_ListView;

    }

}
