/*
 * Implements the IFastNetwork API by delegating each mtop, HTTP and download call to one of three
 * engines, and takes completed results back from CppBridge to return to those engines. The native
 * libraries load once, when the class is initialized. The constructor then starts the native agent
 * through CppBridge before it creates the engines. Mtop and HTTP results are routed by their sync
 * flag to the engine's sync or async finish handler. Downloads are async only and also receive
 * progress updates.
 */
package com.alibaba.android.fastnetwork.core;

import com.alibaba.android.fastnetwork.IFastNetwork;
import com.alibaba.android.fastnetwork.download.FNDownloadEngine;
import com.alibaba.android.fastnetwork.download.FNDownloadRequest;
import com.alibaba.android.fastnetwork.download.FNDownloadResponse;
import com.alibaba.android.fastnetwork.download.IFNDownloadAsyncCallback;
import com.alibaba.android.fastnetwork.http.FNHttpEngine;
import com.alibaba.android.fastnetwork.http.FNHttpRequest;
import com.alibaba.android.fastnetwork.http.FNHttpResponse;
import com.alibaba.android.fastnetwork.http.IFNHttpAsyncCallback;
import com.alibaba.android.fastnetwork.mtop.FNMtopConfig;
import com.alibaba.android.fastnetwork.mtop.FNMtopEngine;
import com.alibaba.android.fastnetwork.mtop.FNMtopRequest;
import com.alibaba.android.fastnetwork.mtop.FNMtopResponse;
import com.alibaba.android.fastnetwork.mtop.IFNMtopAsyncCallback;
import com.alibaba.android.fastnetwork.utils.FNLog;

/**
 * mtop impl
 */
public class FastNetworkImpl implements IFastNetwork {

    private static final String TAG = "FastNetworkImpl";

    // Mtop Engine
    private FNMtopEngine mMtopEngine;

    // Http Engine
    private FNHttpEngine mHttpEngine;

    // Download Engine
    private FNDownloadEngine mDownloadEngine;

    // Native Cpp Access
    private CppBridge mCppBridge;
    static {
        // The libraries load in this fixed order during class initialization, before any
        // constructor runs. If one cannot be found, System.loadLibrary throws UnsatisfiedLinkError
        // and the class cannot be initialized.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("mtopsdk4c");
        System.loadLibrary("fastnetwork");
    }

    public FastNetworkImpl() {
        // The agent starts before the engines are assigned, so all three engine fields are still
        // null while initAgent runs. A failed start is only logged, and construction continues.
        initAgent();
        mMtopEngine = new FNMtopEngine();
        mHttpEngine = new FNHttpEngine();
        mDownloadEngine = new FNDownloadEngine();
    }

    private void initAgent() {
        FNLog.d(TAG, "Init agent");
        // The null check keeps a single bridge per instance if initAgent runs more than once.
        if(mCppBridge == null) {
            mCppBridge = new CppBridge(this);
        }
        // A return of 0 means success; any other value is logged as an error code and otherwise
        // ignored.
        int ret = mCppBridge.initAgent();
        if(ret == 0) {
            FNLog.d(TAG, "Init agent success");
        } else {
            FNLog.e(TAG, "Init agent error : " + ret);
        }
    }

    /**
     * Optional mtop config for especial use
     */
    @Override
    public int setMtopConfig(FNMtopConfig mtopConfig) {
        return mMtopEngine.setMtopConfig(mtopConfig);
    }

    @Override
    public FNMtopConfig getMtopConfig() {
        return mMtopEngine.getMtopConfig();
    }

    @Override
    public long getMtopTimeStampOffset() {
        // The cast truncates the native double toward zero: 1500.9 becomes 1500, and -2.7 becomes
        // -2.
        return (long)CppBridge.getTimestampOffset();
    }

    /**
     * Sync mtop request
     */
    @Override
    public FNMtopResponse syncMtopRequest(FNMtopRequest mtopRequest) {
        return mMtopEngine.syncRequest(mtopRequest);
    }

    /**
     * Async mtop request
     */
    @Override
    public int asyncMtopRequest(final FNMtopRequest mtopRequest, IFNMtopAsyncCallback asyncCallback) {
        return mMtopEngine.asyncRequest(mtopRequest, asyncCallback);
    }

    /**
     * cancel mtop request
     */
    @Override
    public void cancelMtopRequest(int requestId) {
        mMtopEngine.cancelRequest(requestId);
    }

    ///////////////////  MTop Callback  ////////////////////
    void onMtopRequestCallback(int requestId, boolean isSyncRequest,
                               FNMtopResponse response) {
        // This calls response.toString(), so the response must be non-null; CppBridge always
        // builds one before calling here.
        FNLog.d(TAG, "mtopRequestCallback: requestId=" + requestId
                + ", isSync=" + isSyncRequest + ", response:" + response.toString());

        // The flag reported by the bridge selects onSyncFinishCallback or onAsyncFinishCallback on
        // the mtop engine.
        if (isSyncRequest) {
            mMtopEngine.onSyncFinishCallback(requestId, response);
        } else {
            mMtopEngine.onAsyncFinishCallback(requestId, response);
        }
    }

    ///////////////////  HTTP Callback  ////////////////////
    /**
     * Sync http request
     */
    @Override
    public FNHttpResponse syncHttpRequest(FNHttpRequest httpRequest) {
        return mHttpEngine.syncRequest(httpRequest);
    }

    /**
     * Async http request
     */
    @Override
    public int asyncHttpRequest(final FNHttpRequest httpRequest, IFNHttpAsyncCallback asyncCallback) {
        return mHttpEngine.asyncRequest(httpRequest, asyncCallback);
    }

    /**
     * cancel Http request
     */
    @Override
    public void cancelHttpRequest(int requestId) {
        mHttpEngine.cancelRequest(requestId);
    }

    void onHttpRequestCallback(int requestId, boolean isSyncRequest,
                               FNHttpResponse response) {
        FNLog.d(TAG, "onHttpRequestCallback: requestId=" + requestId
                + ", isSync=" + isSyncRequest + ", isSuccess:" + response.toString());
        // Same routing as the mtop callback: the sync flag selects the HTTP engine's sync or async
        // finish handler.
        if(isSyncRequest) {
            mHttpEngine.onSyncFinishCallback(requestId, response);
        } else {
            mHttpEngine.onAsyncFinishCallback(requestId, response);
        }
    }

    ///////////////////  Download Callback  ////////////////////
    @Override
    public int asyncDownloadRequest(FNDownloadRequest downloadRequest,IFNDownloadAsyncCallback asyncCallback) {
        // Downloads have no sync variant; the returned id comes from the download engine's async
        // request.
        return mDownloadEngine.asyncRequest(downloadRequest, asyncCallback);
    }

    @Override
    public void cancelDownloadRequest(int requestId) {
        mDownloadEngine.cancelRequest(requestId);
    }

    void onDownloadRequestFinishCallback(int requestId, FNDownloadResponse response) {
        FNLog.d(TAG, "downloadRequestFinishCallback: requestId=" + requestId
                + ", response:" + response.toString());
        // Every finished download goes to the async handler, because downloads have no sync path.
        mDownloadEngine.onAsyncFinishCallback(requestId, response);
    }

    void onDownloadRequestProgressCallback(int requestId, long receivedByte, long totalByte) {
        FNLog.d(TAG, "downloadRequestProgressCallback: requestId=" + requestId);
        // Progress is forwarded by request id; the engine drops updates for ids it no longer
        // holds.
        mDownloadEngine.onProgressCallback(requestId, receivedByte, totalByte);
    }
}
