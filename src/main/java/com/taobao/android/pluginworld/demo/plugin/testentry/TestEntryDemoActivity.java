/*
 * Test-entry screen for this plugin: the base activity builds the test list, while this subclass
 * adds a plugin info button and names where test cases are found.
 */
package com.taobao.android.pluginworld.demo.plugin.testentry;

import android.os.Bundle;

import com.alibaba.android.testentry.TestEntryActivity;
import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.demo.manager.UIHelper;

public class TestEntryDemoActivity extends TestEntryActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UIHelper uiHelper = new UIHelper(this);

        uiHelper.addPluginInfoFab(Plugin.getProperties(Plugin.TestEntry));
    }

    @Override
    protected String getTestCasePackage() {
        // Resolves to the app's own package plus a fixed suffix, which is the package the testcase
        // classes sit in.
        return getPackageName() + ".plugin.testentry.testcase";
    }
}
