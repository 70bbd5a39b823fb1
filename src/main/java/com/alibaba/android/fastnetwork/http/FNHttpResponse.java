/*
 * Carries the outcome of one HTTP request: success flag, code, message, raw body bytes and
 * response headers. FNHttpEngine's sync engine also builds one in generateDefaultErrorResponse,
 * setting only success false, code and message, so such a response has a null body and no headers.
 */
package com.alibaba.android.fastnetwork.http;

import android.text.TextUtils;

import com.alibaba.android.fastnetwork.core.FNResponse;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * FastNetwork http response entity.
 *
 */
public class FNHttpResponse extends FNResponse {
    /**
     * Defaults to false, so a response counts as failed until setIsSuccess(true) is called.
     */
    boolean mIsSuccess = false;
    String mCode;
    String mMessage;
    byte[] mResponseBodyByte;
    Map<String, String> mHeader = new HashMap<>();

    public FNHttpResponse setIsSuccess(boolean isSuccess){
        this.mIsSuccess = isSuccess;
        return this;
    }

    public FNHttpResponse setCode(String code){
        this.mCode = code;
        return this;
    }

    public FNHttpResponse setMessage(String message){
        this.mMessage = message;
        return this;
    }

    public FNHttpResponse setResponseBodyByte(byte[] responseBodyByte){
        this.mResponseBodyByte = responseBodyByte;
        return this;
    }

    /**
     * Null or empty keys are skipped; a null value is kept and a repeated key replaces the earlier
     * value.
     */
    public FNHttpResponse addHeader(String key, String value){
        if (!TextUtils.isEmpty(key)){
            mHeader.put(key, value);
        }
        return this;
    }

    /**
     * A null map is ignored; otherwise every entry is copied without the empty-key check of
     * addHeader.
     */
    public FNHttpResponse addHeaders(Map<String, String> header){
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

    public byte[] getResponseBodyByte() {
        return mResponseBodyByte;
    }

    public Map<String, String> getHeader() {
        return mHeader;
    }

    @Override
    public String toString() {
        String strBody = "";
        // A null or zero-length body leaves the body part of the text empty.
        if (mResponseBodyByte != null && mResponseBodyByte.length > 0) {
            try {
                // The bytes are decoded as UTF-8; if that throws, the stack trace is printed and
                // the body part stays empty.
                strBody = new String(mResponseBodyByte, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        StringBuilder builder = new StringBuilder("");
        // Headers are not part of this text.
        builder.append("success=").append(mIsSuccess)
                .append(", code=").append(mCode)
                .append(", message=").append(mMessage)
                .append(", body=").append(strBody);
        return builder.toString();
    }
}
