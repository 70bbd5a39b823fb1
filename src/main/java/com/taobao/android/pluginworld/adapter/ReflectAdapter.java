/*
 * Describes a reflection helper plugin through field assignments in an instance initializer, with
 * no init override.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class ReflectAdapter extends AbstractPluginAdapter {

    protected static final String TAG = ReflectAdapter.class.getSimpleName();

    {

        // 999 is above every other fixed prior shown here, which are -100, 150, 400, 500 and 600.
        prior = 999;


        firstInit = false;


        initAtMainThread = false;

        group = "jOOR";
        artifact = "Reflect";
        currentVersion = "NA 源码依赖";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/jOOQ/jOOR";

        mainGroup = PluginGroup.SyntacticSugar;

    }

}
