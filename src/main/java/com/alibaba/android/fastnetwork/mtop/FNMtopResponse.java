/*
 * Carries the outcome of one mtop call: success flag, code, message, body text and headers.
 * MtopSyncRequestEngine in FNMtopEngine builds one in generateDefaultErrorResponse with success
 * false, code and message only, leaving the body null and the header map empty.
 */
package com.alibaba.android.fastnetwork.mtop;

import android.text.TextUtils;

import com.alibaba.android.fastnetwork.core.FNResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * FastNetwork mtop response entity.
 *
 */
public class FNMtopResponse extends FNResponse {
    /**
     * Defaults to false, so a response reads as failed until setIsSuccess(true) is called.
     */
    boolean mIsSuccess = false;
    String mCode;
    String mMessage;
    /**
     * Held as a String, unlike the byte array in FNHttpResponse, so toString prints it directly,
     * as "null" when unset.
     */
    String mResponseBody;
    Map<String, String> mHeader = new HashMap<>();

    public FNMtopResponse setIsSuccess(boolean isSuccess){
        this.mIsSuccess = isSuccess;
        return this;
    }

    public FNMtopResponse setCode(String code){
        this.mCode = code;
        return this;
    }

    public FNMtopResponse setMessage(String message){
        this.mMessage = message;
        return this;
    }

    public FNMtopResponse setResponseBody(String responseBody){
        this.mResponseBody = responseBody;
        return this;
    }

    /**
     * Null or empty keys are skipped; a null value is kept and a repeated key replaces the earlier
     * value.
     */
    public FNMtopResponse addHeader(String key, String value){
        if (!TextUtils.isEmpty(key)){
            mHeader.put(key, value);
        }
        return this;
    }

    /**
     * A null map is ignored; otherwise every entry is copied without the empty-key check.
     */
    public FNMtopResponse addHeaders(Map<String, String> header){
        if(header != null) {
            mHeader.putAll(header);
        }
        return this;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getResponseBody() {
        return mResponseBody;
    }

    public Map<String, String> getHeader() {
        return mHeader;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("");
        builder.append("FNMtopResponse {")
                .append("success=").append(this.mIsSuccess)
                .append(", code=").append(this.mCode)
                .append(", message=").append(this.mMessage)
                .append(", body=").append(this.mResponseBody)
                .append(", header=").append(this.mHeader.toString())
                .append('}');
        return builder.toString();
    }
}
