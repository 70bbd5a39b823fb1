/*
 * Holds the settings of one HTTP request, filled through chained setters that each return this
 * object. FNHttpEngine's sync and async engines read them back through the getters, turn the
 * header map into key and value arrays with Utils.hashMap2HeaderPair, and pass those to CppBridge
 * with the method, URL, body, timeout and CA path.
 */
package com.alibaba.android.fastnetwork.http;

import android.text.TextUtils;

import com.alibaba.android.fastnetwork.core.FNRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * FastNetwork http request entity.
 *
 */
public class FNHttpRequest extends FNRequest {
    int mHttpMethod;
    String mRequestUrl;
    String mBody;
    int mConnectTimeout;
    /**
     * Starts empty rather than null, so a request with no headers still hands an empty map to the
     * header conversion.
     */
    HashMap<String, String> mHeader = new HashMap<>();
    String mCAPath;

    public FNHttpRequest setHttpMethod(int httpMethod){
        this.mHttpMethod = httpMethod;
        return this;
    }

    public FNHttpRequest setRequestUrl(String requestUrl){
        this.mRequestUrl = requestUrl;
        return this;
    }

    public FNHttpRequest setBody(String body){
        this.mBody = body;
        return this;
    }

    public FNHttpRequest setConnectTimeout(int timeoutMilliSecond){
        this.mConnectTimeout = timeoutMilliSecond;
        return this;
    }

    public FNHttpRequest addHeader(String key, String value){
        // TextUtils.isEmpty is true for null and "", so such keys are dropped silently while a
        // null value is kept; a repeated key replaces the earlier value.
        if (!TextUtils.isEmpty(key)){
            mHeader.put(key, value);
        }
        return this;
    }

    /**
     * putAll copies every entry as given, without the empty-key check of addHeader; a null map is
     * ignored.
     */
    public FNHttpRequest addHeaders(Map<String, String> header){
        if(header != null) {
            mHeader.putAll(header);
        }
        return this;
    }

    public FNHttpRequest setCAPath(String caPath){
        this.mCAPath = caPath;
        return this;
    }

    public int getHttpMethod() {
        return mHttpMethod;
    }

    public String getRequestUrl() {
        return mRequestUrl;
    }

    public String getBody() {
        return mBody;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    /**
     * Returns the live map, so changes made through it alter this request.
     */
    public HashMap<String, String> getHeader() {
        return mHeader;
    }

    public String getCAPath() {
        return mCAPath;
    }

    @Override
    public String toString() {
        return "FNHttpRequest{" +
                "mHttpMethod=" + mHttpMethod +
                ", mRequestUrl='" + mRequestUrl + '\'' +
                ", mBody='" + mBody + '\'' +
                ", mConnectTimeout=" + mConnectTimeout +
                ", mHeader=" + mHeader +
                ", mCAPath=" + mCAPath +
                '}';
    }
}
