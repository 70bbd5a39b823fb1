/*
 * Receiver for FNLog output, with one method per log level plus one for throwables; level tags
 * arrive already prefixed.
 */
package com.alibaba.android.fastnetwork.utils;

public interface ILogProxy {
    void v(String tag, String msg);
    void d(String tag, String msg);
    void i(String tag, String msg);
    void w(String tag, String msg);
    void e(String tag, String msg);
    void printThrowable(Throwable e);
}
