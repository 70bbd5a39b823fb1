/*
 * Describes one plugin by group, artifact, version, homepage and PluginGroup entries, and in init
 * registers a LoggerAndThreadPoolBaseProxy with ServiceProxyFactory.
 */
package com.taobao.android.pluginworld.adapter;

import com.alibaba.android.common.ServiceProxy;
import com.alibaba.android.common.ServiceProxyFactory;
import com.taobao.android.pluginworld.PluginGroup;
import com.taobao.android.pluginworld.World;
import com.taobao.android.pluginworld.plugin.serviceproxy.LoggerAndThreadPoolBaseProxy;

public class ServiceProxyAdapter extends AbstractPluginAdapter {
	public ServiceProxyAdapter() {
		// Sets prior to 501, where every other adapter here uses Integer.MAX_VALUE.
		prior = 501;
		firstInit = false;
		initAtMainThread = false;
		group = "com.alibaba.android";
		artifact = "common";
		currentVersion = "1.0.0";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "http://gitlab.example/common-framework/common_android";
        mainGroup = PluginGroup.Framework;
        alsoBelongToGroup(PluginGroup.AIOSO);
        alsoBelongToGroup(PluginGroup.SyntacticSugar);
	}

	@Override
	public void init() {
		ServiceProxy proxy = new LoggerAndThreadPoolBaseProxy(null);
		// The context is set before registerProxy so the proxy is registered already holding it;
		// World.getBuilder() and its getContext() must be non-null here, or the chain throws
		// NullPointerException.
		proxy.setApplicationContext(World.getBuilder().getContext().getApplicationContext());
		ServiceProxyFactory.registerProxy(proxy);
	}
}
