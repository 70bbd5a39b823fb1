/*
 * Builds and shows a titleless dialog that lists strings and reports a row tap to an
 * IActionListener. The Builder reads the dialog and row layouts from the theme when it is
 * constructed, collects items, title, position and listener through chained setters, and show()
 * inflates a fresh dialog from them. A tapped row is forwarded to the listener together with the
 * stored position, and the dialog is then dismissed.
 */
package com.alibaba.android.contacts.action;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.contacts.R;

public class PopupListDialog extends Dialog {
    private PopupListDialog(Context context) {
        super(context);
    }

    /**
     * Both the dialog constructor and create() are private, so show() is the only way to build and
     * display a dialog.
     */
    public static class Builder {
        private Context mContext;
        private int mLayoutResId;
        private int mItemLayoutResId;
        private String[] mItemsData;
        private IActionListener mActionListener;
        private String mTitle;
        /**
         * Caller-chosen value handed back unchanged as the position argument of
         * onPopUpDialogItemSelected; it stays 0 unless setPosition is called.
         */
        private int mPosition;

        public Builder(Context context) {
            mContext = context;
            // Layouts come from the theme's dialogListStyle, and an attribute the theme lacks
            // resolves to 0. The TypedArray must be recycled once both ids are read.
            TypedArray a = mContext.obtainStyledAttributes(null,
                    R.styleable.listDialogTheme,
                    R.attr.dialogListStyle,
                    0);

            mLayoutResId = a.getResourceId(
                    R.styleable.listDialogTheme_dialogListLayout,
                    0
            );
            mItemLayoutResId = a.getResourceId(
                    R.styleable.listDialogTheme_dialogListItemLayout,
                    0
            );
            a.recycle();
        }

        public Builder setItems(String[] itemsData) {
            mItemsData = itemsData;
            return this;
        }

        public Builder setActionListener(IActionListener listener) {
            mActionListener = listener;
            return this;
        }

        private PopupListDialog create() {
            final PopupListDialog dialog = new PopupListDialog(mContext);
            // Android requires window features to be requested before content is added, so this
            // call must stay ahead of addContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View contentView = View.inflate(mContext, mLayoutResId, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            // The list and the title view are looked up by fixed ids, and each is skipped when the
            // inflated layout lacks it.
            ListView lv = (ListView) contentView.findViewById(R.id.contacts_dialog_list_view);

            if (lv != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                        mItemLayoutResId,
                        R.id.contacts_dialog_list_item_tv,
                        mItemsData);

                lv.setAdapter(adapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The listener receives mPosition first and the tapped row second, and the
                        // dialog is dismissed only after the listener returns.
                        mActionListener.onPopUpDialogItemSelected(dialog, mPosition, position);
                        dialog.dismiss();
                    }
                });
            }

            if (mTitle != null) {
                TextView titleTv = (TextView) contentView.findViewById(R.id.contacts_dialog_title_tv);
                if (titleTv != null) {
                    titleTv.setText(mTitle);
                }
            }

            return dialog;
        }

        public Builder setPosition(int position) {
            mPosition = position;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Every call inflates a new dialog, so one builder can show several dialogs with the same
         * settings.
         */
        public void show() {
            PopupListDialog dialog = create();
            dialog.show();
        }
    }
}
