/*
 * Declares the refresh-layout plugin, mainly under UI_ListView and also under UI_Loading. It has
 * no init, so only the properties set below matter.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class BGARefreshLayoutAdapter extends AbstractPluginAdapter {

    protected static final String TAG = BGARefreshLayoutAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is last in ascending prior order, and with both flags false it is
        // inited on the executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "cn.bingoogolapple";
        artifact = "bga-refreshlayout";
        currentVersion = "1.1.6";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/bingoogolapple/BGARefreshLayout-Android";

        mainGroup = PluginGroup.UI_ListView;
        alsoBelongToGroup(PluginGroup.UI_Loading);

    }

}
