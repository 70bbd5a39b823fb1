/*
 * Describes a text-justification UI library plugin by setting inherited AbstractPluginAdapter
 * fields in an instance initializer.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class JustifiedAdapter extends AbstractPluginAdapter {

    protected static final String TAG = JustifiedAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.uncopt";
        artifact = "android.justified";
        currentVersion = "1.3";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/programingjd/justified";

        // Filed under UI_Font as its only group, since no alsoBelongToGroup call follows.
        mainGroup = PluginGroup.UI_Font;

    }

}
