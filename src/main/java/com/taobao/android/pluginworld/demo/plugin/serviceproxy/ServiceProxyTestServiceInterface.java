/*
 * Contract for the test service: its lookup name and one time-stamping method.
 */
package com.taobao.android.pluginworld.demo.plugin.serviceproxy;

public interface ServiceProxyTestServiceInterface {

    public static final String TEST_SERVICE = "testService";

    public String showAndReturnCurrentTime(String prefix);

}
