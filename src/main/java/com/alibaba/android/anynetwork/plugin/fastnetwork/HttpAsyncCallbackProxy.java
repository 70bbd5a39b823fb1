/*
 * Bridges a FastNetwork HTTP callback to AnyNetwork. The response is cast to an HTTP response, run
 * through the converter, and passed to the wrapped callback, with both forms logged.
 */
package com.alibaba.android.anynetwork.plugin.fastnetwork;

import com.alibaba.android.anynetwork.core.ANResponse;
import com.alibaba.android.anynetwork.core.IANAsyncCallback;
import com.alibaba.android.anynetwork.core.utils.ANLog;
import com.alibaba.android.fastnetwork.core.FNResponse;
import com.alibaba.android.fastnetwork.http.FNHttpResponse;
import com.alibaba.android.fastnetwork.http.IFNHttpAsyncCallback;

public class HttpAsyncCallbackProxy extends BaseAsyncCallbackProxy implements IFNHttpAsyncCallback {

    private final static String TAG = "HttpAsyncCallbackProxy";

    public HttpAsyncCallbackProxy(IANAsyncCallback callback, IFastNetworkConverter converter) {
        super(callback, converter);
    }

    @Override
    public void onCallback(FNResponse rsp){
        // Nothing happens unless both the callback and the converter are set.
        if (mANCallback != null && mConverter != null) {
            // rsp.toString() is called directly, unlike in the download proxy, so a null response
            // throws here before conversion.
            ANLog.d(TAG, "FNResponse:" + rsp.toString());
            ANResponse anResponse = mConverter.convertFNHttpResponse2ANResponse((FNHttpResponse)rsp);
            ANLog.d(TAG, "ANResponse:" + anResponse);
            mANCallback.onCallback(anResponse);
        }
    }
}
