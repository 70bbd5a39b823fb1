/*
 * Test service returning its prefix followed by the current epoch milliseconds, e.g. bbb then the
 * digits.
 */
package com.taobao.android.pluginworld.demo.plugin.serviceproxy;

public class ServiceProxyTestServiceImpl implements ServiceProxyTestServiceInterface {

    @Override
    public String showAndReturnCurrentTime(String prefix) {
        long currentTime = System.currentTimeMillis();
        return prefix + currentTime;
    }
}
