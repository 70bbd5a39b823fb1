/*
 * Turns a native call into a blocking request and response. syncRequest picks up the response that
 * onSyncFinishCallback stored under the id the native call returned, then removes that id. Any
 * failure becomes an error response built by the subclass: a rejected request, a non-positive id,
 * or no stored response.
 */
package com.alibaba.android.fastnetwork.common;

import com.alibaba.android.fastnetwork.core.FNRequest;
import com.alibaba.android.fastnetwork.core.FNResponse;
import com.alibaba.android.fastnetwork.utils.FNLog;

import java.util.Hashtable;

public abstract class FNSyncRequestEngine {
    protected Hashtable<Integer,FNNetworkEntry> mSyncEntryMaps
            = new Hashtable<Integer,FNNetworkEntry>();
    private final String TAG = "FNSyncRequestEngine";

    public FNResponse syncRequest(FNRequest request) {
        // The native call reports its result through onSyncFinishCallback before it returns.
        FNResponse response;
        int id;

        FNLog.d(TAG, "SyncRequest: " + request.toString());
        if (isLegalRequest(request)) {
            FNLog.d(TAG, "Start native syncRequest");
            id = nativeSyncRequest(request);
            if (id > 0) {
                try {
                    FNNetworkEntry entry;
                    // Both an entry and a response are required, and an entry with a null response
                    // is treated the same as a missing id.
                    if ((entry = mSyncEntryMaps.get(id)) != null
                            && entry.getResponse() != null) {
                        response = entry.getResponse();
                        FNLog.d(TAG,"SyncRequest finished");
                    } else {
                        response = generateDefaultErrorResponse(FNNetRes.SYNC_REQUEST_MAP_NO_ID_CODE, FNNetRes.SYNC_REQUEST_MAP_NO_ID_MSG + id);
                    }
                } finally {
                    // Removed in the finally block so a stored response never lingers in the
                    // table, even if building the error response throws.
                    mSyncEntryMaps.remove(id);
                }
            } else {
                FNLog.w(TAG, "SyncRequest error: " + id);
                response = generateDefaultErrorResponse(FNNetRes.NATIVE_REQUEST_ERROR_CODE, FNNetRes.NATIVE_REQUEST_ERROR_MSG + id);
            }
        } else {
            response = generateDefaultErrorResponse(FNNetRes.ILLEGAL_REQUEST_CODE, FNNetRes.ILLEGAL_REQUEST_MSG + request.toString());
        }
        return response;
    }

    public void onSyncFinishCallback(int requestId, FNResponse response) {
        FNLog.d(TAG, "OnSyncFinishCallback: requestId=" + requestId + ", response=" + response.toString());

        // Each finished call gets a fresh entry that holds only the response. An entry already
        // under this id is overwritten and logged.
        if (mSyncEntryMaps.put(requestId, new FNNetworkEntry().setResponse(response)) != null) {
            FNLog.e(TAG, "sync override same requestId:" + requestId + ", response:" + response.toString());
        }
    }

    public boolean isLegalRequest(FNRequest request) {
        return true;
    }

    protected abstract FNResponse generateDefaultErrorResponse(String codeStr, String msg);

    protected abstract int nativeSyncRequest(FNRequest request);
}
