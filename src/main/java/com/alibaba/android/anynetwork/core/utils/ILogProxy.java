package com.alibaba.android.anynetwork.core.utils;

/**
 * Where a service sends its log lines when ANConfig carries a proxy.
 */
public interface ILogProxy {
    void v(String tag, String msg);
    void d(String tag, String msg);
    void i(String tag, String msg);
    void w(String tag, String msg);
    void e(String tag, String msg);
    void printThrowable(Throwable e);
}
