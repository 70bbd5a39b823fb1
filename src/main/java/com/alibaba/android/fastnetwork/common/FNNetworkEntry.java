/*
 * A mutable holder that links a request, its callback and, for synchronous calls, its response,
 * stored as the value under a request id in the engines' tables. Each setter returns the same
 * instance, so the fields can be set in one chained expression.
 */
package com.alibaba.android.fastnetwork.common;

import com.alibaba.android.fastnetwork.core.FNRequest;
import com.alibaba.android.fastnetwork.core.FNResponse;
import com.alibaba.android.fastnetwork.core.IFNNetworkCallback;

public class FNNetworkEntry {
    private FNRequest mRequest;
    private FNResponse mResponse;
    private IFNNetworkCallback mCallback;

    public FNNetworkEntry setRequest(FNRequest request) {
        mRequest = request;
        return this;
    }

    public FNRequest getRequest() {
        return mRequest;
    }

    public FNNetworkEntry setNetworkCallback(IFNNetworkCallback callback) {
        mCallback = callback;
        return this;
    }

    public IFNNetworkCallback getNetworkCallback() {
        return mCallback;
    }

    public FNNetworkEntry setResponse(FNResponse response) {
        mResponse = response;
        return this;
    }

    public FNResponse getResponse() {
        return mResponse;
    }

}
