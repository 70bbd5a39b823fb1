/*
 * Callback that receives the chosen contacts as a list of any BaseContacts subtype.
 */
package com.alibaba.android.contacts.action;

import com.alibaba.android.contacts.data.BaseContacts;

import java.util.List;

public interface ISelectionListener {
    void onContactsSelected(List<? extends BaseContacts> selContacts);
}
