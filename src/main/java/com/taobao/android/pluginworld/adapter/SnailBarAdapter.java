/*
 * Describes a plugin whose main group is UI_SeekBar and which is also listed under UI_ProgressBar,
 * all set in the constructor.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class SnailBarAdapter extends AbstractPluginAdapter {
    protected static final String TAG = SnailBarAdapter.class.getSimpleName();

    public SnailBarAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.alibaba.android";
        artifact =  "snailbar";
        currentVersion = "0.0.1-SNAPSHOT";
        // Must follow the currentVersion assignment; both copies then hold "0.0.1-SNAPSHOT", so
        // one edit to currentVersion updates all three.
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/android-cjj/SnailBar";

        mainGroup = PluginGroup.UI_SeekBar;
        alsoBelongToGroup(PluginGroup.UI_ProgressBar);
    }
}
