package com.alibaba.android.anynetwork.core;

import com.alibaba.android.anynetwork.core.utils.ANLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends each request to the first registered service that supports it.
 */
public class AnyNetwork {
    private static final String TAG = "AnyNetwork";
    /**
     * Base response code when no registered service supports the request.
     */
    private static final int NO_SERVICE = -1001;

    private final List<IANService> mServices = new CopyOnWriteArrayList<>();

    /**
     * Inits the service with the config and adds it; it replaces an earlier service of the same
     * class, so registering again (each app start) keeps one.
     */
    public void registerService(IANService service, ANConfig config) {
        service.init(config);
        for (IANService one : mServices) {
            if (one.getClass() == service.getClass()) {
                mServices.remove(one);
            }
        }
        mServices.add(service);
    }

    private IANService find(ANRequest request) {
        for (IANService service : mServices) {
            if (service.isSupportRequest(request)) {
                return service;
            }
        }
        ANLog.e(TAG, "no service for " + request);
        return null;
    }

    public ANResponse syncRequest(ANRequest request) {
        IANService service = find(request);
        return service != null ? service.syncRequest(request)
                : ANResponse.generateFailResponse(request.getBaseType(), NO_SERVICE, "no service for " + request.getBaseType());
    }

    /**
     * The response comes through the request's async callback; when no service supports the
     * request, that callback gets the fail response at once and the id is null.
     */
    public ANRequestId asyncRequest(ANRequest request) {
        IANService service = find(request);
        if (service != null) {
            return service.asyncRequest(request);
        }
        if (request.getNetworkAsyncCallback() != null) {
            request.getNetworkAsyncCallback().onCallback(ANResponse.generateFailResponse(request.getBaseType(),
                    NO_SERVICE, "no service for " + request.getBaseType()));
        }
        return null;
    }
}
