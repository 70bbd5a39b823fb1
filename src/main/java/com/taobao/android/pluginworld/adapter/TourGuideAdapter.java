/*
 * Describes a plugin in the general UI group only by setting inherited fields in its constructor.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class TourGuideAdapter extends AbstractPluginAdapter {
    /**
     * Derived from getSimpleName(), so it reads "TourGuideAdapter" and stays correct after a class
     * rename.
     */
    protected static final String TAG = TourGuideAdapter.class.getSimpleName();

    public TourGuideAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.github.worker8";
        artifact =  "TourGuide";
        currentVersion = "1.0.16-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/worker8/TourGuide";

        mainGroup = PluginGroup.UI;
    }
}
