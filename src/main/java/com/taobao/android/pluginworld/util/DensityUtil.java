/*
 * Caches the display density statically so dp() can convert dp to pixels. Until setDensity runs,
 * dp returns 0.
 */
package com.taobao.android.pluginworld.util;

import android.content.Context;

public class DensityUtil {
    public static float sDensity;

    public static int dp(int n) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (n * sDensity + 0.5f);
    }

    public static void setDensity(Context context) {
        sDensity = context.getResources().getDisplayMetrics().density;
    }
}
