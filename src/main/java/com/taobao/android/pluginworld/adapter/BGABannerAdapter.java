/*
 * Declares the banner plugin under UI_ViewPager, also listed in UI_Animate. World's init pass runs
 * only the inherited empty init for it.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class BGABannerAdapter extends AbstractPluginAdapter {

    protected static final String TAG = BGABannerAdapter.class.getSimpleName();

    {

        // The largest int sorts it last by prior, and the false flags send its init to the
        // executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "cn.bingoogolapple";
        artifact = "bga-banner";
        currentVersion = "2.0.4";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/bingoogolapple/BGABanner-Android";

        mainGroup = PluginGroup.UI_ViewPager;
        alsoBelongToGroup(PluginGroup.UI_Animate);

    }

}
