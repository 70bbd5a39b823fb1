/*
 * Gives Java access to a native networking agent through native methods for mtop, plain HTTP and
 * download requests, and turns the results it is handed as header arrays and bodies into response
 * objects. Each callback builds an FNMtopResponse, FNHttpResponse or FNDownloadResponse and passes
 * it, with its request id, to the FastNetworkImpl given at construction, which routes it to the
 * matching engine. Only initAgent is an instance native method; the other native methods are
 * static. The bridge instance is therefore needed for initAgent and for the callbacks, which reach
 * their owner through mFastNetworkImpl.
 */
package com.alibaba.android.fastnetwork.core;

import com.alibaba.android.fastnetwork.download.FNDownloadResponse;
import com.alibaba.android.fastnetwork.http.FNHttpResponse;
import com.alibaba.android.fastnetwork.mtop.FNMtopResponse;
import com.alibaba.android.fastnetwork.utils.FNLog;

/**
 * Access NDK to do request
 */
public class CppBridge {
    private static final String TAG = "CppBridge";

    /**
     * Owner that every callback forwards to, set once in the constructor. The callbacks never
     * check it for null, so it must be non-null before any callback runs.
     */
    FastNetworkImpl mFastNetworkImpl;

    public CppBridge(FastNetworkImpl fastNetworkImpl) {
        mFastNetworkImpl = fastNetworkImpl;
    }

    /**
     * FastNetworkImpl.initAgent treats a return of 0 as success and any other value as an error
     * code that it only logs.
     */
    public native int initAgent();

    public static native int asyncMtopRequest(String api, String apiVersion, String data, int httpMethod,
                                              boolean needEcode, boolean useHttps, int connectTimeout,
                                              String location, String networkQuality,
                                              String[] headerKeys, String[] headerValues,
                                              String[] extraDataKeys, String[] extraDataValues);

    public static native void cancelMtopRequest(int requestId);

    public static native int syncMtopRequest(String api, String apiVersion, String data, int httpMethod,
                                             boolean needEcode, boolean useHttps, int connectTimeout,
                                             String location, String networkQuality,
                                             String[] headerKeys, String[] headerValues,
                                             String[] extraDataKeys, String[] extraDataValues);

    public static native int setMtopConfig(int environment, String appKey, String appSecret,
                                           String imei, String imsi, String ttid, String deviceId, String sid,
                                           String ecode, String appName, String appVersion, String caPath);

    public static native int asyncHttpRequest(int httpMethod, String url, String body,
                                              int connectTimeout, String[] headerKeys, String[] headerValues, String caPath);

    public static native int syncHttpRequest(int httpMethod, String url, String body,
                                             int connectTimeout, String[] headerKeys, String[] headerValues, String caPath);

    public static native void cancelHttpRequest(int requestId);

    /**
     * The returned int is what FNDownloadEngine's nativeAsyncRequest hands back as the request id.
     */
    public static native int asyncDownloadRequest(String filePath, String url, int downloadType);

    public static native void cancelDownloadRequest(int requestId);

    /**
     * The offset comes back as a double; FastNetworkImpl.getMtopTimeStampOffset truncates it to a
     * long.
     */
    public static native double getTimestampOffset();

    ///////////////////// Mtop Callback  /////////////////////
    void mtopRequestCallback(int requestId, boolean isSyncRequest, boolean isSuccess, String code, String message,
                             String[] headerKeys, String[] headerVals,
                             String body) {
        FNLog.d(TAG, "mtopRequestCallback: requestId=" + requestId
                + ", isSync=" + isSyncRequest + ", isSuccess:" + isSuccess);
        // Status fields and the body go onto the response first; headers are added afterwards, and
        // only when both header arrays are non-null.
        FNMtopResponse response = new FNMtopResponse()
                .setIsSuccess(isSuccess).setCode(code)
                .setMessage(message).setResponseBody(body);
        if (headerKeys != null && headerVals != null) {
            // Pairs are read only up to the shorter array, so a length mismatch drops the extra
            // entries instead of indexing past the end. For example, 3 keys with 2 values add 2
            // headers.
            int size = headerKeys.length < headerVals.length ? headerKeys.length : headerVals.length;
            for (int i = 0; i < size; i++) {
                // A null key is skipped, but a null value under a non-null key is still added as
                // is.
                if (headerKeys[i] == null) {
                    continue;
                }
                response.addHeader(headerKeys[i], headerVals[i]);
            }
        }
        // The sync flag is passed through unchanged, and FastNetworkImpl uses it to choose the
        // engine's sync or async finish handler.
        mFastNetworkImpl.onMtopRequestCallback(requestId, isSyncRequest, response);
    }

    ///////////////////  HTTP Callback  ////////////////////
    // From String
    void httpRequestCallback(int requestId, boolean isSyncRequest, boolean isSuccess, String code, String message,
                             String[] headerKeys, String[] headerVals,
                             String body) {
    }

    // From byte
    void httpRequestCallback(int requestId, boolean isSyncRequest, boolean isSuccess, String code, String message,
                             String[] headerKeys, String[] headerVals,
                             byte[] body) {
        FNLog.d(TAG, "CppBridge->httpRequestCallback bytes: requestId=" + requestId
                + ", isSync=" + isSyncRequest + ", isSuccess:" + isSuccess);
        // Headers are handled the same way as in the mtop callback, but the body stays as raw
        // bytes through setResponseBodyByte.
        FNHttpResponse response = new FNHttpResponse()
                .setIsSuccess(isSuccess).setCode(code)
                .setMessage(message).setResponseBodyByte(body);
        if (headerKeys != null && headerVals != null) {
            int size = headerKeys.length < headerVals.length ? headerKeys.length : headerVals.length;
            for (int i = 0; i < size; i++) {
                if (headerKeys[i] == null) {
                    continue;
                }
                response.addHeader(headerKeys[i], headerVals[i]);
            }
        }
        // The sync flag goes through unchanged, so FastNetworkImpl can route the response to the
        // HTTP engine's sync or async handler.
        mFastNetworkImpl.onHttpRequestCallback(requestId, isSyncRequest, response);
    }

    ///////////////////// Download Callback /////////////////
    void downloadRequestFinishCallback(int requestId, int status, String error) {
        FNLog.d(TAG, "CppBridge->downloadRequestFinishCallback: requestId=" + requestId
                + ", status:" + status);
        // Status and error are copied without interpretation; any meaning of the status value is
        // left to the download engine and its callback.
        FNDownloadResponse response = new FNDownloadResponse().setStatus(status).setError(error);
        mFastNetworkImpl.onDownloadRequestFinishCallback(requestId, response);
    }

    void downloadRequestProgressCallback(int requestId, long receivedByte, long totalByte) {
        // Progress builds no response object; the byte counts pass straight through to the
        // download engine, which looks the request up by id.
        FNLog.d(TAG, "CppBridge->downloadRequestProgressCallback: requestId=" + requestId);
        mFastNetworkImpl.onDownloadRequestProgressCallback(requestId, receivedByte, totalByte);
    }

}
