/*
 * Accepts URLs with one fixed scheme and host, keeping the parsed URI and its path segments so the
 * later getters can read type, name and query parameters.
 */
package com.taobao.android.pluginworld.demo.plugin.resourcelocator;

import android.net.Uri;

import com.alibaba.android.resourcelocator.IUriProcessor;

import java.util.List;

public class UriProcessor implements IUriProcessor {

    Uri uri;
    List<String> pathFrags;

    @Override
    public boolean digest(String url) {
        try {
            uri = Uri.parse(url);
            // A missing scheme or host throws here and is caught, giving false; digest must
            // succeed before the getters are called.
            if (uri.getScheme().equals("test") && uri.getHost().equals("www.resource-host.example")) {
                pathFrags = uri.getPathSegments();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public int getResourceType() {
        return !pathFrags.get(0).equals("page") ? -1 : 0;
    }

    @Override
    public String getResourceName() {
        return pathFrags.get(1);
    }

    @Override
    public String[] getFragments() {
        return null;
    }

    @Override
    public String getParameter(String key) {
        return uri.getQueryParameter(key);
    }

}
