/*
 * Describes a color-generation UI library plugin by setting inherited AbstractPluginAdapter fields
 * in an instance initializer. It has no init override.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class RandomColorAdapter extends AbstractPluginAdapter {

    protected static final String TAG = RandomColorAdapter.class.getSimpleName();

    {

        // Uses 500 instead of the Integer.MAX_VALUE that the other UI adapters here use.
        prior = 500;


        firstInit = false;


        initAtMainThread = false;

        group = "com.github.lzyzsd.randomcolor";
        artifact = "library";
        currentVersion = "1.0.0-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/lzyzsd/AndroidRandomColor";

        mainGroup = PluginGroup.UI;

    }

}
