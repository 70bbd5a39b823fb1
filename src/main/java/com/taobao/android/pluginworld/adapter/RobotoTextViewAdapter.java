/*
 * Describes a font and text-view UI library plugin through field assignments in an instance
 * initializer run on each construction.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class RobotoTextViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = RobotoTextViewAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.github.johnkil.android-robototextview";
        artifact = "robototextview";
        currentVersion = "2.4.2";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/johnkil/Android-RobotoTextView";

        mainGroup = PluginGroup.UI_Font;
        // Adds UI_TextView beside the UI_Font mainGroup, so the plugin belongs to both groups.
        alsoBelongToGroup(PluginGroup.UI_TextView);

    }

}
