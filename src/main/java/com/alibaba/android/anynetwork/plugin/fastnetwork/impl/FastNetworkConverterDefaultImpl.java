/*
 * Translates between the AnyNetwork core types (ANConfig, ANRequest, ANResponse and the core log
 * proxy) and the FastNetwork types for three kinds of call: MTOP, plain HTTP and file download.
 * Each request converter reads fields off an ANRequest and builds the matching FastNetwork request
 * through chained setters. Each response converter wraps a FastNetwork response in a new
 * ANResponse tagged with its SupportBaseType and a base response code of 0. The only state is a
 * constant log tag, so the methods are independent and may be called in any order.
 */
package com.alibaba.android.anynetwork.plugin.fastnetwork.impl;

import com.alibaba.android.anynetwork.core.ANConfig;
import com.alibaba.android.anynetwork.core.ANRequest;
import com.alibaba.android.anynetwork.core.ANResponse;
import com.alibaba.android.anynetwork.core.utils.ANLog;
import com.alibaba.android.anynetwork.core.utils.Utils;
import com.alibaba.android.anynetwork.plugin.fastnetwork.FN2ANPluginConstants;
import com.alibaba.android.anynetwork.plugin.fastnetwork.IFastNetworkConverter;
import com.alibaba.android.anynetwork.plugin.fastnetwork.SupportBaseType;
import com.alibaba.android.fastnetwork.common.FNConstants;
import com.alibaba.android.fastnetwork.download.FNDownloadRequest;
import com.alibaba.android.fastnetwork.download.FNDownloadResponse;
import com.alibaba.android.fastnetwork.http.FNHttpRequest;
import com.alibaba.android.fastnetwork.http.FNHttpResponse;
import com.alibaba.android.fastnetwork.mtop.FNMtopConfig;
import com.alibaba.android.fastnetwork.mtop.FNMtopRequest;
import com.alibaba.android.fastnetwork.mtop.FNMtopResponse;
import com.alibaba.android.fastnetwork.mtop.IMtopParamsDelegate;
import com.alibaba.android.fastnetwork.utils.ILogProxy;

import java.util.Map;

public class FastNetworkConverterDefaultImpl implements IFastNetworkConverter {

    /**
     * Log tag used only for the error logged when the MTOP params delegate property has the wrong
     * type.
     */
    private static final String TAG = "FastNetworkConverterDefaultImpl";

