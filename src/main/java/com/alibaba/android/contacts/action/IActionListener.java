/*
 * Callbacks for a popup dialog row choice, which receives the dialog, a caller-set position and
 * the chosen row, and for list item clicks.
 */
package com.alibaba.android.contacts.action;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

public interface IActionListener {
    void onPopUpDialogItemSelected(Dialog dialog, int position, int selPos);

    void onContactsItemClick(final ListView lv, final View v, final int position);
}
