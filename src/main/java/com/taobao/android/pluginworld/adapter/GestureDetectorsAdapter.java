/*
 * Registers a gesture library plugin by overwriting the inherited AbstractPluginAdapter fields in
 * an instance initializer. It has no init override.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class GestureDetectorsAdapter extends AbstractPluginAdapter {

    protected static final String TAG = GestureDetectorsAdapter.class.getSimpleName();

    {

        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.almeros.android-gesture-detectors";
        artifact = "library";
        // "source" is used as the version, and the next two lines copy it into both other version
        // fields.
        currentVersion = "source";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/Almeros/android-gesture-detectors";

        mainGroup = PluginGroup.UI;

    }

}
