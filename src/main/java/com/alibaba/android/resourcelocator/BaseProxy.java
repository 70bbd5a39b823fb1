package com.alibaba.android.resourcelocator;

import android.content.Context;

/**
 * An app's link to the resource locator: the URI processor that reads a resource URI and the
 * intent builder that turns what it read into an Intent.
 */
public abstract class BaseProxy {

    protected final Context applicationContext;

    public BaseProxy(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public abstract IIntentBuilder getIntentBuilder();

    public abstract IUriProcessor getUriProcessor();
}
