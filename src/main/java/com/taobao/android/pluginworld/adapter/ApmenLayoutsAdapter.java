/*
 * Declares the layouts library plugin under UI_Layout. No init is overridden, so it only carries
 * properties for World to sort and report on.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class ApmenLayoutsAdapter extends AbstractPluginAdapter {

    protected static final String TAG = ApmenLayoutsAdapter.class.getSimpleName();

    {

        // Last in World's ascending prior order; with both flags false, it is inited on the
        // executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "org.apmem.tools";
        artifact = "layouts";
        currentVersion = "1.10";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/ApmeM/android-flowlayout";

        mainGroup = PluginGroup.UI_Layout;

    }

}
