/*
 * Base contact model holding a sort key plus a section letter and a first-of-section flag, which
 * ContactsSectionIndexer fills in from the sort key.
 */
package com.alibaba.android.contacts.data;

public class BaseContacts implements Comparable<BaseContacts> {
    private String mSectionIndex;
    private String mItemSortKey;
    private boolean mIsFirstItem;

    public void setItemSortKey(String sortKey) {
        mItemSortKey = sortKey;
    }

    public void setIsFirstItem(boolean isFirst) {
        mIsFirstItem = isFirst;
    }

    public void setSectionIndex(String index) {
        mSectionIndex = index;
    }

    public String getItemSortKey() {
        return mItemSortKey;
    }

    public String getSectionIndex() {
        return mSectionIndex;
    }

    public boolean getIsFirstItem() {
        return mIsFirstItem;
    }

    /**
     * Orders by sort key. A null key sorts before any non-null key, two null keys compare equal,
     * and a null argument counts as smaller than this.
     */
    @Override
    public int compareTo(BaseContacts another) {
        if (another == null || another.mItemSortKey == null) {
            return another != null && mItemSortKey == null ? 0 : 1;
        }

        if (mItemSortKey == null) {
            return -1;
        }

        return mItemSortKey.compareTo(another.mItemSortKey);
    }
}
