/*
 * Declares the drag-select RecyclerView plugin under UI_ListView. It has no init of its own, so
 * only these properties take part in World's pass.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class DragSelectRecyclerViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = DragSelectRecyclerViewAdapter.class.getSimpleName();

    {

        // Sorted last by prior. It is neither first-init nor on the calling thread, so it is
        // inited on the executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "com.afollestad";
        artifact = "drag-select-recyclerview";
        currentVersion = "0.3.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/afollestad/drag-select-recyclerview";

        mainGroup = PluginGroup.UI_ListView;

    }

}
