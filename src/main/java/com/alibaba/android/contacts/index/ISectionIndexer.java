/*
 * Android SectionIndexer that can recompute its section data when given a new contacts list.
 */
package com.alibaba.android.contacts.index;

import android.widget.SectionIndexer;

import com.alibaba.android.contacts.data.BaseContacts;

import java.util.List;

public interface ISectionIndexer<T extends BaseContacts> extends SectionIndexer {

    public void notifyDataChanged(List<T> contacts);
}
