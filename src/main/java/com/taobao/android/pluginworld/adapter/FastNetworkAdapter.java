/*
 * Describes a networking plugin and, in init, brings it up in order. It loads the native
 * libraries, builds an FNMtopConfig and installs it on the shared FastNetworkManager instance,
 * changes one field through update(), then turns on debug mode.
 */
package com.taobao.android.pluginworld.adapter;

import com.alibaba.android.fastnetwork.FastNetworkManager;
import com.alibaba.android.fastnetwork.common.FNConstants;
import com.alibaba.android.fastnetwork.mtop.FNMtopConfig;
import com.taobao.android.pluginworld.PluginGroup;

public class FastNetworkAdapter extends AbstractPluginAdapter {

    protected static final String TAG = FastNetworkAdapter.class.getSimpleName();

    {

        // Unlike the UI adapters here, which use Integer.MAX_VALUE, this one takes the fixed prior
        // 150.
        prior = 150;


        firstInit = false;


        initAtMainThread = false;

        group = "com.alibaba.android.fastnetwork";
        artifact = "fastnetwork";
        currentVersion = "0.0.1-SNAPSHOT";
        stableVersion = currentVersion;
        // Set on its own rather than copied from currentVersion, so the two can differ.
        lastestVersion = "0.0.2-SNAPSHOT";
        homepage = "http://gitlab.internal.example/FastNetwork/fast-network-android";

        mainGroup = PluginGroup.Framework_Network;
        alsoBelongToGroup(PluginGroup.AIOSO);

    }

    @Override
    public void init(){

        // System.loadLibrary throws UnsatisfiedLinkError if a library is missing, which stops init
        // before any config is built. The three loads run in the order written.
        System.loadLibrary("fastnetwork");
        System.loadLibrary("mtopsdk4c");
        System.loadLibrary("gnustl_shared");

        // Each chained setter returns the config, so the last call's result is the object assigned
        // here.
        FNMtopConfig fnMtopConfig = new FNMtopConfig()
                .setEnvironment(FNConstants.NETWORK_ENVIRONMENT_DAILY)
                .setAppKey("YOUR_APP_KEY")
                .setAppSecret("YOUR_APP_SECRET")
                .setImei("123456789012345")
                .setImsi("123456789012345")
                .setTtid("123@lottery_iphone_4.2.0")
                .setDeviceId("72e7566255dce0fa6ec6131fc18f8d61c47e59e9");

        // Installs the config before anything reads it back through getMtopConfig below.
        FastNetworkManager.getFastNetwork().setMtopConfig(fnMtopConfig);

        // Depends on the setMtopConfig call above. It sets the IMEI again on the config that
        // getMtopConfig returns, then calls update().
        FastNetworkManager.getFastNetwork().getMtopConfig()
                .setImei("123456789011111")
                .update();

        FastNetworkManager.setDebug(true);

    }

}
