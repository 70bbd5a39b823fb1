/*
 * Routes FastNetwork log calls. When a proxy is installed, each level method forwards to it with
 * the tag prefixed; otherwise it writes to Android's Log only while FNConfig.DEBUG is true.
 * setProxy takes effect on the next log call, and passing null returns to the DEBUG-gated
 * fallback.
 */
package com.alibaba.android.fastnetwork.utils;

import android.util.Log;

/**
 * FastNetwork中用到Log尽量使用这里的类，
 * 可通过代理统一配置FastNetwork中Log的输出规则
 */
public class FNLog {

    static ILogProxy sProxy;
    /**
     * Prepended to every tag, so TAG "Http" becomes "FastNetwork_Http". Because the field is
     * public and mutable, changing it renames all later tags.
     */
    public static String sTAG_PRE = "FastNetwork_";

    /**
     * 统一设置FN中的Log输出规则
     */
    public static void setProxy(ILogProxy proxy) {
        sProxy = proxy;
    }

    public static void v(String TAG, String msg) {
        if (sProxy != null) {
            sProxy.v(sTAG_PRE + TAG, msg);
        } else {
            if (FNConfig.DEBUG) {
                Log.v(sTAG_PRE + TAG, msg);
            }
        }

    }

    public static void d(String TAG, String msg) {
        if (sProxy != null) {
            sProxy.d(sTAG_PRE + TAG, msg);
        } else {
            if (FNConfig.DEBUG) {
                Log.d(sTAG_PRE + TAG, msg);
            }
        }

    }

    public static void i(String TAG, String msg) {
        if (sProxy != null) {
            sProxy.i(sTAG_PRE + TAG, msg);
        } else {
            if (FNConfig.DEBUG) {
                Log.i(sTAG_PRE + TAG, msg);
            }
        }
    }

    public static void w(String TAG, String msg) {
        if (sProxy != null) {
            sProxy.w(sTAG_PRE + TAG, msg);
        } else {
            if (FNConfig.DEBUG) {
                Log.w(sTAG_PRE + TAG, msg);
            }
        }
    }

    public static void e(String TAG, String msg) {
        if (sProxy != null) {
            sProxy.e(sTAG_PRE + TAG, msg);
        } else {
            if (FNConfig.DEBUG) {
                Log.e(sTAG_PRE + TAG, msg);
            }
        }
    }

    /**
     * Unlike the level methods, the proxy receives the throwable with no tag, and the fallback
     * prints the stack trace instead of using Log.
     */
    public static void printThrowable(Throwable e) {
        if (sProxy != null) {
            sProxy.printThrowable(e);
        } else {
            if (FNConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }
}
