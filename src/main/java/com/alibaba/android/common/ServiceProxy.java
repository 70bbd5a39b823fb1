package com.alibaba.android.common;

import android.content.Context;

/**
 * Hands out services by name.
 */
public interface ServiceProxy {

    Object getService(String name);

    void setApplicationContext(Context context);

    Context getApplicationContext();
}
