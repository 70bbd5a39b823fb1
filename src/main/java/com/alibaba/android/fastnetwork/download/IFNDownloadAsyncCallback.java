package com.alibaba.android.fastnetwork.download;

import com.alibaba.android.fastnetwork.core.IFNAsyncCallback;

public interface IFNDownloadAsyncCallback extends IFNAsyncCallback {
	/**
	 * Adds download progress, given as the bytes received so far and the total bytes.
	 */
	void onProgress(long receivedBytes, long totalBytes);
}
