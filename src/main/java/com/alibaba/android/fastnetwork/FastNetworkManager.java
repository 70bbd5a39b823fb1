/*
 * Lazily creates one shared network engine behind a static accessor, and passes debug and logging
 * settings on to global configuration.
 */
package com.alibaba.android.fastnetwork;

import com.alibaba.android.fastnetwork.core.FastNetworkImpl;
import com.alibaba.android.fastnetwork.utils.FNConfig;
import com.alibaba.android.fastnetwork.utils.FNLog;
import com.alibaba.android.fastnetwork.utils.ILogProxy;

public class FastNetworkManager {
    private static volatile IFastNetwork sFastNetwork;

    public static IFastNetwork getFastNetwork() {
        // The volatile field lets later calls skip the lock, and the inner null check stops two
        // racing threads from each building an engine.
        if (sFastNetwork == null) {
            synchronized (FastNetworkManager.class) {
                if (sFastNetwork == null) {
                    sFastNetwork = new FastNetworkImpl();
                }
            }
        }
        return sFastNetwork;
    }

    public static void setDebug(boolean debug) {
        FNConfig.DEBUG = debug;
    }

    public static void setLogProxy(ILogProxy proxy) {
        FNLog.setProxy(proxy);
    }
}
