package com.alibaba.android.resourcelocator;

/**
 * Reads a resource URI. The getters are valid after digest returned true.
 */
public interface IUriProcessor {

    /**
     * @return true if the URI is one this processor handles
     */
    boolean digest(String url);

    int getResourceType();

    String getResourceName();

    String[] getFragments();

    String getParameter(String key);
}
