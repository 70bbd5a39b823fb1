/*
 * Registers a layout library as a plugin entry: an instance initializer fills the inherited
 * AbstractPluginAdapter fields on each construction, and no init behaviour is added.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class FabTransitionLayoutAdapter extends AbstractPluginAdapter {

    protected static final String TAG = FabTransitionLayoutAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is the largest int, so no adapter can set a prior above this one.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.bowyer.app";
        artifact = "fabtransitionlayout";
        currentVersion = "0.2.0-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/bowyer-app/FabTransitionLayout";

        mainGroup = PluginGroup.UI_Layout;

    }

}
