package com.alibaba.android.anynetwork.core.utils;

import android.util.Log;

public class ANLog {
    /**
     * Prepended to every tag, for example "Box" becomes "AnyNetwork_Box".
     */
    public static String sTAG_PRE = "AnyNetwork_";

    public static void d(String tag, String msg) {
        Log.d(sTAG_PRE + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(sTAG_PRE + tag, msg);
    }
}
