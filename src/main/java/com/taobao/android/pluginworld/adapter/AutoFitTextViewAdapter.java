/*
 * Declares the auto-fit text view plugin, filed mainly under UI_TextView and also under UI_Font,
 * with no setup of its own beyond these properties.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class AutoFitTextViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = AutoFitTextViewAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE and both flags false: inited last in prior order, on the executor
        // rather than the calling thread.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "me.grantland";
        artifact = "autofittextview";
        currentVersion = "0.2.1";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/grantland/android-autofittextview";

        mainGroup = PluginGroup.UI_TextView;
        alsoBelongToGroup(PluginGroup.UI_Font);

    }

}
