/*
 * Implements the AnyNetwork service on top of one FastNetwork instance and routes each request by
 * its base type string: mtop, http or download. Requests, configs and responses are translated
 * through a converter, which defaults to the built-in implementation. Each async call wraps the
 * AnyNetwork callback in a type-specific proxy. It returns an id wrapper holding the type and the
 * FastNetwork id, and cancelRequest later reads that wrapper to choose the cancel call. init only
 * forwards to updateConfig.
 */
package com.alibaba.android.anynetwork.plugin.fastnetwork;

import android.text.TextUtils;

import com.alibaba.android.anynetwork.core.ANConfig;
import com.alibaba.android.anynetwork.core.ANRequest;
import com.alibaba.android.anynetwork.core.ANRequestId;
import com.alibaba.android.anynetwork.core.ANResponse;
import com.alibaba.android.anynetwork.core.IANService;
import com.alibaba.android.anynetwork.core.utils.ANLog;
import com.alibaba.android.anynetwork.plugin.fastnetwork.impl.FastNetworkConverterDefaultImpl;
import com.alibaba.android.fastnetwork.FastNetworkManager;
import com.alibaba.android.fastnetwork.IFastNetwork;
import com.alibaba.android.fastnetwork.http.FNHttpResponse;
import com.alibaba.android.fastnetwork.mtop.FNMtopResponse;

public class FastNetworkANService implements IANService {

    private final static String TAG = "FastNetworkANService";

    private IFastNetwork mFastNetwork;
    private IFastNetworkConverter mConverter;

    public FastNetworkANService(IFastNetwork fastNetwork){
        this(fastNetwork, null);
    }

    /**
     * A null FastNetwork is rejected here, so no later method checks it; a null converter falls
     * back to the default implementation.
     */
    public FastNetworkANService(IFastNetwork fastNetwork, IFastNetworkConverter converter){
        if (fastNetwork != null) {
            mFastNetwork = fastNetwork;
        } else {
            throw new IllegalArgumentException("FastNetwork can't be null");
        }
        if (converter == null) {
            mConverter = new FastNetworkConverterDefaultImpl();
        } else {
            mConverter = converter;
        }
    }

    public IFastNetworkConverter getConverter(){
        return mConverter;
    }

    @Override
    public void init(ANConfig config) {
        updateConfig(config);
    }

    @Override
    public void updateConfig(ANConfig config) {
        // A null config leaves the debug flag, log proxy and mtop config unchanged. The first two
        // are static calls on FastNetworkManager, not calls on mFastNetwork.
        if (config != null) {
            FastNetworkManager.setDebug(config.isDebug());
            FastNetworkManager.setLogProxy(mConverter.convertLogProxy(config.getLogProxy()));
            mFastNetwork.setMtopConfig(mConverter.convertANConfig2FNMtopConfig(config));
        }
    }

    @Override
    public ANResponse syncRequest(ANRequest request) {
        ANResponse anResponse = null;
        // The request must be non-null, and its base type alone decides the branch.
        String type = request.getBaseType();
        ANLog.d(TAG, "syncRequest type:" + type);
        if (SupportBaseType.TYPE_MTOP.equals(type)) {
            FNMtopResponse rsp = mFastNetwork.syncMtopRequest(mConverter.convertANRequest2FNMtopRequest(request));
            anResponse = mConverter.convertFNMtopResponse2ANResponse(rsp);
        } else if (SupportBaseType.TYPE_HTTP.equals(type)) {
            FNHttpResponse rsp = mFastNetwork.syncHttpRequest(mConverter.convertANRequest2FNHttpRequest(request));
            anResponse = mConverter.convertFNHttpResponse2ANResponse(rsp);
        } else {
            ANLog.e(TAG, "syncRequest nonsupport type");
            String errDesc = "Fastnetwok sync nonsupport type:" + type;
            anResponse = ANResponse.generateFailResponse(type, -1003, errDesc);
        }
        return anResponse;
    }

