/*
 * Binds Contacts rows for a contacts list through overrides of the BaseContactsAdapter section and
 * item hooks. Rows that came from a search hide their section header and color the part of the
 * name or number that matched. The highlight uses the search type and keywords that
 * ContactsLoader.doSearch stores on each contact. A flag set through setIsSelectedType decides
 * whether each row also shows a CheckBox that mirrors the contact's selected state.
 */
package com.taobao.android.pluginworld.demo.plugin.contacts;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.contacts.BaseContactsAdapter;
import com.alibaba.android.contacts.data.BaseContacts;
import com.taobao.android.pluginworld.demo.R;

import java.util.List;

public class ContactsListAdapter extends BaseContactsAdapter<Contacts> {
    /**
     * False by default; when false, configItemView leaves the CheckBox's visibility as it is.
     */
    private boolean mIsSelectedType;

    public ContactsListAdapter(Context context) {
        super(context);
    }

    public ContactsListAdapter(Context context, List<Contacts> data) {
        super(context, data);
    }

    /**
     * 设置是否是选择联系人列表
     *
     * @param isSelectedType 是否是选择联系人列表
     */
    public void setIsSelectedType(boolean isSelectedType) {
        mIsSelectedType = isSelectedType;
    }

    /**
     * 显示section
     */
    @Override
    protected void configSectionView(BaseContacts item, View convertView, int position) {
        // The adapter is typed to Contacts, so the cast assumes every item is one; any other
        // BaseContacts would throw ClassCastException.
        Contacts contacts = (Contacts) item;
        // Search results (type Name or Number) are shown as one flat list without group headers;
        // only contacts whose type is NULL get the base section view.
        if (contacts.getSearchType() != Contacts.SearchType.NULL) {
            TextView sectionTv = ViewHolder.get(convertView, R.id.contacts_list_item_section_tv);
            sectionTv.setVisibility(View.GONE);
        } else {
            super.configSectionView(item, convertView, position);
        }
    }

    /**
     * 显示列表项
     */
    @Override
    protected void configItemView(BaseContacts item, View convertView, int position) {
        Contacts contacts = (Contacts) item;
        // 图像显示
        ImageView headImg = ViewHolder.get(convertView, R.id.head_photo_img);
        Bitmap photo = contacts.getPhoto();
        // A null photo, which loadContacts stores for contacts without a picture, shows the
        // default head image; this also replaces any bitmap left on a recycled row.
        if (photo != null) {
            headImg.setImageBitmap(photo);
        } else {
            headImg.setImageResource(R.drawable.contact_default_head);
        }
        // 姓名和电话号码显示
        TextView nameTv = ViewHolder.get(convertView, R.id.name_tv);
        TextView numberTv = ViewHolder.get(convertView, R.id.phone_number_tv);

        // The search type picks which field gets the highlight, and the other field is set as
        // plain text.
        switch (contacts.getSearchType()) {
            case Name:
                showHighlightText(nameTv, contacts.getName(), contacts.getMatchKeywords().toString());
                numberTv.setText(contacts.getPhoneNumber());
                break;
            case Number:
                nameTv.setText(contacts.getName());
                showHighlightText(numberTv, contacts.getPhoneNumber(), contacts.getMatchKeywords().toString());
                break;
            default:
                nameTv.setText(contacts.getName());
                numberTv.setText(contacts.getPhoneNumber());
                break;
        }

        // 多选时显示CheckBox
        if (mIsSelectedType) {
            CheckBox checkBox = ViewHolder.get(convertView, R.id.checkBox);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(contacts.isSelected());
        }
    }

    /**
     * 高亮显示匹配的联系人
     *
     * @param tv            文本框
     * @param baseText      原始文本
     * @param highlightText 需要高亮显示的文本
     */
    private void showHighlightText(TextView tv, String baseText, String highlightText) {
        // Only the first occurrence is colored. For example, number "13800001234" with keyword
        // "800" gives index 2 and a span over characters 2 to 4. A keyword that is not a literal
        // substring falls back to plain text.
        int index = baseText.indexOf(highlightText);
        if (index < 0) {
            // 没有找到
            tv.setText(baseText);
        } else {
            int len = highlightText.length();
            int color = mContext.getResources().getColor(R.color.search_highlight_text_color);
            SpannableString textStr = new SpannableString(baseText);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
            // edge.
            textStr.setSpan(new ForegroundColorSpan(color), index, index + len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(textStr);
        }
    }
}
