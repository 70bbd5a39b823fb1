/*
 * Runs download requests through an FNAsyncRequestEngine whose two native hooks start and cancel
 * downloads through CppBridge. Finish results pass straight to that async engine. Progress updates
 * are delivered here: the engine looks up the request's entry in the async engine's map and calls
 * onProgress on its callback.
 */
package com.alibaba.android.fastnetwork.download;

import com.alibaba.android.fastnetwork.common.FNAsyncRequestEngine;
import com.alibaba.android.fastnetwork.common.FNNetworkEntry;
import com.alibaba.android.fastnetwork.core.CppBridge;
import com.alibaba.android.fastnetwork.core.FNRequest;
import com.alibaba.android.fastnetwork.core.IFNNetworkCallback;
import com.alibaba.android.fastnetwork.utils.FNLog;

public class FNDownloadEngine {

	private static final String TAG = "FNDownloadEngine";
	
	FNAsyncRequestEngine mAsyncEngine;
	
	public FNDownloadEngine() {
		mAsyncEngine = new DownloadAsyncRequestEngine();
	}
	
	/**
	 * Async request
	 */
	public int asyncRequest(FNDownloadRequest downloadRequest,IFNDownloadAsyncCallback asyncCallback) {
		return mAsyncEngine.asyncRequest(downloadRequest,asyncCallback);
	}
	
	public void cancelRequest(int requestId) {
		mAsyncEngine.cancelRequest(requestId,false);
	}
	
	/**
	 * Download async finish callback
	 */
	public void onAsyncFinishCallback(int requestId, FNDownloadResponse response) { 
		mAsyncEngine.onAsyncFinishCallback(requestId,response);
	}
	
	public void onProgressCallback(int requestId, long receivedByte, long totalByte) {
		// An id missing from the map is logged and ignored, so progress for an unknown or
		// cancelled request is dropped.
		FNNetworkEntry networkEntry = mAsyncEngine.getAsyncEntryMap().get(requestId);
		if(networkEntry == null) {
			FNLog.d(TAG, "request:" + requestId + " is not exist or has canceled on progress");
			return;
		}
		
		IFNNetworkCallback asyncCallback = networkEntry.getNetworkCallback();
        // A null callback silently discards the update. A callback of any type other than
        // IFNDownloadAsyncCallback throws IllegalStateException.
        if(asyncCallback != null) {
        	if(!(asyncCallback instanceof IFNDownloadAsyncCallback)) {
        		throw new IllegalStateException("Expect FNMtopAsyncCallback class");
        	}
        	((IFNDownloadAsyncCallback)asyncCallback).onProgress(receivedByte, totalByte);
        }
	}
	
	class DownloadAsyncRequestEngine extends FNAsyncRequestEngine {

		@Override
		protected int nativeAsyncRequest(FNRequest request) {
			// The cast requires an FNDownloadRequest; any other FNRequest reaching this hook
			// throws ClassCastException.
			FNDownloadRequest downloadRequest = (FNDownloadRequest)request;
			// File path, URL and download type are passed in that order, and the native return
			// value is returned unchanged as the request id.
			int requestId = CppBridge.asyncDownloadRequest(
					downloadRequest.getFilePath(),	downloadRequest.getUrl(), downloadRequest.getDownloadType());
		    FNLog.d(TAG, "download native async requestId: " + requestId);
		    return requestId;
		}

		/**
		 * This is the engine's hook for cancelling on the native side; it passes the id straight
		 * to CppBridge.cancelDownloadRequest.
		 */
		@Override
		protected  void nativeCancelRequest(int requestId) {
		    FNLog.d(TAG, "download native cancel requestId: " + requestId);
			CppBridge.cancelDownloadRequest(requestId);
		}
	}
}
