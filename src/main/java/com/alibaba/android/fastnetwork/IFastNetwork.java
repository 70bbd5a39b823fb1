package com.alibaba.android.fastnetwork;

import com.alibaba.android.fastnetwork.download.FNDownloadRequest;
import com.alibaba.android.fastnetwork.download.IFNDownloadAsyncCallback;
import com.alibaba.android.fastnetwork.http.FNHttpRequest;
import com.alibaba.android.fastnetwork.http.FNHttpResponse;
import com.alibaba.android.fastnetwork.http.IFNHttpAsyncCallback;
import com.alibaba.android.fastnetwork.mtop.FNMtopConfig;
import com.alibaba.android.fastnetwork.mtop.FNMtopRequest;
import com.alibaba.android.fastnetwork.mtop.FNMtopResponse;
import com.alibaba.android.fastnetwork.mtop.IFNMtopAsyncCallback;

/**
 * FastNetwork interface
 * define interfaces of network business
 * HttpRequest, MtopRequest, DownloadRequest && config or something else
 */
public interface IFastNetwork {

    //region http request
    /**
     * async http request
     * @param request http request
     * @return requestId
     */
    int asyncHttpRequest(FNHttpRequest request, IFNHttpAsyncCallback callback);

    /**
     * cancel a http request by requestId
     * @param requestId  requestId
     */
    void cancelHttpRequest(int requestId);

    /**
     * sync http request
     * @param request http request
     * @return http response
     */
    FNHttpResponse syncHttpRequest(FNHttpRequest request);
    //endregion

    //region mtop request

    /**
     * async mtop request
     * @param request mtop request
     * @return requestId
     */
    int asyncMtopRequest(FNMtopRequest request, IFNMtopAsyncCallback callback);

    /**
     * sync mtop request, this method would block current thread
     * @param request mtop request
     * @return mtop response
     */
    FNMtopResponse syncMtopRequest(FNMtopRequest request);

    /**
     * try to cancel a mtop request
     * @param requestId  requestId
     */
    void cancelMtopRequest(int requestId);


    /**
     * get current mtop config
     * @return mtop config
     */
    FNMtopConfig getMtopConfig();

    /**
     * set a mtop config to engine
     * @param config mtop config
     * @return result code
     */
    int setMtopConfig(FNMtopConfig config);

    /**
     * get mtop time stamp offset, remote timestamp minus local timestamp, millisecond offset.
     * @return mtop time stamp offset, remote timestamp minus local timestamp, millisecond offset.
     */
    long getMtopTimeStampOffset();
    //endregion

    //region download request
    /**
     * download a file async way
     * @param request download request
     * @param callback download progress and process result
     * @return requestId
     */
    int asyncDownloadRequest(FNDownloadRequest request, IFNDownloadAsyncCallback callback);

    /**
     * cancel a download request by request id
     * @param requestId request id
     */
    void cancelDownloadRequest(int requestId);
    //endregion

}
