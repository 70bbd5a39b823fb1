/*
 * Base list adapter for contacts: it holds the contacts list, inflates each row from the layout
 * named by the themed contactsListItemLayout attribute, shows a row's section header only when the
 * row is the first of its section, and leaves the rest of the row to subclasses through
 * configItemView. SectionIndexer calls go to an ISectionIndexer that is created lazily from the
 * current data when none was set. notifyDataSetChanged refreshes that indexer with the data before
 * the list redraws, except in search mode.
 */
package com.alibaba.android.contacts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alibaba.android.contacts.data.BaseContacts;
import com.alibaba.android.contacts.index.ContactsSectionIndexer;
import com.alibaba.android.contacts.index.ISectionIndexer;

import java.util.List;

public abstract class BaseContactsAdapter<T extends BaseContacts> extends BaseAdapter implements SectionIndexer {
    protected Context mContext;
    protected List<T> mContactsData;
    protected boolean mInSearchMode = false;
    protected int mItemLayoutResId;

    protected ISectionIndexer mIndexer;

    /**
     * Caches child views per row in a SparseArray kept as the row view's tag, so findViewById runs
     * once per id per row; the row's tag must be unset or already this SparseArray, or the cast
     * fails.
     */
    protected static class ViewHolder {
        private ViewHolder() { }

        @SuppressWarnings("unchecked")
        public static <T extends View> T get(View convertView, int id) {
            SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
            if(viewHolder == null) {
                viewHolder = new SparseArray<View>();
                convertView.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            if(childView == null)
            {
                childView = convertView.findViewById(id);
                viewHolder.put(id, childView);
            }
            return (T) childView;
        }
    }

    /**
     * Reads the row layout from mainListViewStyle through a themed context; if the theme does not
     * set contactsListItemLayout, mItemLayoutResId is 0 and inflating a row would fail.
     */
    public BaseContactsAdapter(Context context) {
        mContext = new ContextThemeWrapper(context, R.style.mainListViewStyle);
        TypedArray array = mContext.obtainStyledAttributes(null, R.styleable.mainListTheme);
        mItemLayoutResId = array.getResourceId(R.styleable.mainListTheme_contactsListItemLayout, 0);
        array.recycle();
    }

    /**
     * The list is stored by reference, so callers change it in place and then call
     * notifyDataSetChanged to rebuild sections and redraw.
     */
    public BaseContactsAdapter(Context context, List<T> data) {
        this(context);
        mContactsData = data;
    }

    @Override
    public int getCount() {
        return mContactsData == null ? 0 : mContactsData.size();
    }

    @Override
    public BaseContacts getItem(int position) {
        return mContactsData == null ? null : mContactsData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Final so subclasses customise rows only through configSectionView and configItemView;
     * recycled rows are reused without reinflating, and the section header is set before the item
     * so both are refreshed on every bind.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        BaseContacts data = getItem(position);
        if(convertView == null) {
            convertView = View.inflate(mContext, mItemLayoutResId, null);
        }
        configSectionView(data, convertView, position);
        configItemView(data, convertView, position);
        return convertView;
    }

    /**
     * In search mode the indexer is not refreshed, so sections keep describing the last list seen
     * outside search mode.
     */
    @Override
    public void notifyDataSetChanged() {
        if(mIndexer != null && !mInSearchMode)
        {
            mIndexer.notifyDataChanged(mContactsData);
        }
        super.notifyDataSetChanged();
    }

    public void setSectionIndexer(ISectionIndexer mIndexer) {
        this.mIndexer = mIndexer;
    }

    public void setInSearchMode(boolean mInSearchMode) {
        this.mInSearchMode = mInSearchMode;
    }

    public boolean isInSearchMode() {
        return mInSearchMode;
    }

    protected abstract void configItemView(BaseContacts data, View convertView, int position);

    /**
     * Rows whose layout lacks the section TextView are left untouched; GONE, not INVISIBLE, frees
     * the header's space on rows that are not the first of their section.
     */
    protected void configSectionView(BaseContacts data, View convertView, int position) {
        TextView sectionTv = ViewHolder.get(convertView, R.id.contacts_list_item_section_tv);
        if(sectionTv != null) {
            if(data.getIsFirstItem()) {
                sectionTv.setVisibility(View.VISIBLE);
                sectionTv.setText(data.getSectionIndex());
            } else {
                sectionTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The lazily created indexer is built from mContactsData as it is at that moment and is later
     * refreshed only through notifyDataSetChanged.
     */
    protected SectionIndexer checkIndexerNotNull() {
        if(mIndexer == null)
        {
            mIndexer = new ContactsSectionIndexer<>(mContactsData);
        }
        return mIndexer;
    }

    @Override
    public Object[] getSections() {
        checkIndexerNotNull();
        return mIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int section) {
        checkIndexerNotNull();
        return mIndexer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        checkIndexerNotNull();
        return mIndexer.getSectionForPosition(position);
    }
}
