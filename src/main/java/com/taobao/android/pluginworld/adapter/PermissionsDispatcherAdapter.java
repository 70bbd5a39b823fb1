/*
 * Describes a runtime-permission framework plugin by setting inherited AbstractPluginAdapter
 * fields in an instance initializer. It adds no init behaviour.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class PermissionsDispatcherAdapter extends AbstractPluginAdapter {

    protected static final String TAG = PermissionsDispatcherAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is the int maximum, shared with most library-only adapters in this
        // package.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.github.hotchemi";
        artifact = "permissionsdispatcher";
        currentVersion = "1.2.1";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/hotchemi/PermissionsDispatcher";

        mainGroup = PluginGroup.Framework;

    }

}
