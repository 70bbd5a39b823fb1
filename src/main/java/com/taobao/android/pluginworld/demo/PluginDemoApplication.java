/*
 * At process start, configures the plugin World builder with this application, app key,
 * environment, ttid and launcher icon. It then selects plugins on the World instance with need,
 * needAll and notNeed, and finishes with init.
 */
package com.taobao.android.pluginworld.demo;

import android.app.Application;

import com.taobao.android.pluginworld.Environment;
import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.World;

public class PluginDemoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        World.getBuilder()
                .register(this) // 注册Application
                .appkey("1234566") // 应用key
                .env(Environment.DAILY) // 设置App环境
                .doValidAfterInit(true) // 在初始化以后立刻执行验证
                .ttid("700000@pluginworld_android_1.0") // 设置ttid
                .appLogoResId(R.mipmap.ic_launcher); // 应用图标

        World.getInstance()
                .need(Plugin.AAATest) // 需要的 Plugin
                .needAll()
                .notNeed(Plugin.AAATest)
                .init(); // 完成
    }
}
