package com.alibaba.android.fastnetwork.mtop;

import com.alibaba.android.fastnetwork.common.ArrayPair;
import com.alibaba.android.fastnetwork.common.FNAsyncRequestEngine;
import com.alibaba.android.fastnetwork.common.FNSyncRequestEngine;
import com.alibaba.android.fastnetwork.core.CppBridge;
import com.alibaba.android.fastnetwork.core.FNRequest;
import com.alibaba.android.fastnetwork.core.FNResponse;
import com.alibaba.android.fastnetwork.utils.FNLog;
import com.alibaba.android.fastnetwork.utils.Utils;

/**
 * mtop extension api
 *
 */
public class FNMtopEngine {

    private static final String TAG = "FNMtopEngine";
    private static final String WUA_KEY = "wua";

    /**
     * Null until the native layer first accepts a config. After that it holds the last accepted
     * one, and rejected configs never replace it.
     */
    volatile FNMtopConfig mFNMtopConfig;
    FNSyncRequestEngine mSyncEngine = new MtopSyncRequestEngine();
    FNAsyncRequestEngine mAsyncEngine = new MtopAsyncRequestEngine();

    /**
     * Set mtop config parameters
     * @param config    {@link FNMtopConfig}
     * @return          mtop config error code,
     *                  0: success, non-0: failed
     */
    public synchronized int setMtopConfig(FNMtopConfig config) {
        // A null config throws here, before anything reaches the native layer. The logged text
        // hides the secret and sid.
        FNLog.d(TAG, "Set mtop config: " + config.toString());
        // The link is set before the native call, so even a rejected config can later retry
        // through update().
        config.setMtopEngine(this);
        int ret = nativeSetMtopConfig(config);
        if (ret != 0) {
            FNLog.e(TAG, "Set mtop config error : " + ret);
        } else {
            this.mFNMtopConfig = config;
            FNLog.d(TAG, "Set mtop config success");
            ret = 0;
        }
        return ret;
    }

    /**
     * get mtop config parameters
     * @return          {@link FNMtopConfig}
     */
    public synchronized FNMtopConfig getMtopConfig(){
        return mFNMtopConfig;
    }

    /**
     * send mtop sync request
     * @param request   mtop request entity
     * @return          mtop response entity
     */
    public FNMtopResponse syncRequest(final FNMtopRequest request) {

        // Requests need an accepted config first. Without one they fail with IllegalStateException
        // before reaching the native layer.
        if(mFNMtopConfig != null){
            // Wua is added only when the request asks for it and a delegate exists. The delegate
            // runs on the calling thread for every request. The value goes into the caller's
            // request object, replacing any earlier "wua" entry, and a null result is stored as a
            // null value.
            if(request.getUseWua() && mFNMtopConfig.getMtopParamsDelegate() != null){
                request.addExtraData(WUA_KEY, mFNMtopConfig.getMtopParamsDelegate().getMtopWua());
            }
        } else {
            throw new IllegalStateException("mtopConfig should be set before send request");
        }

        return (FNMtopResponse) mSyncEngine.syncRequest(request);
    }

    /**
     * send mtop async request
     * @param request   mtop request entity
     * @param callback  mtop request callback entity
     * @return          request id.
     */
    public int asyncRequest(final FNMtopRequest request,
                            final IFNMtopAsyncCallback callback) {

        // Same precondition and wua handling as syncRequest.
        if(mFNMtopConfig != null){
            if(request.getUseWua() && mFNMtopConfig.getMtopParamsDelegate() != null){
                request.addExtraData(WUA_KEY, mFNMtopConfig.getMtopParamsDelegate().getMtopWua());
            }
        } else {
            throw new IllegalStateException("mtopConfig should be set before send request");
        }

        return mAsyncEngine.asyncRequest(request, callback);
    }

    /**
     * cancel mtop request
     * @param requestId specified request id for canceling
     */
    public void cancelRequest(int requestId) {
        // Only the async engine can cancel.
        mAsyncEngine.cancelRequest(requestId, true);
    }

