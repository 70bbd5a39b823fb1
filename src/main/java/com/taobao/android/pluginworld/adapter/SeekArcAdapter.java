/*
 * Describes a seek-bar UI library plugin by filling inherited AbstractPluginAdapter fields in an
 * instance initializer. It has no init override.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class SeekArcAdapter extends AbstractPluginAdapter {

    protected static final String TAG = SeekArcAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.github.Triggertrap";
        artifact = "SeekArc";
        currentVersion = "1.0.2-SNAPSHOT";
        // Copies the currentVersion set above, so this line must come after it.
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/Triggertrap/SeekArc";

        mainGroup = PluginGroup.UI_SeekBar;

    }

}
