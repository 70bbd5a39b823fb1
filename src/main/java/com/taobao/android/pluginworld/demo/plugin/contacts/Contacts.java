/*
 * Holds a contact's name and one phone number, plus the state a search leaves on it: which field
 * matched, where the match starts, the matched keywords and the name's pinyin units.
 * mSearchComparator orders results by that state, while equals and hashCode use only name and
 * number.
 */
package com.taobao.android.pluginworld.demo.plugin.contacts;

import android.graphics.Bitmap;

import com.alibaba.android.contacts.data.BaseContacts;
import com.alibaba.android.contacts.search.PinyinUnit;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One phone number of a contact, with what the last search matched in it. Two entries are equal
 * when name and number are.
 */
public class Contacts extends BaseContacts {
    /**
     * Declaration order is the order mSearchComparator uses, so NULL, the default, sorts ahead of
     * Name and Number.
     */
    public enum SearchType {
        NULL,
        Name,
        Number,
    }

    /**
     * Search results: name matches before number matches, then the earlier match, then sort key.
     */
    public static final Comparator<Contacts> mSearchComparator = new Comparator<Contacts>() {
        @Override
        public int compare(Contacts lhs, Contacts rhs) {
            if (lhs.mSearchType != rhs.mSearchType) {
                return lhs.mSearchType.compareTo(rhs.mSearchType);
            }
            if (lhs.mMatchStartIndex != rhs.mMatchStartIndex) {
                // Compared rather than subtracted: a start of 0 against 2 gives -1, so the earlier
                // match sorts first.
                return lhs.mMatchStartIndex < rhs.mMatchStartIndex ? -1 : 1;
            }
            return lhs.compareTo(rhs);
        }
    };

    private final String mName;
    private final String mPhoneNumber;
    private Bitmap mPhoto;
    private SearchType mSearchType = SearchType.NULL;
    private final List<PinyinUnit> mNamePinyinUnits = new ArrayList<PinyinUnit>();
    /**
     * One final buffer that setMatchKeywords and clearMatchKeywords edit in place, so a buffer got
     * from getMatchKeywords shows later changes.
     */
    private final StringBuffer mMatchKeywords = new StringBuffer();
    private int mMatchStartIndex = -1;
    private boolean mSelected;

    public Contacts(String name, String phoneNumber) {
        mName = name;
        mPhoneNumber = phoneNumber;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public Bitmap getPhoto() {
        return mPhoto;
    }

    public void setPhoto(Bitmap photo) {
        mPhoto = photo;
    }

    /**
     * Returns the live list for callers to fill; nothing here replaces it.
     */
    public List<PinyinUnit> getNamePinyinUnits() {
        return mNamePinyinUnits;
    }

    public SearchType getSearchType() {
        return mSearchType;
    }

    public void setSearchType(SearchType searchType) {
        mSearchType = searchType;
    }

    public StringBuffer getMatchKeywords() {
        return mMatchKeywords;
    }

    public void setMatchKeywords(String keywords) {
        mMatchKeywords.delete(0, mMatchKeywords.length()).append(keywords);
    }

    public void clearMatchKeywords() {
        mMatchKeywords.delete(0, mMatchKeywords.length());
    }

    public void setMatchStartIndex(int index) {
        mMatchStartIndex = index;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Contacts)) {
            return false;
        }
        Contacts other = (Contacts) o;
        // Photo, search state and selection are ignored, so entries that differ only there are
        // equal. A null name or number matches only null.
        return equal(mName, other.mName) && equal(mPhoneNumber, other.mPhoneNumber);
    }

    @Override
    public int hashCode() {
        // Matches equals: 31 times the name hash plus the number hash, with null counting as 0.
        return (mName == null ? 0 : mName.hashCode()) * 31
                + (mPhoneNumber == null ? 0 : mPhoneNumber.hashCode());
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
