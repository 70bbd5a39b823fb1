/*
 * Describes a UI_TextView plugin only by assigning inherited fields in its constructor; it
 * overrides no methods.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class TimeAgoAdapter extends AbstractPluginAdapter {
    /**
     * Taken from getSimpleName(), so it is "TimeAgoAdapter" and follows the class if it is
     * renamed.
     */
    protected static final String TAG = TimeAgoAdapter.class.getSimpleName();

    public TimeAgoAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.github.curioustechizen.android-ago";
        artifact =  "library";
        currentVersion = "1.3.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/curioustechizen/android-ago";

        mainGroup = PluginGroup.UI_TextView;
    }
}
