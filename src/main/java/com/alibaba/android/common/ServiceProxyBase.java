package com.alibaba.android.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates each service once through createServiceDelegate and keeps it. Names it cannot create are
 * looked up in the parent proxy, which does the same up its own chain.
 */
public abstract class ServiceProxyBase implements ServiceProxy {

    private final ServiceProxy parent;
    private final Map<String, Object> services = new HashMap<String, Object>();
    private Context context;

    public ServiceProxyBase(ServiceProxy parent) {
        this.parent = parent;
    }

    /**
     * @return a new service for this name, or null if this proxy does not offer it
     */
    protected abstract Object createServiceDelegate(String name);

    @Override
    public synchronized Object getService(String name) {
        Object service = services.get(name);
        if (service == null) {
            service = createServiceDelegate(name);
            if (service != null) {
                services.put(name, service);
            } else if (parent != null) {
                service = parent.getService(name);
            }
        }
        return service;
    }

    @Override
    public void setApplicationContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }
}
