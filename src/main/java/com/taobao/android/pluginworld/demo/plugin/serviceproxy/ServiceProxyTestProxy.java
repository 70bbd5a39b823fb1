/*
 * Child service proxy whose only delegate creates a new ServiceProxyTestServiceImpl for the
 * testService name.
 */
package com.taobao.android.pluginworld.demo.plugin.serviceproxy;

import com.alibaba.android.common.ServiceProxy;
import com.alibaba.android.common.ServiceProxyBase;

public class ServiceProxyTestProxy extends ServiceProxyBase {

    public ServiceProxyTestProxy(ServiceProxy parentProxy) {
        super(parentProxy);
    }

    @Override
    protected Object createServiceDelegate(String name) {
        if (name.equals(ServiceProxyTestServiceInterface.TEST_SERVICE)) {
            return new ServiceProxyTestServiceImpl();
        }

        // Any other name yields null from this delegate.
        return null;
    }
}
