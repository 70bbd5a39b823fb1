/*
 * Keeps every setting in one map from fixed string keys to objects. Each setter stores its value
 * under its key through set, and the matching getter reads that key back. A getter either casts
 * the value to String or ILogProxy, or turns it into a boolean or int with a default.
 */
package com.alibaba.android.anynetwork.core;

import com.alibaba.android.anynetwork.core.utils.ILogProxy;
import com.alibaba.android.anynetwork.core.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings a service gets at registration, as a set of named properties. Setters return this
 * for chaining.
 */
public class ANConfig {
    /**
     * Setting a key again overwrites the earlier value; a key never set reads as null.
     */
    private final Map<String, Object> mProperties = new HashMap<>();

    /**
     * All setters go through here; booleans and ints are boxed, and returning this lets calls
     * chain.
     */
    private ANConfig set(String key, Object value) {
        mProperties.put(key, value);
        return this;
    }

    /**
     * Gives null for a key never set; every typed getter builds on this.
     */
    public Object getProperty(String key) {
        return mProperties.get(key);
    }

    public ANConfig setDebug(boolean debug) {
        return set("debug", debug);
    }

    public boolean isDebug() {
        // Comparing with Boolean.TRUE makes a missing key or a non-Boolean value read as false,
        // with no unboxing exception.
        return Boolean.TRUE.equals(getProperty("debug"));
    }

    public ILogProxy getLogProxy() {
        // A plain cast: null when unset, ClassCastException if the key holds another type.
        return (ILogProxy) getProperty("log_proxy");
    }

    /**
     * 1 debug, 2 daily, 3 second daily, 4 release (as FNConstants); 0 when never set.
     */
    public ANConfig setNetworkMtopEnvironment(int environment) {
        return set("network_mtop_environment", environment);
    }

    public int getNetworkMtopEnvironment() {
        // Utils.getInt also accepts a numeric string, so " 4 " gives 4; a missing or non-numeric
        // value gives 0.
        return Utils.getInt(getProperty("network_mtop_environment"), 0);
    }

    public ANConfig setNetworkMtopAppKey(String appKey) {
        return set("network_mtop_app_key", appKey);
    }

    public String getNetworkMtopAppKey() {
        // Like the other String getters, a plain cast that gives null when unset.
        return (String) getProperty("network_mtop_app_key");
    }

    public ANConfig setNetworkMtopTtid(String ttid) {
        return set("network_mtop_ttid", ttid);
    }

    public String getNetworkMtopTtid() {
        return (String) getProperty("network_mtop_ttid");
    }

    public ANConfig setNetworkMtopDeviceid(String deviceId) {
        return set("network_mtop_deviceid", deviceId);
    }

    public String getNetworkMtopDeviceid() {
        return (String) getProperty("network_mtop_deviceid");
    }

    public String getNetworkMtopAppSecret() {
        return (String) getProperty("network_mtop_app_secret");
    }

    public String getNetworkMtopImei() {
        return (String) getProperty("network_mtop_imei");
    }

    public String getNetworkMtopImsi() {
        return (String) getProperty("network_mtop_imsi");
    }

    public String getNetworkMtopSid() {
        return (String) getProperty("network_mtop_sid");
    }

    public String getNetworkMtopEcode() {
        return (String) getProperty("network_mtop_ecode");
    }

    public String getNetworkMtopAppName() {
        return (String) getProperty("network_mtop_app_name");
    }

    public String getNetworkMtopAppVersion() {
        return (String) getProperty("network_mtop_app_version");
    }
}
