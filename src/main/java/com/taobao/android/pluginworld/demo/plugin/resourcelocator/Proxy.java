/*
 * Resource locator proxy that hands out one intent builder and one URI processor, each created on
 * first request and reused afterwards.
 */
package com.taobao.android.pluginworld.demo.plugin.resourcelocator;

import android.content.Context;

import com.alibaba.android.resourcelocator.BaseProxy;
import com.alibaba.android.resourcelocator.IIntentBuilder;
import com.alibaba.android.resourcelocator.IUriProcessor;

public class Proxy extends BaseProxy {

    private IIntentBuilder intentBuilder;
    private IUriProcessor uriProcessor;


    public Proxy(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public IIntentBuilder getIntentBuilder() {
        intentBuilder = intentBuilder != null ? intentBuilder : new IntentBuilder();
        return intentBuilder;
    }

    @Override
    public IUriProcessor getUriProcessor() {
        // Reuse means each digest on the shared processor replaces the URI the getters read from
        // the previous one.
        uriProcessor = uriProcessor != null ? uriProcessor : new UriProcessor();
        return uriProcessor;
    }

}
