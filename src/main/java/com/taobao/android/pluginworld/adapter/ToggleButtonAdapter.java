/*
 * Describes a UI_Button plugin only through inherited fields set in the constructor, with no
 * behavior of its own.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class ToggleButtonAdapter extends AbstractPluginAdapter {
    protected static final String TAG = ToggleButtonAdapter.class.getSimpleName();

    public ToggleButtonAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.github.zcweng";
        artifact =  "ToggleButton";
        currentVersion = "1.0.1-SNAPSHOT";
        // Copies currentVersion and so must come after it; all three version fields end up as
        // "1.0.1-SNAPSHOT".
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/zcweng/ToggleButton";

        mainGroup = PluginGroup.UI_Button;
    }
}
