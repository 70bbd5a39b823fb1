/*
 * Describes a UI_Dialog plugin only by setting inherited fields in its constructor; it overrides
 * no methods.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class SweetSheetAdapter extends AbstractPluginAdapter {
    protected static final String TAG = SweetSheetAdapter.class.getSimpleName();

    public SweetSheetAdapter() {
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.github.zzz40500";
        artifact =  "AndroidSweetSheet";
        currentVersion = "1.1.0-SNAPSHOT";
        // Copies currentVersion, so it has to stay after that line; here both copies become
        // "1.1.0-SNAPSHOT".
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/zzz40500/AndroidSweetSheet";

        mainGroup = PluginGroup.UI_Dialog;
    }
}
