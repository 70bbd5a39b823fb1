/*
 * Holds the parameters of one mtop API call, filled through chained setters. FNMtopEngine first
 * requires a config, then, when getUseWua is true and the config has a delegate, stores the
 * delegate's getMtopWua() result in this request's extra data under the key "wua". Its sync or
 * async engine then turns the header and extra-data maps into key and value arrays with
 * Utils.hashMap2HeaderPair and passes them to CppBridge with every other field except the wua
 * flag.
 */
package com.alibaba.android.fastnetwork.mtop;

import android.text.TextUtils;

import com.alibaba.android.fastnetwork.core.FNRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * FastNetwork mtop request entity.
 *
 */
public class FNMtopRequest extends FNRequest {
    String mApiName;
    String mApiVersion;
    String mData;
    int mHttpMethod;
    boolean mNeedEcode;
    boolean mUseHttps;
    /**
     * Read only in Java by FNMtopEngine to decide whether to add the "wua" extra data; the flag
     * itself is not passed to the native call.
     */
    boolean mUseWua;
    int mConnectTimeout;
    String mLocation;
    String mNetworkQuality;
    HashMap<String, String> mHeader = new HashMap<>();
    /**
     * Kept apart from mHeader and sent as its own pair of key and value arrays in the native call.
     */
    HashMap<String, String> mExtraData = new HashMap<>();

    public FNMtopRequest setApiName(String apiName){
        this.mApiName = apiName;
        return this;
    }

    public FNMtopRequest setApiVersion(String apiVersion){
        this.mApiVersion = apiVersion;
        return this;
    }

    public FNMtopRequest setData(String data){
        this.mData = data;
        return this;
    }

    public FNMtopRequest setHttpMethod(int httpMethod){
        this.mHttpMethod = httpMethod;
        return this;
    }

    public FNMtopRequest setNeedEcode(boolean needEcode){
        this.mNeedEcode = needEcode;
        return this;
    }

    public FNMtopRequest setUseHttps(boolean useHttps){
        this.mUseHttps = useHttps;
        return this;
    }

    public FNMtopRequest setConnectTimeout(int timeoutMilliSecond){
        this.mConnectTimeout = timeoutMilliSecond;
        return this;
    }

    public FNMtopRequest setLocation(String location){
        this.mLocation = location;
        return this;
    }

    public FNMtopRequest setNetworkQuality(String networkQuality){
        this.mNetworkQuality = networkQuality;
        return this;
    }

    /**
     * The wua value is written into this same object at send time, so sending it again replaces
     * the old "wua" entry, and a caller's own "wua" entry is overwritten whenever a delegate is
     * set.
     */
    public FNMtopRequest setUseWua(boolean isUseWua){
        this.mUseWua = isUseWua;
        return this;
    }

    /**
     * add mtop request custom header
     * @param key   header key
     * @param value header value
     * @return      {@link FNMtopRequest}
     */
    public FNMtopRequest addHeader(String key, String value){
        // Null or empty keys are dropped; a null value is kept and a repeated key replaces the
        // earlier value.
        if (!TextUtils.isEmpty(key)){
            mHeader.put(key, value);
        }
        return this;
    }

    /**
     * putAll copies every entry as given, without the empty-key check above; a null map is
     * ignored.
     */
    public FNMtopRequest addHeaders(Map<String, String> header){
        if(header != null) {
            mHeader.putAll(header);
        }
        return this;
    }

    /**
     * add mtop request extra data, passed to the native request.
     * @param key   extra data key
     * @param value extra data value
     * @return      {@link FNMtopRequest}
     */
    public FNMtopRequest addExtraData(String key, String value){
        // Same key rules as addHeader; when FNMtopEngine adds "wua" and the delegate returns null,
        // the entry is stored with a null value because only the key is checked.
        if (!TextUtils.isEmpty(key)){
            mExtraData.put(key, value);
        }
        return this;
    }

    public FNMtopRequest addExtraData(Map<String, String> extraData){
        if(extraData != null) {
            mExtraData.putAll(extraData);
        }
        return this;
    }

    public String getApiName() {
        return mApiName;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public String getData() {
        return mData;
    }

    public int getHttpMethod() {
        return mHttpMethod;
    }

    public boolean isNeedEcode() {
        return mNeedEcode;
    }

    public boolean isUseHttps() {
        return mUseHttps;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getNetworkQuality() {
        return mNetworkQuality;
    }

    public boolean getUseWua() {
        return mUseWua;
    }

    /**
     * Returns the live map, so changes through it alter this request before it is sent.
     */
    public HashMap<String, String> getHeader() {
        return mHeader;
    }

    public HashMap<String, String> getExtraData() {
        return mExtraData;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("");
        builder.append("FNMtopRequest {")
                .append("ApiName=").append(this.mApiName)
                .append(", ApiVersion=").append(this.mApiVersion)
                .append(", Data=").append(this.mData)
                .append(", HttpMethod=").append(this.mHttpMethod)
                .append(", NeedEcode=").append(this.mNeedEcode)
                .append(", UseHttps=").append(this.mUseHttps)
                .append(", ConnectTimeout=").append(this.mConnectTimeout)
                .append(", Location=").append(this.mLocation)
                .append(", NetworkQuality=").append(this.mNetworkQuality)
                .append(", useWua=").append(this.mUseWua)
                .append(", Header=").append(this.mHeader.toString())
                .append(", extraData=").append(this.mExtraData.toString())
                .append('}');
        return builder.toString();
    }
}
