/*
 * Bundles a key array and a value array, keeping the given references.
 */
package com.alibaba.android.fastnetwork.common;

public class ArrayPair {
    public ArrayPair(String[] keys, String[] values) {
        this.keys = keys;
        this.values = values;
    }
    public String[] keys;
    public String[] values;
}
