/*
 * Declares the bubble view plugin, mainly under UI_TextView and also under UI_Dialog. There is no
 * init override, so World's doInit times an empty call.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class BubbleViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = BubbleViewAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE means last in prior order; both flags false mean it is inited on the
        // executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "com.github.lguipeng";
        artifact = "BubbleView";
        currentVersion = "1.0.1";
        stableVersion = currentVersion;
        // Stable and latest versions reuse currentVersion, so all three read the same.
        lastestVersion = currentVersion;
        homepage = "https://github.com/lguipeng/BubbleView";

        mainGroup = PluginGroup.UI_TextView;
        alsoBelongToGroup(PluginGroup.UI_Dialog);

    }

}
