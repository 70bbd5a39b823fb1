/*
 * Declares the danmaku library plugin under UI_Multimedia and also under UI_Animate. It overrides
 * no init, so only properties are set here.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class DanmakuFlameMasterAdapter extends AbstractPluginAdapter {

    protected static final String TAG = DanmakuFlameMasterAdapter.class.getSimpleName();

    {

        // Last in ascending prior order; firstInit and initAtMainThread both false put its init on
        // the executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "com.github.ctiao";
        artifact = "DanmakuFlameMaster";
        currentVersion = "0.4.6";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/Bilibili/DanmakuFlameMaster";

        mainGroup = PluginGroup.UI_Multimedia;
        alsoBelongToGroup(PluginGroup.UI_Animate);

    }

}
