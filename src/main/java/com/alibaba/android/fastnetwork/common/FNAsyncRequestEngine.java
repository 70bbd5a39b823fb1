/*
 * Tracks asynchronous requests from submission to native completion. asyncRequest passes a request
 * to the subclass's native call and, for a positive id, stores the request and callback in a table
 * keyed by that id. onAsyncFinishCallback later looks up the id, runs the callback and drops the
 * entry, while cancelRequest can drop it early. Each single get, put or remove on the Hashtable is
 * synchronized on the table.
 */
package com.alibaba.android.fastnetwork.common;

import com.alibaba.android.fastnetwork.core.FNRequest;
import com.alibaba.android.fastnetwork.core.FNResponse;
import com.alibaba.android.fastnetwork.core.IFNAsyncCallback;
import com.alibaba.android.fastnetwork.core.IFNNetworkCallback;
import com.alibaba.android.fastnetwork.utils.FNLog;

import java.util.Hashtable;

public abstract class FNAsyncRequestEngine {
    //region async request
    protected Hashtable<Integer,FNNetworkEntry> mAsyncEntryMaps = new Hashtable<>();
    private static final String TAG = "FNAsyncRequestEngine";

    public int asyncRequest(FNRequest request, IFNAsyncCallback callback) {
        // A positive id is kept with its callback until the native layer reports the result;
        // any other id is handed back to the caller as an error code.
        FNLog.d(TAG, "asyncRequest " + request.toString());
        int id;
        if (isLegalRequest(request)) {
            FNLog.d(TAG, "start asyncRequest");
            id = nativeAsyncRequest(request);
            FNLog.d(TAG, "ayncRequest id : " + id);
            if (id > 0) {
                FNNetworkEntry entry = new FNNetworkEntry().setRequest(request)
                        .setNetworkCallback(callback);

                // A non-null result means an entry still held this id and is now replaced, so the
                // earlier callback will never fire.
                if (mAsyncEntryMaps.put(id, entry) != null) {
                    FNLog.e(TAG,"async override the same requestId:" + id + ", request:"
                            + request.toString());
                }
            }
        } else {
            FNLog.w(TAG,"illegal request");
            id = FNNetRes.ALI_ILLEGAL_REQUEST;
        }
        return id;
    }

    public void cancelRequest(int requestId, boolean removeId) {
        nativeCancelRequest(requestId);
        FNLog.d(TAG, "native cancel request :" + requestId);

        // With removeId false the entry stays, so a finish callback that still arrives for this id
        // is delivered.
        if (removeId) {
            if (mAsyncEntryMaps.remove(requestId) != null) {
                FNLog.d(TAG, "remove request from map by id :" + requestId);
            }
        }
    }

    protected abstract int nativeAsyncRequest(FNRequest request);
    protected abstract void nativeCancelRequest(int requestId);


    /**
     * Accepts everything by default. A subclass can override this to reject a request, which then
     * gets ALI_ILLEGAL_REQUEST without any native call.
     */
    public boolean isLegalRequest(FNRequest request) {
        return true;
    }

    public void onAsyncFinishCallback(int requestId, final FNResponse response) {
        FNLog.d(TAG, "onAsyncFinishCallback: requestId=" + requestId + ", response:"
                + response.toString());

        // The finally block drops the entry on every path, including a null callback or the wrong
        // callback type, so each registration is delivered at most once.
        try {
            FNNetworkEntry entry = mAsyncEntryMaps.get(requestId);
            if (entry == null) {
                FNLog.w(TAG, "request:" + requestId + " is not exist or has canceled");
                return;
            }
            final IFNNetworkCallback callback = entry.getNetworkCallback();
            if (callback == null) {
                return;
            }
            if (callback instanceof IFNAsyncCallback) {
                ((IFNAsyncCallback)callback).onCallback(response);
            } else {
                throw new IllegalStateException("Expect FNAsyncCallback class");
            }
        } finally {
            mAsyncEntryMaps.remove(requestId);
        }
    }

    public Hashtable<Integer, FNNetworkEntry> getAsyncEntryMap() {
        return mAsyncEntryMaps;
    }

    //endregion
}
