/*
 * Base callback that receives a finished request's result as a generic FNResponse.
 */
package com.alibaba.android.fastnetwork.core;

public interface IFNAsyncCallback extends IFNNetworkCallback {

    void onCallback(FNResponse response);
}
