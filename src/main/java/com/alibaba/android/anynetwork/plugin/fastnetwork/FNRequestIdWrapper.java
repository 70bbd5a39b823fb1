/*
 * Pairs a request type with its FastNetwork id, so that cancellation can pick the matching cancel
 * call.
 */
package com.alibaba.android.anynetwork.plugin.fastnetwork;

public class FNRequestIdWrapper {
    public String type;
    public int id;

    public FNRequestIdWrapper() {
    }

    public FNRequestIdWrapper(String type, int id) {
        this.type = type;
        this.id = id;
    }
}
