/*
 * Describes a file-cache plugin in an instance initializer. Its init override reaches the
 * application context through the World builder.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;
import com.taobao.android.pluginworld.World;

public class NewCacheAdapter extends AbstractPluginAdapter {

    protected static final String TAG = NewCacheAdapter.class.getSimpleName();

    {

        prior = 400;

        firstInit = false;

        initAtMainThread = false;

        group = "com.taobao.android";
        artifact = "new-cache";
        currentVersion = "2.4.0";
        stableVersion = currentVersion;
        // Assigned its own string instead of copying currentVersion, so the two differ here.
        lastestVersion = "2.4.0-SNAPSHOT";
        mainGroup = PluginGroup.Data_File;
        alsoBelongToGroup(PluginGroup.MTT);

    }

    @Override
    public void init() {
        // A null builder or context here would throw NullPointerException, so the World builder's
        // context must be set before init runs.
        World.getBuilder().getContext().getApplicationContext();
    }

}
