/*
 * Describes a gesture-view UI library plugin through field assignments in an instance initializer,
 * which runs on each construction.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class GestureViewsAdapter extends AbstractPluginAdapter {

    protected static final String TAG = GestureViewsAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is the int maximum, so no adapter's prior can exceed this one.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.alexvasilkov";
        artifact = "gesture-views";
        currentVersion = "2.0.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/alexvasilkov/GestureViews";

        mainGroup = PluginGroup.UI;

    }

}
