package com.alibaba.android.anynetwork.core;

/**
 * A network engine behind AnyNetwork. AnyNetwork sends each request to the first registered
 * service whose isSupportRequest accepts it.
 */
public interface IANService {

    void init(ANConfig config);

    void updateConfig(ANConfig config);

    ANResponse syncRequest(ANRequest request);

    /**
     * The answer comes through the request's async callback; the id is for cancelRequest.
     */
    ANRequestId asyncRequest(ANRequest request);

    boolean isSupportRequest(ANRequest request);

    boolean cancelRequest(ANRequestId requestId);

    /**
     * Service-specific data by key, null for a key the service does not know.
     */
    Object getDataByKey(String key);
}
