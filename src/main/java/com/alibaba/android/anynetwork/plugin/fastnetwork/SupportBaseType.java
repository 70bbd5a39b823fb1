package com.alibaba.android.anynetwork.plugin.fastnetwork;

/**
 * Values of a request's "base_type" property that FastNetworkANService recognises.
 */
public class SupportBaseType {
    /**
     * support mtop type
     */
    public final static String TYPE_MTOP = "mtop";

    /**
     * support http type
     */
    public final static String TYPE_HTTP = "http";

    /**
     * support download type
     */
    public final static String TYPE_DOWNLOAD = "download";
}
