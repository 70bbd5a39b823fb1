package com.alibaba.android.anynetwork.core.utils;

public class Utils {

    /**
     * A number's int value or a numeric string's value; anything else gives defaultValue.
     */
    public static int getInt(Object obj, int defaultValue) {
        if (obj instanceof Number) {
            return ((Number) obj).intValue();
        }
        if (obj instanceof String) {
            try {
                return Integer.parseInt(((String) obj).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
