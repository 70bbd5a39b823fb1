package com.alibaba.android.fastnetwork.core;

/**
 * Base type for callback
 *
 */
public interface IFNNetworkCallback {

    // Marker interface
}
