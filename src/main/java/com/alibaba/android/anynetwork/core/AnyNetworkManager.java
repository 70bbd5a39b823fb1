package com.alibaba.android.anynetwork.core;

public class AnyNetworkManager {
    private static final AnyNetwork sGlobalAnyNetwork = new AnyNetwork();

    /**
     * The app-wide AnyNetwork; services are registered on it at start (AnyNetworkAdapter).
     */
    public static AnyNetwork getGlobalAnyNetwork() {
        return sGlobalAnyNetwork;
    }
}
