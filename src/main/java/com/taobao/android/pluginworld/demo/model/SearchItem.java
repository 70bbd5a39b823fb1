/*
 * Wraps a Plugin so search can show its "name description" title and test it against a query.
 */
package com.taobao.android.pluginworld.demo.model;

import com.taobao.android.pluginworld.Plugin;

import java.io.Serializable;

public class SearchItem implements Serializable {
    public Plugin p;

    public SearchItem() {
    }

    public SearchItem(Plugin p) {
        this.p = p;
    }

    public String getTitle() {
        return p.name() + " " + p.getDescription();
    }

    /**
     * True when the name starts with the query ignoring case, or when the description contains the
     * query with case kept.
     */
    public boolean match(String query) {
        return p.name().toLowerCase().startsWith(query.toLowerCase()) || p.getDescription().contains(query);
    }
}
