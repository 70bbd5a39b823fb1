package com.alibaba.android.fastnetwork.http;

import com.alibaba.android.fastnetwork.common.ArrayPair;
import com.alibaba.android.fastnetwork.common.FNAsyncRequestEngine;
import com.alibaba.android.fastnetwork.common.FNSyncRequestEngine;
import com.alibaba.android.fastnetwork.core.CppBridge;
import com.alibaba.android.fastnetwork.core.FNRequest;
import com.alibaba.android.fastnetwork.core.FNResponse;
import com.alibaba.android.fastnetwork.utils.FNLog;
import com.alibaba.android.fastnetwork.utils.Utils;

/**
 * http extension to send http request
 *
 */
public class FNHttpEngine {

    private static final String TAG = "FNHttpEngine";

    /**
     * Finish callbacks go to the engine of the same kind: sync ids come back through
     * onSyncFinishCallback and async ids through onAsyncFinishCallback.
     */
    FNSyncRequestEngine mSyncEngine = new HttpSyncRequestEngine();
    FNAsyncRequestEngine mAsyncEngine = new HttpAsyncRequestEngine();


    /**
     * send http sync request
     * @param request   http sync request entity
     * @return          http sync response entity
     */
    public FNHttpResponse syncRequest(final FNHttpRequest request) {
        // The cast holds because this engine only builds FNHttpResponse objects, including the
        // default error response below.
        return (FNHttpResponse) mSyncEngine.syncRequest(request);
    }

    /**
     * send http async request
     * @param request       http request entity
     * @param callback      http async request callback
     * @return              request id.
     */
    public int asyncRequest(final FNHttpRequest request, final IFNHttpAsyncCallback callback) {
        return mAsyncEngine.asyncRequest(request, callback);
    }

    /**
     * cancel the specified http request
     * @param requestId request id
     */
    public void cancelRequest(int requestId) {
        // Only the async engine can cancel. A sync request has no cancel path here.
        mAsyncEngine.cancelRequest(requestId, true);
    }

    /**
     * called when the http sync response arrives
     * @param requestId request id;
     * @param response  http response entity
     */
    public void onSyncFinishCallback(int requestId, FNHttpResponse response) {
        mSyncEngine.onSyncFinishCallback(requestId, response);
    }

    /**
     * called when the http async response arrives
     * @param requestId request id;
     * @param response  http response entity
     */
    public void onAsyncFinishCallback(int requestId, FNHttpResponse response) {
        mAsyncEngine.onAsyncFinishCallback(requestId, response);
    }

    class HttpAsyncRequestEngine extends FNAsyncRequestEngine {

        @Override
        protected int nativeAsyncRequest(FNRequest request) {
            // Safe only because FNHttpEngine passes nothing but FNHttpRequest into these engines.
            FNHttpRequest fnHttpRequest = (FNHttpRequest) request;
            // The native call takes headers as separate key and value arrays, not as a map.
            ArrayPair arrayPair = Utils.hashMap2HeaderPair(fnHttpRequest.getHeader());
            int requestId = CppBridge.asyncHttpRequest(fnHttpRequest.getHttpMethod(),
                    fnHttpRequest.getRequestUrl(), fnHttpRequest.getBody(),
                    fnHttpRequest.getConnectTimeout(), arrayPair.keys, arrayPair.values,
                    fnHttpRequest.getCAPath());
            FNLog.d(TAG, "http native async id:" + requestId);
            return requestId;
        }

        @Override
        protected void nativeCancelRequest(int requestId) {
            CppBridge.cancelHttpRequest(requestId);
        }
    }

    class HttpSyncRequestEngine extends FNSyncRequestEngine {

        @Override
        protected int nativeSyncRequest(FNRequest request) {
            FNHttpRequest fnHttpRequest = (FNHttpRequest) request;
            ArrayPair arrayPair = Utils.hashMap2HeaderPair(fnHttpRequest.getHeader());
            // Arguments are positional. Their order must match the CppBridge signature, or values
            // land in the wrong native parameter.
            return CppBridge.syncHttpRequest(fnHttpRequest.getHttpMethod(),
                    fnHttpRequest.getRequestUrl(), fnHttpRequest.getBody(),
                    fnHttpRequest.getConnectTimeout(),
                    arrayPair.keys, arrayPair.values, fnHttpRequest.getCAPath());
        }

        @Override
        protected FNResponse generateDefaultErrorResponse(String errorCode, String errorMsg) {
            // The sync error path must also return an FNHttpResponse, or the cast in syncRequest
            // fails. isSuccess is false so callers can tell it apart.
            return new FNHttpResponse()
                    .setIsSuccess(false)
                    .setCode(errorCode)
                    .setMessage(errorMsg);
        }
    }

}
