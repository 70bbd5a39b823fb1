/*
 * Describes a drawer UI library plugin through field assignments in an instance initializer. It
 * adds no runtime setup.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class FlowingDrawerAdapter extends AbstractPluginAdapter {

    protected static final String TAG = FlowingDrawerAdapter.class.getSimpleName();

    {

        // Shares Integer.MAX_VALUE, the highest possible int, with the other pure UI adapters in
        // this package.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.mxn.soul";
        artifact = "flowingdrawer-core";
        currentVersion = "1.2.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/mxn21/FlowingDrawer";

        mainGroup = PluginGroup.UI;

    }

}
