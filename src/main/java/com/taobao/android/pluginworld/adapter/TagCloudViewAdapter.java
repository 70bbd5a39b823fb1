/*
 * Describes a UI_TextView plugin through inherited fields assigned in the constructor, with no
 * methods of its own.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class TagCloudViewAdapter extends AbstractPluginAdapter {
    protected static final String TAG = TagCloudViewAdapter.class.getSimpleName();

    public TagCloudViewAdapter() {
        // Integer.MAX_VALUE, the largest int, is shared by most adapters here, so prior alone does
        // not tell them apart.
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.github.kingideayou";
        artifact =  "tag-cloud-view";
        currentVersion = "1.0.2-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/kingideayou/TagCloudView";

        mainGroup = PluginGroup.UI_TextView;
    }
}
