/*
 * Adapts a FastNetwork download callback to AnyNetwork. Progress updates go straight to the
 * optional progress callback. The final response is cast to a download response, converted, and
 * handed to the AnyNetwork callback.
 */
package com.alibaba.android.anynetwork.plugin.fastnetwork;

import com.alibaba.android.anynetwork.core.ANResponse;
import com.alibaba.android.anynetwork.core.IANAsyncCallback;
import com.alibaba.android.anynetwork.core.IANAsyncProgressCallback;
import com.alibaba.android.anynetwork.core.utils.ANLog;
import com.alibaba.android.fastnetwork.core.FNResponse;
import com.alibaba.android.fastnetwork.download.FNDownloadResponse;
import com.alibaba.android.fastnetwork.download.IFNDownloadAsyncCallback;

public class DownloadAsyncCallbackProxy extends BaseAsyncCallbackProxy implements IFNDownloadAsyncCallback {

    private final static String TAG = "DownloadAsyncCallbackProxy";

    IANAsyncProgressCallback mProgressCallback;
    public DownloadAsyncCallbackProxy(IANAsyncCallback callback, IANAsyncProgressCallback progressCallback,
                                      IFastNetworkConverter converter){
        super(callback, converter);
        mProgressCallback = progressCallback;
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        // The service passes whatever progress callback the request supplies, so it may be null,
        // and progress is then dropped.
        if (mProgressCallback != null) {
            mProgressCallback.onProgress(currentSize, totalSize);
        }
    }

    @Override
    public void onCallback(FNResponse rsp) {
        // Without both a callback and a converter, the final response is dropped silently.
        if (mANCallback != null && mConverter != null) {
            ANLog.d(TAG, "FNResponse:" + rsp);
            // The cast assumes FastNetwork delivers a download response here; any other subtype
            // throws ClassCastException.
            ANResponse anResponse = mConverter.convertFNDownloadResponse2ANResponse((FNDownloadResponse)rsp);
            ANLog.d(TAG, "ANResponse:" + anResponse);
            mANCallback.onCallback(anResponse);
        }
    }
}
