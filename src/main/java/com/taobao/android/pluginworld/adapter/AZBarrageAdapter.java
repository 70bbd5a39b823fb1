/*
 * Declares the AZBarrage plugin, filed under UI_Animate and UI_Multimedia. With no init of its
 * own, World's pass only runs and times the empty default.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class AZBarrageAdapter extends AbstractPluginAdapter {

    protected static final String TAG = AZBarrageAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE puts it last in ascending prior order, and it is inited on the
        // executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "NA";
        artifact = "NA";
        currentVersion = "NA(source)";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "NA";

        mainGroup = PluginGroup.UI_Animate;
        alsoBelongToGroup(PluginGroup.UI_Multimedia);

    }

}
