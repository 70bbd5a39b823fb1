/*
 * Holds the AnyNetwork callback and the converter that each subclass uses to turn a FastNetwork
 * response into an AnyNetwork response.
 */
package com.alibaba.android.anynetwork.plugin.fastnetwork;

import com.alibaba.android.anynetwork.core.IANAsyncCallback;

public class BaseAsyncCallbackProxy {
    protected IANAsyncCallback mANCallback;

    protected IFastNetworkConverter mConverter;

    public BaseAsyncCallbackProxy(IANAsyncCallback callback, IFastNetworkConverter converter){
        mANCallback = callback;
        mConverter = converter;
    }

}
