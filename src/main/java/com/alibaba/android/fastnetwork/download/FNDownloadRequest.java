/*
 * Holds the target file path, source URL and download type for one download, set through setters
 * that return this for chaining.
 */
package com.alibaba.android.fastnetwork.download;

import com.alibaba.android.fastnetwork.core.FNRequest;

public class FNDownloadRequest extends FNRequest {
	String mFilePath;
	String mUrl;
	/**
	 * Defaults to 0 when setDownloadType is never called, and is passed to the native side
	 * unchanged.
	 */
	int  mDownloadType = 0;
	
	public FNDownloadRequest() {}
	
	public FNDownloadRequest setFilePath(String filePath) {
		mFilePath = filePath;
		return this;
	}
	
	public FNDownloadRequest setUrl(String url) {
		mUrl = url;
		return this;
	}
	
	public FNDownloadRequest setDownloadType(int type) {
		mDownloadType = type;
		return this;
	}
	public String getFilePath() {
		return mFilePath;
	}
	
	public String getUrl() {
		return  mUrl;
	}
	
	public int getDownloadType() {
		return mDownloadType;
	}

	@Override
	public String toString() {
		// String fields are printed in quotes, so an unset path appears as 'null'.
		return "FNDownloadRequest{" +
				"mFilePath='" + mFilePath + '\'' +
				", mUrl='" + mUrl + '\'' +
				", mDownloadType=" + mDownloadType +
				'}';
	}
}
