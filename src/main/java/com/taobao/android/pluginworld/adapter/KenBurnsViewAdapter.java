/*
 * Describes an image-view animation library plugin through an instance initializer that overwrites
 * the inherited adapter fields.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class KenBurnsViewAdapter extends AbstractPluginAdapter {

    protected static final String TAG = KenBurnsViewAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE, the top of the int range, matches the other pure UI adapters here.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.flaviofaria";
        artifact = "kenburnsview";
        currentVersion = "1.0.6";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/flavioarfaria/KenBurnsView";

        mainGroup = PluginGroup.UI_ImageView;

    }

}
