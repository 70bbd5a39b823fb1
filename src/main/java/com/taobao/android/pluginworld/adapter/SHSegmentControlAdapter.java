/*
 * Describes a segment-control UI library plugin by setting inherited AbstractPluginAdapter fields
 * in an instance initializer.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class SHSegmentControlAdapter extends AbstractPluginAdapter {

    protected static final String TAG = SHSegmentControlAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is the highest int value, matching the other pure UI adapters here.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.github.7heaven";
        artifact = "SHSegmentControl";
        currentVersion = "1.0.0-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/7heaven/SHSegmentControl";

        mainGroup = PluginGroup.UI;

    }

}
