/*
 * Bridges a FastNetwork mtop callback to AnyNetwork. The response is cast to an mtop response,
 * converted, and delivered to the wrapped callback, with both forms logged.
 */
package com.alibaba.android.anynetwork.plugin.fastnetwork;

import com.alibaba.android.anynetwork.core.ANResponse;
import com.alibaba.android.anynetwork.core.IANAsyncCallback;
import com.alibaba.android.anynetwork.core.utils.ANLog;
import com.alibaba.android.fastnetwork.core.FNResponse;
import com.alibaba.android.fastnetwork.mtop.FNMtopResponse;
import com.alibaba.android.fastnetwork.mtop.IFNMtopAsyncCallback;

public class MtopAsyncCallbackProxy extends BaseAsyncCallbackProxy implements IFNMtopAsyncCallback {

    private final static String TAG = "MtopAsyncCallbackProxy";

    public MtopAsyncCallbackProxy(IANAsyncCallback callback, IFastNetworkConverter converter){
        super(callback, converter);
    }

    @Override
    public void onCallback(FNResponse rsp) {
        // Requires both the callback and the converter; otherwise the response is ignored.
        if (mANCallback != null && mConverter != null) {
            ANLog.d(TAG, "FNResponse: " + rsp.toString());
            ANResponse anResponse = mConverter.convertFNMtopResponse2ANResponse((FNMtopResponse)rsp);
            // toString is called on the converted response, so a null result from the converter
            // throws here and the callback is never reached.
            ANLog.d(TAG, "ANResponse: " + anResponse.toString());
            mANCallback.onCallback(anResponse);
        }
    }

}
