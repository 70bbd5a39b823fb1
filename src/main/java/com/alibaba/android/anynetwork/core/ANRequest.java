/*
 * Stores every field of a request in one map under fixed string keys, and callers read it through
 * the typed getters or getProperty. Flags go through is, so an unset flag reads false. Ints go
 * through Utils.getInt with a default of 0. The rest are casts that give null when unset. toString
 * prints the whole map, callbacks included.
 */
package com.alibaba.android.anynetwork.core;

import com.alibaba.android.anynetwork.core.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A request as a set of named properties; the typed setters and getters read and write the same
 * set, so getProperty("base_type") gives what setBaseType set. Setters return this for chaining.
 */
public class ANRequest {
    /**
     * The last write for a key wins.
     */
    private final Map<String, Object> mProperties = new HashMap<>();

    /**
     * Common path of all setters: primitives are boxed and this is returned for chaining.
     */
    private ANRequest set(String key, Object value) {
        mProperties.put(key, value);
        return this;
    }

    public Object getProperty(String key) {
        return mProperties.get(key);
    }

    /**
     * Boolean.TRUE.equals gives false for a missing key or a non-Boolean value, so the boolean
     * getters never throw on unboxing.
     */
    private boolean is(String key) {
        return Boolean.TRUE.equals(mProperties.get(key));
    }

    public ANRequest setBaseType(String baseType) {
        return set("base_type", baseType);
    }

    public String getBaseType() {
        // AnyNetwork copies this into the fail response, and into its description, when no service
        // supports the request.
        return (String) getProperty("base_type");
    }

    public ANRequest setNetworkMtopApiName(String apiName) {
        return set("network_mtop_api_name", apiName);
    }

    public String getNetworkMtopApiName() {
        return (String) getProperty("network_mtop_api_name");
    }

    public ANRequest setNetworkMtopApiVersion(String apiVersion) {
        return set("network_mtop_api_version", apiVersion);
    }

    public String getNetworkMtopApiVersion() {
        return (String) getProperty("network_mtop_api_version");
    }

    public ANRequest setNetworkMtopNeedEcode(boolean needEcode) {
        return set("network_mtop_need_ecode", needEcode);
    }

    public boolean getNetworkMtopNeedEcode() {
        // False unless setNetworkMtopNeedEcode(true) was called.
        return is("network_mtop_need_ecode");
    }

    public ANRequest setNetworkMtopUseHttps(boolean useHttps) {
        return set("network_mtop_use_https", useHttps);
    }

    public boolean getNetworkMtopUseHttps() {
        return is("network_mtop_use_https");
    }

    public ANRequest setNetworkMtopDataJsonString(String json) {
        return set("network_mtop_data_json_string", json);
    }

    public String getNetworkMtopDataJsonString() {
        return (String) getProperty("network_mtop_data_json_string");
    }

    /**
     * 1 GET, 2 POST; 0 when never set.
     */
    public ANRequest setNetworkHttpMethod(int httpMethod) {
        return set("network_http_method", httpMethod);
    }

    public int getNetworkHttpMethod() {
        // A stored string such as "2" also reads as 2 through Utils.getInt; any other value gives
        // 0.
        return Utils.getInt(getProperty("network_http_method"), 0);
    }

    public ANRequest setNetworkAsyncCallback(IANAsyncCallback callback) {
        return set("network_async_callback", callback);
    }

    public IANAsyncCallback getNetworkAsyncCallback() {
        // AnyNetwork calls this directly on the caller's thread with the fail response when no
        // service supports the request; it is null-checked there first.
        return (IANAsyncCallback) getProperty("network_async_callback");
    }

    public IANAsyncProgressCallback getNetworkAsyncProgressCallback() {
        return (IANAsyncProgressCallback) getProperty("network_async_progress_callback");
    }

    /**
     * In ms; 0 (the engine's default) when never set.
     */
    public int getNetworkConnectTimeout() {
        // Like the other int getters, a numeric string is parsed and anything else gives 0.
        return Utils.getInt(getProperty("network_connect_timeout"), 0);
    }

    public String getNetworkMtopLocation() {
        return (String) getProperty("network_mtop_location");
    }

    public String getNetworkMtopNetworkQuality() {
        return (String) getProperty("network_mtop_network_quality");
    }

    public boolean getNetworkMtopUseWua() {
        return is("network_mtop_use_wua");
    }

    @SuppressWarnings("unchecked")
    public Map<String, String> getNetworkHeader() {
        // The element types are not checked by this cast, so an entry of the wrong type fails only
        // when it is read.
        return (Map<String, String>) getProperty("network_header");
    }

    public String getNetworkUrl() {
        return (String) getProperty("network_url");
    }

    public String getNetworkPostBody() {
        return (String) getProperty("network_post_body");
    }

    public String getNetworkDownloadPath() {
        return (String) getProperty("network_download_path");
    }

    @Override
    public String toString() {
        // HashMap formatting, so a request with only a base type x prints as
        // "ANRequest{base_type=x}"; key order is not insertion order.
        return "ANRequest" + mProperties;
    }
}
