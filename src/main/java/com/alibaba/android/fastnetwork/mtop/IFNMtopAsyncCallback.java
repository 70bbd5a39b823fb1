package com.alibaba.android.fastnetwork.mtop;

import com.alibaba.android.fastnetwork.core.IFNAsyncCallback;

/**
 * Callback to handle mtop async response.
 */
public interface IFNMtopAsyncCallback extends IFNAsyncCallback {
}
