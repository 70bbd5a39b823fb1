/*
 * Describes a UI library plugin by assigning inherited AbstractPluginAdapter fields in an instance
 * initializer, which Java runs after the superclass constructor.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class FabricViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = FabricViewAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.github.antwankakki";
        artifact = "FabricView";
        currentVersion = "29b347f24b";
        // Copies the currentVersion assigned just above, so it must stay after that line. The same
        // holds for lastestVersion.
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/antwankakki/FabricView";

        mainGroup = PluginGroup.UI;

    }

}
