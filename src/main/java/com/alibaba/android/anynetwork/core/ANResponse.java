package com.alibaba.android.anynetwork.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A response as a set of named properties. The "base" ones are AnyNetwork's own outcome (0 when a
 * service answered), the "network" ones the answer of the service's network.
 */
public class ANResponse {
    private final Map<String, Object> mProperties = new HashMap<>();

    private ANResponse set(String key, Object value) {
        mProperties.put(key, value);
        return this;
    }

    /**
     * The response for a request that no service could take.
     */
    public static ANResponse generateFailResponse(String baseType, int code, String desc) {
        return new ANResponse().setBaseType(baseType).setBaseResponseCode(code)
                .set("base_response_desc", desc).setNetworkIsSuccess(false);
    }

    public ANResponse setBaseType(String baseType) {
        return set("base_type", baseType);
    }

    public ANResponse setBaseResponseCode(int code) {
        return set("base_response_code", code);
    }

    public ANResponse setNetworkIsSuccess(boolean isSuccess) {
        return set("network_is_success", isSuccess);
    }

    public ANResponse setNetworkResponseCode(String code) {
        return set("network_response_code", code);
    }

    public ANResponse setNetworkResponseMessage(String message) {
        return set("network_response_message", message);
    }

    public ANResponse setNetworkResponseStringBody(String body) {
        return set("network_response_string_body", body);
    }

    public ANResponse setNetworkResponseByteBody(byte[] body) {
        return set("network_response_byte_body", body);
    }

    public ANResponse setNetworkHeader(Map<String, String> header) {
        return set("network_header", header);
    }

    public String getNetworkResponseStringBody() {
        return (String) mProperties.get("network_response_string_body");
    }

    @Override
    public String toString() {
        return "ANResponse" + mProperties;
    }
}
