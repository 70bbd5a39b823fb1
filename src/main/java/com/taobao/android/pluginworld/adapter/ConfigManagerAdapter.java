/*
 * Sets up ConfigManager with the app context from World's builder during World's init pass, on the
 * calling thread rather than the executor.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;
import com.taobao.android.pluginworld.World;
import com.taobao.android.pluginworld.plugin.configmanager.ConfigManager;

public class ConfigManagerAdapter extends AbstractPluginAdapter {

    protected static final String TAG = ConfigManagerAdapter.class.getSimpleName();

    {

        // 100 places it before AnyNetworkAdapter's 160 and before every adapter left at
        // Integer.MAX_VALUE in ascending order.
        prior = 100;

        firstInit = false;

        // Makes World run init on the calling thread right after the first-init group, which the
        // comment in init relies on.
        initAtMainThread = true;

        group = "NA";
        artifact = "NA";
        currentVersion = "NA(source)";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "http://gitlab.example/config-manager/configmanager_android";

        mainGroup = PluginGroup.Data_File;
        alsoBelongToGroup(PluginGroup.AIOSO);

    }

    @Override
    public void init() {
        // FavHelper and CacheHelper call getInstance() as the first screen builds, so this runs
        // on the main thread.
        ConfigManager.init(World.getBuilder().getContext());
    }

}
