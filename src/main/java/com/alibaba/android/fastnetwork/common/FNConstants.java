/*
 * Integer and string codes for HTTP methods, download types and states, network quality labels and
 * server environments.
 */
package com.alibaba.android.fastnetwork.common;

/**
 * Constants
 */
public class FNConstants {
    /**
     * HTTP methods are numbered from 1, so 0 matches no method.
     */
    public final static int HTTP_METHOD_GET = 1;
    public final static int HTTP_METHOD_POST = 2;

    public final static int DOWNLOAD_TYPE_DEFAULT = 0;
    public final static int DOWNLOAD_TYPE_RESTART = 1;

    public final static int DOWNLOAD_STATUS_DONE = 0;
    public final static int DOWNLOAD_STATUS_ERROR = 1;
    public final static int DOWNLOAD_STATUS_STOPPED = 2;

    /**
     * Network quality values are lowercase strings rather than ints, unlike the other groups here.
     */
    public static final String NETWORK_QUALITY_2G = "2g";
    public static final String NETWORK_QUALITY_3G = "3g";
    public static final String NETWORK_QUALITY_WIFI = "wifi";

    public final static int NETWORK_ENVIRONMENT_DEBUG = 1;
    public final static int NETWORK_ENVIRONMENT_DAILY = 2;
    public final static int NETWORK_ENVIRONMENT_DAILYTWO = 3;
    public final static int NETWORK_ENVIRONMENT_RELEASE = 4;
}
