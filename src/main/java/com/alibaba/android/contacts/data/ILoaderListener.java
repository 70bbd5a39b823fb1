/*
 * Starts loading contacts for a context, a filter string and a Normal or Search type, and reports
 * the result to an ILoaderCallback.
 */
package com.alibaba.android.contacts.data;

import android.content.Context;

public interface ILoaderListener {

    public static enum LoaderType {
        Normal,
        Search,
    }

    public void startLoadContacts(Context context,
                                  ILoaderCallback callback,
                                  String filter,
                                  LoaderType loaderType);
}
