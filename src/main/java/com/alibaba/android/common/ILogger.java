package com.alibaba.android.common;

/**
 * Logging service, offered by a ServiceProxy as "common_logger".
 */
public interface ILogger {

    void loge(String tag, String msg);
}