    @Override
    public ANRequestId asyncRequest(ANRequest request) {
        ANRequestId requestId = null;
        String type = request.getBaseType();
        ANLog.d(TAG, "asyncRequest type:" + type);
        int retId = -1;
        if (SupportBaseType.TYPE_MTOP.equals(type)) {
            retId = mFastNetwork.asyncMtopRequest(mConverter.convertANRequest2FNMtopRequest(request),
                    new MtopAsyncCallbackProxy(request.getNetworkAsyncCallback(), mConverter));
            requestId = new ANRequestId(new FNRequestIdWrapper(type, retId));
        } else if (SupportBaseType.TYPE_HTTP.equals(type)) {
            retId = mFastNetwork.asyncHttpRequest(mConverter.convertANRequest2FNHttpRequest(request),
                    new HttpAsyncCallbackProxy(request.getNetworkAsyncCallback(), mConverter));
            requestId = new ANRequestId(new FNRequestIdWrapper(type, retId));
        } else if (SupportBaseType.TYPE_DOWNLOAD.equals(type)){
            // Only download requests get the progress callback; the mtop and http proxies take
            // just the AnyNetwork callback.
            retId = mFastNetwork.asyncDownloadRequest(mConverter.convertANRequest2FNDownloadRequest(request),
                    new DownloadAsyncCallbackProxy(request.getNetworkAsyncCallback(),
                            request.getNetworkAsyncProgressCallback(), mConverter));
            requestId = new ANRequestId(new FNRequestIdWrapper(type, retId));
        } else {
            // For an unsupported type, requestId stays null and no request is started, so the
            // caller gets null rather than an id.
            ANLog.e(TAG, "asyncRequest nonsupport:" + type);
        }
        return requestId;
    }

    @Override
    public boolean isSupportRequest(ANRequest request) {
        String type = request.getBaseType();
        // Matches exactly the three types asyncRequest accepts. syncRequest takes only mtop and
        // http, so a download request is reported as supported yet fails synchronously with -1003.
        boolean ret = false;
        if (SupportBaseType.TYPE_MTOP.equals(type)) {
            ret = true;
        } else if (SupportBaseType.TYPE_HTTP.equals(type)) {
            ret = true;
        } else if (SupportBaseType.TYPE_DOWNLOAD.equals(type)) {
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean cancelRequest(ANRequestId requestId) {
        boolean result = false;
        // A null id or a null id object returns false. The cast assumes the id object came from
        // asyncRequest here; any other class throws ClassCastException.
        if (requestId != null && requestId.idObj != null) {
            String type = ((FNRequestIdWrapper)requestId.idObj).type;
            if (SupportBaseType.TYPE_MTOP.equals(type)) {
                mFastNetwork.cancelMtopRequest(((FNRequestIdWrapper)requestId.idObj).id);
                // result becomes true once a cancel call is issued; the outcome of the cancel
                // itself is not checked.
                result = true;
            } else if (SupportBaseType.TYPE_HTTP.equals(type)) {
                mFastNetwork.cancelHttpRequest(((FNRequestIdWrapper)requestId.idObj).id);
                result = true;
            } else if (SupportBaseType.TYPE_DOWNLOAD.equals(type)) {
                mFastNetwork.cancelDownloadRequest(((FNRequestIdWrapper)requestId.idObj).id);
                result = true;
            } else {
                ANLog.e(TAG, "cancel nonsupport:" + type);
            }
        }
        return result;
    }

    @Override
    public Object getDataByKey(String key) {
        Object dataObj = null;
        // Empty, null or unknown keys give null. The timestamp offset is boxed, so an offset of
        // 1500 comes back as Long 1500.
        if (!TextUtils.isEmpty(key)) {
            if (FN2ANPluginConstants.DataKey.FN2AN_MTOP_TIMESTAMP_OFFSET.equals(key)) {
                dataObj = Long.valueOf(mFastNetwork.getMtopTimeStampOffset());
            }
        }
        return dataObj;
    }
}
