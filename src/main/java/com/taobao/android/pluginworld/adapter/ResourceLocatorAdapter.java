/*
 * Describes a resource-lookup framework plugin by overwriting inherited AbstractPluginAdapter
 * fields in an instance initializer. It adds no init logic.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class ResourceLocatorAdapter extends AbstractPluginAdapter {

    protected static final String TAG = ResourceLocatorAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.alibaba.android.anynetwork";
        artifact = "resourcelocator";
        currentVersion = "0.0.2-SNAPSHOT";
        stableVersion = currentVersion;
        // Assigned independently of currentVersion, so the two versions differ here.
        lastestVersion = "1.0.1-SNAPSHOT";
        homepage = "http://gitlab.internal.example/resource-locator/resourcelocator_android";

        mainGroup = PluginGroup.Framework;
        // Files the plugin under AIOSO as well as the Framework mainGroup.
        alsoBelongToGroup(PluginGroup.AIOSO);

    }

}
