/*
 * Declares the drag-sort list plugin under UI_ListView only; it keeps the empty default init.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class DragSortAdapter extends AbstractPluginAdapter {

    protected static final String TAG = DragSortAdapter.class.getSimpleName();

    {

        // This initializer runs after the superclass constructors, so each assignment replaces
        // whatever default they left. Integer.MAX_VALUE puts it last by prior.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "asia.ivity.android";
        artifact = "drag-sort-listview";
        currentVersion = "1.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/bauerca/drag-sort-listview";

        mainGroup = PluginGroup.UI_ListView;

    }

}
