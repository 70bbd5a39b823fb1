/*
 * Declares the font library plugin under UI_Font alone, with no init, so it only supplies
 * properties for World's sorting and reporting.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class CalligraphyAdapter extends AbstractPluginAdapter {

    protected static final String TAG = CalligraphyAdapter.class.getSimpleName();

    {

        // Last by ascending prior and inited on the executor, as both flags are false.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "uk.co.chrisjenx";
        artifact = "calligraphy";
        currentVersion = "2.2.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/chrisjenx/Calligraphy";

        mainGroup = PluginGroup.UI_Font;

    }

}
