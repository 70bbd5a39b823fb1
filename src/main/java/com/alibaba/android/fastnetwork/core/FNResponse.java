/*
 * Empty base type extended by response types such as FNDownloadResponse and passed to
 * IFNAsyncCallback.onCallback.
 */
package com.alibaba.android.fastnetwork.core;

public class FNResponse {

    public FNResponse() {

    }
}