    /**
     * Adapts the core log proxy to FastNetwork's ILogProxy by forwarding each level and the
     * throwable call unchanged to the wrapped proxy; a null proxy yields null rather than an
     * adapter that would fail on first use.
     */
    @Override
    public ILogProxy convertLogProxy(final com.alibaba.android.anynetwork.core.utils.ILogProxy proxy) {
        if(proxy == null) return null;
        return new ILogProxy() {
            @Override
            public void v(String tag, String msg) {
                proxy.v(tag, msg);
            }

            @Override
            public void d(String tag, String msg) {
                proxy.d(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                proxy.i(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                proxy.w(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                proxy.e(tag, msg);
            }

            @Override
            public void printThrowable(Throwable throwable) {
                proxy.printThrowable(throwable);
            }
        };
    }

    /**
     * The environment from ANConfig is compared directly against FNConstants values, so ANConfig
     * is expected to hold FastNetwork's numbers; the four known environments pass through
     * unchanged and any other value, for example 99, falls to the default branch and becomes
     * NETWORK_ENVIRONMENT_RELEASE.
     */
    @Override
    public FNMtopConfig convertANConfig2FNMtopConfig(ANConfig anConfig) {
        int environment;
        switch (anConfig.getNetworkMtopEnvironment()) {
            case FNConstants.NETWORK_ENVIRONMENT_DEBUG:
                environment = FNConstants.NETWORK_ENVIRONMENT_DEBUG;
                break;
            case FNConstants.NETWORK_ENVIRONMENT_DAILY:
                environment = FNConstants.NETWORK_ENVIRONMENT_DAILY;
                break;
            case FNConstants.NETWORK_ENVIRONMENT_DAILYTWO:
                environment = FNConstants.NETWORK_ENVIRONMENT_DAILYTWO;
                break;
            case FNConstants.NETWORK_ENVIRONMENT_RELEASE:
                environment = FNConstants.NETWORK_ENVIRONMENT_RELEASE;
                break;
            default:
                environment = FNConstants.NETWORK_ENVIRONMENT_RELEASE;
                break;
        }
        // The delegate is optional: a property stored under FN2AN_MTOP_PARAMS_DELEGATE is used
        // only if it implements IMtopParamsDelegate, while any other type is logged with its class
        // and value and the config is still built with a null delegate instead of failing.
        IMtopParamsDelegate delegate = null;
        Object mtopParamsDelegateObj = anConfig.getProperty(FN2ANPluginConstants.Config.FN2AN_MTOP_PARAMS_DELEGATE);
        if(mtopParamsDelegateObj != null) {
            if(mtopParamsDelegateObj instanceof IMtopParamsDelegate) {
                delegate = (IMtopParamsDelegate) mtopParamsDelegateObj;
            }
            else {
                ANLog.e(TAG, "MtopParamsDelegateObj is wrong type:" + mtopParamsDelegateObj.getClass() + ", " + mtopParamsDelegateObj.toString());
            }
        }
        // The remaining identity fields are copied one to one from the matching ANConfig getters,
        // with no checks or defaults applied here.
        return new FNMtopConfig()
                .setEnvironment(environment)
                .setAppKey(anConfig.getNetworkMtopAppKey())
                .setAppSecret(anConfig.getNetworkMtopAppSecret())
                .setImei(anConfig.getNetworkMtopImei())
                .setImsi(anConfig.getNetworkMtopImsi())
                .setTtid(anConfig.getNetworkMtopTtid())
                .setDeviceId(anConfig.getNetworkMtopDeviceid())
                .setSid(anConfig.getNetworkMtopSid())
                .setEcode(anConfig.getNetworkMtopEcode())
                .setAppName(anConfig.getNetworkMtopAppName())
                .setAppVersion(anConfig.getNetworkMtopAppVersion())
                .setMtopParamsDelegate(delegate)
                ;
    }

    /**
     * Builds an MTOP request from the AN request's MTOP fields, connect timeout and headers; the
     * JSON data string is read first and passed to setData unchanged.
     */
    @Override
    public FNMtopRequest convertANRequest2FNMtopRequest(ANRequest anRequest) {
        FNMtopRequest request = new FNMtopRequest();
        String data = anRequest.getNetworkMtopDataJsonString();
        int method;
        // Only GET and POST are carried over; any other method value, such as one meant for PUT,
        // is sent as GET.
        if(anRequest.getNetworkHttpMethod() == FNConstants.HTTP_METHOD_GET) {
            method = FNConstants.HTTP_METHOD_GET;
        }
        else if(anRequest.getNetworkHttpMethod() == FNConstants.HTTP_METHOD_POST) {
            method = FNConstants.HTTP_METHOD_POST;
        }
        else {
            method = FNConstants.HTTP_METHOD_GET;
        }
        // Extra data comes from the FN2AN_MTOP_EXTRA_DATA request property cast to a raw Map, so
        // the property must be a Map or absent; a null passes the cast, but any other type throws
        // ClassCastException here.
        request
                .setApiName(anRequest.getNetworkMtopApiName())
                .setApiVersion(anRequest.getNetworkMtopApiVersion())
                .setData(data)
                .setHttpMethod(method)
                .setNeedEcode(anRequest.getNetworkMtopNeedEcode())
                .setUseHttps(anRequest.getNetworkMtopUseHttps())
                .setConnectTimeout(anRequest.getNetworkConnectTimeout())
                .setLocation(anRequest.getNetworkMtopLocation())
                .setNetworkQuality(anRequest.getNetworkMtopNetworkQuality())
                .setUseWua(anRequest.getNetworkMtopUseWua())
                .addHeaders(anRequest.getNetworkHeader())
                .addExtraData((Map) anRequest.getProperty(FN2ANPluginConstants.Request.FN2AN_MTOP_EXTRA_DATA))
                ;
        return request;
    }

    /**
     * MTOP responses keep their body as a string; success flag, code, message and headers are
     * copied as they are, and the base code 0 sits apart from the network result so callers read
     * isSuccess and the network code for the call's outcome.
     */
    @Override
    public ANResponse convertFNMtopResponse2ANResponse(final FNMtopResponse fnMtopResponse) {
        return new ANResponse()
                .setBaseType(SupportBaseType.TYPE_MTOP)
                .setBaseResponseCode(0)
                .setNetworkIsSuccess(fnMtopResponse.isSuccess())
                .setNetworkResponseCode(fnMtopResponse.getCode())
                .setNetworkResponseMessage(fnMtopResponse.getMessage())
                .setNetworkResponseStringBody(fnMtopResponse.getResponseBody())
                .setNetworkHeader(fnMtopResponse.getHeader())
                ;
    }

    /**
     * Carries only URL, method, connect timeout and post body into the HTTP request.
     */
    @Override
    public FNHttpRequest convertANRequest2FNHttpRequest(ANRequest anRequest) {
        // Same GET/POST mapping as the MTOP converter: any method other than GET or POST becomes
        // GET, so a POST body is only sent when the method is POST.
        int method;
        if(anRequest.getNetworkHttpMethod() == FNConstants.HTTP_METHOD_GET) {
            method = FNConstants.HTTP_METHOD_GET;
        }
        else if(anRequest.getNetworkHttpMethod() == FNConstants.HTTP_METHOD_POST) {
            method = FNConstants.HTTP_METHOD_POST;
        }
        else {
            method = FNConstants.HTTP_METHOD_GET;
        }
        return new FNHttpRequest()
                .setRequestUrl(anRequest.getNetworkUrl())
                .setHttpMethod(method)
                .setConnectTimeout(anRequest.getNetworkConnectTimeout())
                .setBody(anRequest.getNetworkPostBody())
                ;
    }

    /**
     * Unlike the MTOP converter, the HTTP body is carried as raw bytes via
     * setNetworkResponseByteBody rather than as a string.
     */
    @Override
    public ANResponse convertFNHttpResponse2ANResponse(final FNHttpResponse fnHttpResponse) {
        return new ANResponse()
                .setBaseType(SupportBaseType.TYPE_HTTP)
                .setBaseResponseCode(0)
                .setNetworkIsSuccess(fnHttpResponse.isSuccess())
                .setNetworkResponseCode(fnHttpResponse.getCode())
                .setNetworkResponseMessage(fnHttpResponse.getMessage())
                .setNetworkResponseByteBody(fnHttpResponse.getResponseBodyByte())
                .setNetworkHeader(fnHttpResponse.getHeader())
                ;
    }

    /**
     * Maps the plugin's download type to FastNetwork's; the FN default set here is what any
     * unrecognised value ends up with.
     */
    @Override
    public FNDownloadRequest convertANRequest2FNDownloadRequest(ANRequest anRequest) {
        int downloadType = FNConstants.DOWNLOAD_TYPE_DEFAULT;
        // Utils.getInt reads the FN2AN_DOWNLOAD_TYPE property and falls back to the plugin
        // default, so a request without that property is treated as a default download.
        int anDownloadType = Utils.getInt(anRequest.getProperty(FN2ANPluginConstants.Request.FN2AN_DOWNLOAD_TYPE), FN2ANPluginConstants.DOWNLOAD_TYPE_DEFAULT);
        if(anDownloadType == FN2ANPluginConstants.DOWNLOAD_TYPE_DEFAULT) {
            downloadType = FNConstants.DOWNLOAD_TYPE_DEFAULT;
        }
        else if(anDownloadType == FN2ANPluginConstants.DOWNLOAD_TYPE_RESTART) {
            downloadType = FNConstants.DOWNLOAD_TYPE_RESTART;
        }
        return new FNDownloadRequest()
                .setDownloadType(downloadType)
                .setFilePath(anRequest.getNetworkDownloadPath())
                .setUrl(anRequest.getNetworkUrl())
                ;
    }

    /**
     * Download results have no body or headers; the status becomes the success flag plus a text
     * code, and the download's error text becomes the response message.
     */
    @Override
    public ANResponse convertFNDownloadResponse2ANResponse(final FNDownloadResponse fnDownloadResponse) {
        int status = fnDownloadResponse.getStatus();
        boolean isSuccess = false;
        String responseCode = "success";
        // DONE gives isSuccess true with code "success"; STOPPED gives false with "cancel"; ERROR
        // gives false with "error", so callers can tell a cancelled download from a failed one by
        // the code alone.
        if(status == FNConstants.DOWNLOAD_STATUS_DONE) {
            isSuccess = true;
            responseCode = "success";
        }
        else if(status == FNConstants.DOWNLOAD_STATUS_STOPPED) {
            isSuccess = false;
            responseCode = "cancel";
        }
        else if(status == FNConstants.DOWNLOAD_STATUS_ERROR) {
            isSuccess = false;
            responseCode = "error";
        }

        return new ANResponse()
                .setBaseType(SupportBaseType.TYPE_DOWNLOAD)
                .setBaseResponseCode(0)
                .setNetworkIsSuccess(isSuccess)
                .setNetworkResponseCode(responseCode)
                .setNetworkResponseMessage(fnDownloadResponse.getError())
                ;
    }

}
