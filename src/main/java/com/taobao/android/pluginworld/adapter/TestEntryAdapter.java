/*
 * Describes a plugin whose main group is Test and which is also listed under AIOSO, set entirely
 * in the constructor.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class TestEntryAdapter extends AbstractPluginAdapter {
    protected static final String TAG = TestEntryAdapter.class.getSimpleName();

    public TestEntryAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.alibaba.android";
        artifact =  "test-entry";
        currentVersion = "1.1.0";
        // Assigned after currentVersion, so stableVersion and lastestVersion both read "1.1.0";
        // moving them earlier would copy the field's prior value.
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "http://gitlab.example/test-entry/testentry_android";

        mainGroup = PluginGroup.Test;
        alsoBelongToGroup(PluginGroup.AIOSO);
    }
}
