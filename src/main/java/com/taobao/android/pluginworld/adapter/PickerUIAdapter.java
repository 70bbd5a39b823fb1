/*
 * Describes a picker UI library plugin by assigning inherited AbstractPluginAdapter fields in an
 * instance initializer. It has no init override.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class PickerUIAdapter extends AbstractPluginAdapter {

    protected static final String TAG = PickerUIAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is the top of the int range, the same prior used by the other pure UI
        // adapters.
        prior = Integer.MAX_VALUE;


        firstInit = false;


        initAtMainThread = false;

        group = "com.github.davidpizarro";
        artifact = "pickerui";
        currentVersion = "1.0.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/DavidPizarro/PickerUI";

        mainGroup = PluginGroup.UI_Picker;

    }

}
