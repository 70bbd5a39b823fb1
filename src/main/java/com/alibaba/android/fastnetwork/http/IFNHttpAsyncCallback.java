package com.alibaba.android.fastnetwork.http;

import com.alibaba.android.fastnetwork.core.IFNAsyncCallback;

/**
 * Callback to handle http async response.
 */
public interface IFNHttpAsyncCallback extends IFNAsyncCallback {
}
