/*
 * Describes an image-view UI library plugin through field assignments in an instance initializer
 * that runs on each construction.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class PhotoViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = PhotoViewAdapter.class.getSimpleName();

    {

        // No adapter can set a prior above Integer.MAX_VALUE, the largest int.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.commit451";
        artifact = "PhotoView";
        currentVersion = "1.2.4";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/chrisbanes/PhotoView";

        mainGroup = PluginGroup.UI_ImageView;

    }

}
