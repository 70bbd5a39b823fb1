package com.taobao.android.pluginworld.plugin.serviceproxy;

import android.util.Log;

import com.alibaba.android.common.ILogger;

/**
 * The "common_logger" service of LoggerAndThreadPoolBaseProxy: writes to android's Log.
 */
public class Logger implements ILogger {

    @Override
    public void loge(String tag, String msg) {
        Log.e(tag, msg);
    }
}
