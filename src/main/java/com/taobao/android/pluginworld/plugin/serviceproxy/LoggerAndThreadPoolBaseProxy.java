/*
 * Supplies delegates to a ServiceProxyBase chained to a parent proxy: "common_logger" gets a new
 * Logger, "common_thread_pool" a new ThreadPool, and any other name null.
 */
package com.taobao.android.pluginworld.plugin.serviceproxy;

import com.alibaba.android.common.ServiceProxy;
import com.alibaba.android.common.ServiceProxyBase;

public class LoggerAndThreadPoolBaseProxy extends ServiceProxyBase {

    public LoggerAndThreadPoolBaseProxy(ServiceProxy parent) {
        super(parent);
    }

    @Override
    protected Object createServiceDelegate(String service) {
        // service must be non-null, as equals is called on it.
        if (service.equals("common_logger")) {
            return new Logger();
        } else if (service.equals("common_thread_pool")) {
            return new ThreadPool();
        }
        return null;

    }
}
