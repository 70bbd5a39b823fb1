/*
 * Describes a UI_EditText plugin entirely by assigning inherited fields in its constructor; it
 * overrides no methods.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class TokenAutoCompleteAdapter extends AbstractPluginAdapter {
    protected static final String TAG = TokenAutoCompleteAdapter.class.getSimpleName();

    public TokenAutoCompleteAdapter() {
        // Integer.MAX_VALUE is the largest int, the same prior most adapters here use, higher than
        // the service proxy adapter's 501.
        prior = Integer.MAX_VALUE;
        firstInit = false;
        initAtMainThread = false;

        group = "com.splitwise";
        artifact =  "tokenautocomplete";
        currentVersion = "2.0.2";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/splitwise/TokenAutoComplete";

        mainGroup = PluginGroup.UI_EditText;
    }
}
