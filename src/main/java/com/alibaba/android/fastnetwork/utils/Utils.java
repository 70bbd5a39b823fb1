package com.alibaba.android.fastnetwork.utils;

import com.alibaba.android.fastnetwork.common.ArrayPair;

import java.util.Map;

public class Utils {

    /**
     * Splits a map into the key and value arrays that the native calls take; a null map gives
     * empty arrays.
     */
    public static ArrayPair hashMap2HeaderPair(Map<String, String> map) {
        int size = map == null ? 0 : map.size();
        String[] keys = new String[size];
        String[] values = new String[size];
        if (map != null) {
            int i = 0;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                keys[i] = entry.getKey();
                values[i++] = entry.getValue();
            }
        }
        return new ArrayPair(keys, values);
    }
}
