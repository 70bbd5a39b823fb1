/*
 * Describes a string-formatting plugin in an instance initializer that overwrites the inherited
 * AbstractPluginAdapter fields.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class PhraseAdapter extends AbstractPluginAdapter {

    protected static final String TAG = PhraseAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.squareup.phrase";
        artifact = "phrase";
        currentVersion = "1.1.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/square/phrase";

        mainGroup = PluginGroup.SyntacticSugar;
        // Adds UI_Font next to the SyntacticSugar mainGroup, so the plugin sits under two groups.
        alsoBelongToGroup(PluginGroup.UI_Font);

    }

}
