/*
 * Describes a task-scheduling framework plugin. An instance initializer overwrites the inherited
 * AbstractPluginAdapter fields on each construction and files the plugin under
 * PluginGroup.Framework_Task plus two more groups. The class adds no init logic of its own.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class InitScheduleAdapter extends AbstractPluginAdapter {

    private static final String LOG_PRE = "ANYNETWOK_";
    protected static final String TAG = InitScheduleAdapter.class.getSimpleName();

    {

        // Prior -100 is the lowest among the adapters in this package; every other one is 0 or
        // above.
        prior = -100;


        firstInit = false;


        initAtMainThread = false;

        group = "com.alibaba.android";
        artifact = "init-scheduler";
        currentVersion = "1.0.0-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "http://gitlab.internal.example/init-scheduler/initscheduler_android";
        mainGroup = PluginGroup.Framework_Task;
        // Called after mainGroup is set. Each alsoBelongToGroup call passes one extra PluginGroup,
        // and two are added here.
        alsoBelongToGroup(PluginGroup.AIOSO);
        alsoBelongToGroup(PluginGroup.SyntacticSugar);

    }

}
