/*
 * Describes a quantity-input UI library plugin by filling the inherited AbstractPluginAdapter
 * fields in an instance initializer.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class QuantityViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = QuantityViewAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "me.himanshusoni.quantityview";
        artifact = "quantity-view";
        // stableVersion and lastestVersion copy this value below, so those lines must stay after
        // it.
        currentVersion = "1.1.0-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/himanshu-soni/QuantityView";

        mainGroup = PluginGroup.UI;

    }

}