    /**
     * Called when an mtop request receives its sync response.
     * @param requestId sync request id.
     * @param response  FNMtopResponse entity
     */
    public void onSyncFinishCallback(int requestId, FNMtopResponse response) {
        mSyncEngine.onSyncFinishCallback(requestId, response);
    }

    /**
     * Called when an mtop request receives its async response.
     * @param requestId async request id.
     * @param response  FNMtopResponse entity
     */
    public void onAsyncFinishCallback(int requestId, FNMtopResponse response) {
        mAsyncEngine.onAsyncFinishCallback(requestId, response);
    }

    /**
     * Passes the mtop config parameters to the native layer.
     * @param config {@link FNMtopConfig}
     */
    protected int nativeSetMtopConfig(FNMtopConfig config) {
        // Positional arguments: the order must match the CppBridge signature exactly, since
        // swapped strings would not be caught.
        return CppBridge.setMtopConfig(
                config.getEnvironment(), config.getAppKey(), config.getAppSecret(),
                config.getImei(), config.getImsi(), config.getTtid(),
                config.getDeviceId(), config.getSid(), config.getEcode(),
                config.getAppName(), config.getAppVersion(), config.getCAPath()
        );
    }

    public class MtopAsyncRequestEngine extends FNAsyncRequestEngine {

        @Override
        protected int nativeAsyncRequest(FNRequest request) {
            // Safe only because FNMtopEngine passes nothing but FNMtopRequest into these engines.
            FNMtopRequest mtopRequest = (FNMtopRequest) request;
            //convert java maps to key/value pairs
            ArrayPair headerPair = Utils.hashMap2HeaderPair(mtopRequest.getHeader());
            // Extra data, including any wua added by the engine, is flattened the same way as
            // headers.
            ArrayPair extraDataPair = Utils.hashMap2HeaderPair(mtopRequest.getExtraData());
            //call native jni
            int requestId = CppBridge.asyncMtopRequest(mtopRequest.getApiName(),
                    mtopRequest.getApiVersion(), mtopRequest.getData(), mtopRequest.getHttpMethod(),
                    mtopRequest.isNeedEcode(), mtopRequest.isUseHttps(),
                    mtopRequest.getConnectTimeout(), mtopRequest.getLocation(),
                    mtopRequest.getNetworkQuality(), headerPair.keys,
                    headerPair.values, extraDataPair.keys, extraDataPair.values);
            FNLog.d(TAG, "mtop native aync requestId: " + requestId);
            return requestId;
        }

        @Override
        protected void nativeCancelRequest(int requestId) {
            FNLog.d(TAG, "mtop native cancel requestId: " + requestId);
            CppBridge.cancelMtopRequest(requestId);
        }
    }

    class MtopSyncRequestEngine extends FNSyncRequestEngine {

        @Override
        protected int nativeSyncRequest(FNRequest request) {
            FNMtopRequest mtopRequest = (FNMtopRequest) request;
            //convert java maps to key/value pairs
            ArrayPair headerPair = Utils.hashMap2HeaderPair(mtopRequest.getHeader());
            ArrayPair extraDataPair = Utils.hashMap2HeaderPair(mtopRequest.getExtraData());
            //call native jni
            FNLog.d(TAG, "mtop native sync request");
            return CppBridge.syncMtopRequest(mtopRequest.getApiName(),
                    mtopRequest.getApiVersion(), mtopRequest.getData(), mtopRequest.getHttpMethod(),
                    mtopRequest.isNeedEcode(), mtopRequest.isUseHttps(),
                    mtopRequest.getConnectTimeout(), mtopRequest.getLocation(),
                    mtopRequest.getNetworkQuality(), headerPair.keys, headerPair.values,
                    extraDataPair.keys, extraDataPair.values);
        }

        @Override
        protected FNResponse generateDefaultErrorResponse(String errorCode, String errorMsg) {
            // Must be an FNMtopResponse so the cast in syncRequest holds on the error path.
            return new FNMtopResponse()
                    .setIsSuccess(false)
                    .setCode(errorCode)
                    .setMessage(errorMsg);
        }
    }

}
