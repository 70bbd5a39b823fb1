/*
 * Declares the advanced RecyclerView library plugin under UI_ListView. It overrides no init, so
 * World only times BasePluginAdapter's empty default for it.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class AdvancedRecyclerViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = AdvancedRecyclerViewAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE sorts it last by prior, and both flags false send it to the executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "com.h6ah4i.android.widget.advrecyclerview";
        artifact = "advrecyclerview";
        currentVersion = "0.8.6";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/h6ah4i/android-advancedrecyclerview";

        mainGroup = PluginGroup.UI_ListView;

    }

}
