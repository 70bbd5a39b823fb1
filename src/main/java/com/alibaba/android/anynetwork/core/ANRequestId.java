package com.alibaba.android.anynetwork.core;

/**
 * The id of an async request; idObj is whatever the answering service needs to cancel it.
 */
public class ANRequestId {
    public Object idObj;

    public ANRequestId(Object idObj) {
        this.idObj = idObj;
    }
}
