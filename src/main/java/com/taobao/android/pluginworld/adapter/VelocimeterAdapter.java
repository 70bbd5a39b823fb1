/*
 * Describes a UI_ProgressBar plugin through inherited fields its constructor assigns, with no
 * methods of its own.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class VelocimeterAdapter extends AbstractPluginAdapter {
    protected static final String TAG = VelocimeterAdapter.class.getSimpleName();

    public VelocimeterAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.github.glomadrian";
        artifact =  "velocimeterlibrary";
        currentVersion = "1.1-SNAPSHOT";
        // Must follow the currentVersion assignment; both this field and the next then hold
        // "1.1-SNAPSHOT".
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/glomadrian/velocimeter-view";

        mainGroup = PluginGroup.UI_ProgressBar;
    }
}
