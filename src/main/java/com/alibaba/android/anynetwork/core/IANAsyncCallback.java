package com.alibaba.android.anynetwork.core;

/**
 * Receives the response of an async request, on the thread the service answers on.
 */
public interface IANAsyncCallback {
    void onCallback(ANResponse response);
}
