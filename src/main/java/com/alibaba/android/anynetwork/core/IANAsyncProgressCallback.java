package com.alibaba.android.anynetwork.core;

/**
 * Receives the progress of a download: bytes received so far and the total.
 */
public interface IANAsyncProgressCallback {
    void onProgress(long currentSize, long totalSize);
}
