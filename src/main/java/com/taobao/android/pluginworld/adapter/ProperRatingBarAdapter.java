/*
 * Describes a rating-bar UI library plugin through field assignments in an instance initializer
 * run after the superclass constructor.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class ProperRatingBarAdapter extends AbstractPluginAdapter {

    protected static final String TAG = ProperRatingBarAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is the largest int, so no adapter sets a prior above this.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.github.techery";
        artifact = "ProperRatingBar";
        currentVersion = "a24753780e";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/techery/ProperRatingBar";

        mainGroup = PluginGroup.UI;

    }

}
