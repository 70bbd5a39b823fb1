/*
 * Generic callback that reports either loaded contacts or a failure, each tagged with the
 * LoaderType of the request.
 */
package com.alibaba.android.contacts.data;

import java.util.List;

public interface ILoaderCallback<T extends BaseContacts> {

    public void onContactsLoadSuccess(List<T> contacts, ILoaderListener.LoaderType type);

    public void onContactsLoadFailed(ILoaderListener.LoaderType type);
}
