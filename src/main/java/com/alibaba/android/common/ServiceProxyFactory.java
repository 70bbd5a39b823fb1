package com.alibaba.android.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of proxies: one default proxy plus proxies registered under a name.
 */
public class ServiceProxyFactory {

    private static volatile ServiceProxy defaultProxy;
    private static final Map<String, ServiceProxy> proxies = new HashMap<String, ServiceProxy>();

    public static void registerProxy(ServiceProxy proxy) {
        defaultProxy = proxy;
    }

    public static void registerProxy(String name, ServiceProxy proxy) {
        synchronized (proxies) {
            proxies.put(name, proxy);
        }
    }

    /**
     * @return the default proxy, or null if none is registered
     */
    public static ServiceProxy getProxy() {
        return defaultProxy;
    }

    /**
     * @return the proxy registered under this name, or null
     */
    public static ServiceProxy getProxy(String name) {
        synchronized (proxies) {
            return proxies.get(name);
        }
    }
}
