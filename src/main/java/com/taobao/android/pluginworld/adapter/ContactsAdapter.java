/*
 * Declares the contacts plugin, mainly under Data_CR and also under AIOSO and UI_ListView. It has
 * no init, so its only role in World's pass is its properties.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class ContactsAdapter extends AbstractPluginAdapter {

    protected static final String TAG = ContactsAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE sorts it last by prior, and with both flags false its init runs on the
        // executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "com.alibaba.android";
        artifact = "contacts";
        currentVersion = "1.0.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "http://gitlab.example/contacts/contacts_android";

        mainGroup = PluginGroup.Data_CR;
        alsoBelongToGroup(PluginGroup.AIOSO);
        alsoBelongToGroup(PluginGroup.UI_ListView);

    }

}
