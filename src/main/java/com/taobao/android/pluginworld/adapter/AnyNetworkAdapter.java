/*
 * Wires AnyNetwork to FastNetwork during World's init pass. init reads the app settings from
 * World's builder and maps the builder's environment to a FastNetwork constant through
 * mtopEnvironment. It then registers a FastNetworkANService with that config on the global
 * AnyNetwork instance. Because both flags are false, it runs on the executor, not on the calling
 * thread.
 */
package com.taobao.android.pluginworld.adapter;

import com.alibaba.android.anynetwork.core.ANConfig;
import com.alibaba.android.anynetwork.core.AnyNetworkManager;
import com.alibaba.android.anynetwork.plugin.fastnetwork.FastNetworkANService;
import com.alibaba.android.fastnetwork.FastNetworkManager;
import com.alibaba.android.fastnetwork.common.FNConstants;
import com.taobao.android.pluginworld.PluginGroup;
import com.taobao.android.pluginworld.World;
import com.taobao.android.pluginworld.WorldBuilder;

public class AnyNetworkAdapter extends AbstractPluginAdapter {

    protected static final String TAG = AnyNetworkAdapter.class.getSimpleName();

    {

        // After FastNetworkAdapter's 150, so the config set here is the one FastNetwork keeps.
        prior = 160;


        firstInit = false;


        initAtMainThread = false;

        group = "com.alibaba.android.anynetwork";
        artifact = "anynetwork";
        currentVersion = "0.0.1-SNAPSHOT";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "http://gitlab.internal.example/AnyNetwork/any-network-android";

        mainGroup = PluginGroup.Framework_Network;
        alsoBelongToGroup(PluginGroup.AIOSO);

    }

    /**
     * Registers FastNetwork as AnyNetwork's service for mtop, http and download requests, with the
     * app's appkey, ttid, environment and device id, which FastNetwork takes as its mtop config.
     */
    @Override
    public void init() {
        // The builder must already hold the app's appkey, ttid, device id and environment, since
        // every config value is read from it at the moment init runs.
        WorldBuilder builder = World.getBuilder();
        ANConfig config = new ANConfig()
                .setDebug(builder.getShowDebugLog())
                .setNetworkMtopAppKey(builder.getAppkey())
                .setNetworkMtopTtid(builder.getTtid())
                .setNetworkMtopDeviceid(builder.getDeviceId())
                .setNetworkMtopEnvironment(mtopEnvironment());
        // The service wraps the instance returned by FastNetworkManager.getFastNetwork() rather
        // than a new FastNetwork, and the config goes in with the same registration call.
        AnyNetworkManager.getGlobalAnyNetwork().registerService(
                new FastNetworkANService(FastNetworkManager.getFastNetwork()), config);
    }

    /**
     * The app's environment as FastNetwork's (FNConstants.NETWORK_ENVIRONMENT_*).
     */
    private static int mtopEnvironment() {
        // getEnvironment() must not return null, because a switch on a null enum throws
        // NullPointerException. Every value other than SANDBOX, DAILY and PRE falls to the
        // default.
        switch (World.getBuilder().getEnvironment()) {
            case SANDBOX:
                return FNConstants.NETWORK_ENVIRONMENT_DEBUG;
            case DAILY:
                return FNConstants.NETWORK_ENVIRONMENT_DAILY;
            case PRE:
                // PRE maps to FastNetwork's DAILYTWO constant, not to one of its own.
                return FNConstants.NETWORK_ENVIRONMENT_DAILYTWO;
            default:
                return FNConstants.NETWORK_ENVIRONMENT_RELEASE;
        }
    }

}
