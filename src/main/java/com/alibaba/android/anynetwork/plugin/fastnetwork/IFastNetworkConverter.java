/*
 * Defines each translation between AnyNetwork and FastNetwork types used by the service and
 * callback proxies: config and log proxy going in, three request kinds going out, and three
 * response kinds coming back.
 */
package com.alibaba.android.anynetwork.plugin.fastnetwork;

import com.alibaba.android.anynetwork.core.ANConfig;
import com.alibaba.android.anynetwork.core.ANRequest;
import com.alibaba.android.anynetwork.core.ANResponse;
import com.alibaba.android.fastnetwork.download.FNDownloadRequest;
import com.alibaba.android.fastnetwork.download.FNDownloadResponse;
import com.alibaba.android.fastnetwork.http.FNHttpRequest;
import com.alibaba.android.fastnetwork.http.FNHttpResponse;
import com.alibaba.android.fastnetwork.mtop.FNMtopConfig;
import com.alibaba.android.fastnetwork.mtop.FNMtopRequest;
import com.alibaba.android.fastnetwork.mtop.FNMtopResponse;
import com.alibaba.android.fastnetwork.utils.ILogProxy;

public interface IFastNetworkConverter {

    /**
     * Called from updateConfig each time a non-null config is applied, including at init.
     */
    FNMtopConfig convertANConfig2FNMtopConfig(ANConfig anConfig);

    FNMtopRequest convertANRequest2FNMtopRequest(ANRequest anRequest);

    FNHttpRequest convertANRequest2FNHttpRequest(ANRequest anRequest);

    FNDownloadRequest convertANRequest2FNDownloadRequest(ANRequest anRequest);

    /**
     * Maps the AnyNetwork log proxy onto the FastNetwork interface of the same name, for
     * FastNetworkManager.setLogProxy.
     */
    ILogProxy convertLogProxy(com.alibaba.android.anynetwork.core.utils.ILogProxy logProxy);

    ANResponse convertFNMtopResponse2ANResponse(FNMtopResponse rsp);

    ANResponse convertFNHttpResponse2ANResponse(FNHttpResponse rsp);

    /**
     * Used only by the download callback proxy, since downloads have no synchronous path in the
     * service.
     */
    ANResponse convertFNDownloadResponse2ANResponse(FNDownloadResponse downloadResponse);
}
