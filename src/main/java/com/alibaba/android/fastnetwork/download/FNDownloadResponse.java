/*
 * Carries the final status code and error text of one download, filled in by CppBridge through
 * chained setters and read back through getters.
 */
package com.alibaba.android.fastnetwork.download;

import com.alibaba.android.fastnetwork.core.FNResponse;

public class FNDownloadResponse extends FNResponse {

	/**
	 * Stays null unless setError is called with a value; toString then prints null.
	 */
	String mError;
	/**
	 * Defaults to 0 until setStatus is called.
	 */
	int mStatus;
	
	public FNDownloadResponse() {}
	
	public FNDownloadResponse setStatus(int status) {
		mStatus = status;
		return this;
	}
	
	public FNDownloadResponse setError(String string) {
		mError = string;
		return this;
	}
	
	public int getStatus() {
		return mStatus;
	}
	
	public String getError() {
		return mError;
	}
	
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append("FNDownloadResponse {status=").append(mStatus);
        stringBuilder.append(", error=").append(mError);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
