/*
 * Global debug switch that FNLog checks when no log proxy is installed.
 */
package com.alibaba.android.fastnetwork.utils;

public class FNConfig {

    /**
     * 调试开关，未设置Log代理时控制是否输出Log，默认为false
     */
    public static boolean DEBUG = false;

}
