/*
 * Empty base type that request types such as FNDownloadRequest extend.
 */
package com.alibaba.android.fastnetwork.core;

public class FNRequest {

    public FNRequest() {
    }
}
