/*
 * Builds section data for a contacts list already sorted by sort key. The first character of each
 * sort key becomes the item's section letter, and an item is flagged as first when its letter
 * differs from the previous item's. The start position of every section is then derived by
 * counting items per letter and summing those counts in section order. getPositionForSection reads
 * these cached starts, and getSectionForPosition searches them; notifyDataChanged recomputes
 * everything for a new list.
 */
package com.alibaba.android.contacts.index;

import com.alibaba.android.contacts.data.BaseContacts;

import java.util.Arrays;
import java.util.List;

public class ContactsSectionIndexer<T extends BaseContacts> implements ISectionIndexer<T> {
    private static final String[] sDefaultSections =
            new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                    "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private String[] mSections;
    private int[] mPositions;
    private int mCount;

    public ContactsSectionIndexer(List<T> contacts) {
        if (contacts == null) {
            throw new NullPointerException("contacts cannot be null!");
        }

        mCount = contacts.size();
        mSections = sDefaultSections;
        calculateFirstItemAndPositions(contacts);
    }

    public ContactsSectionIndexer(List<T> contacts, String[] sections) {
        if (contacts == null || sections == null) {
            throw new NullPointerException("contacts or sections cannot be null!");
        }

        mCount = contacts.size();
        mSections = sections;
        calculateFirstItemAndPositions(contacts);
    }

    /**
     * The steps assume every sort key is non-null and non-empty, and that the list order matches
     * the section order.
     */
    private void calculateFirstItemAndPositions(List<T> contacts) {
        // An empty list or empty sections array leaves flags untouched and starts every section
        // at 0.
        if (contacts.size() == 0 || mSections.length == 0) {
            // A new int array holds zeros, so an empty list or an empty sections array makes every
            // section start at 0.
            mPositions = new int[mSections.length];
            return;
        }

        /* --- Calculate first item in each section --- */
        T firstItem = contacts.get(0);
        firstItem.setIsFirstItem(true);
        // The first item always starts a section. Every item's section letter is the first
        // character of its sort key.
        firstItem.setSectionIndex(firstItem.getItemSortKey().substring(0, 1));
        int i;
        for (i = 1; i < mCount; i++) {
            T item = contacts.get(i);
            item.setSectionIndex(item.getItemSortKey().substring(0, 1));
            char preIndex = contacts.get(i - 1).getSectionIndex().charAt(0);
            char curIndex = item.getSectionIndex().charAt(0);

            if (curIndex != preIndex) {
                item.setIsFirstItem(true);
            } else {
                item.setIsFirstItem(false);
            }
        }

        /* --- Calculate and cache position in each section --- */
        int secLen = mSections.length;
        // The largest first character among the sections sizes the per-letter count array, which
        // is indexed directly by char.
        char maxChar = mSections[secLen - 1].charAt(0);
        for (i = secLen - 2; i >= 0; i--) {
            if (mSections[i].charAt(0) > maxChar) {
                maxChar = mSections[i].charAt(0);
            }
        }

        int[] eachSectionCounts = new int[maxChar + 1];
        for (T item : contacts) {
            char firstChar = item.getSectionIndex().charAt(0);
            eachSectionCounts[firstChar]++;
        }

        mPositions = new int[secLen];
        Arrays.fill(mPositions, -1);

        // Section 0 always starts at 0. With sections #, A, B, C and sort keys starting A, A, C,
        // the counts are A = 2 and C = 1, which gives starts of 0, 0, 0 and 2: an empty section
        // reuses the previous section's start.
        mPositions[0] = 0;
        int position = eachSectionCounts[mSections[0].charAt(0)];
        for (i = 1; i < secLen; i++) {
            int count = eachSectionCounts[mSections[i].charAt(0)];
            if (count > 0) {
                mPositions[i] = position;
            } else {
                mPositions[i] = mPositions[i - 1];
            }

            // The running total grows even for empty sections, so later starts stay cumulative and
            // the array never decreases, which the binary search in getSectionForPosition relies
            // on.
            position += count;
        }
    }

    @Override
    public void notifyDataChanged(List<T> contacts) {
        if (contacts == null) {
            throw new NullPointerException("contacts cannot be null!");
        }

        // The sections array is kept, and only the count and positions are rebuilt from the new
        // list.
        mCount = contacts.size();
        calculateFirstItemAndPositions(contacts);
    }

    @Override
    public String[] getSections() {
        return mSections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= mSections.length) {
            return -1;
        }

        return mPositions[sectionIndex];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mCount) {
            return -1;
        }

        // A miss returns -(insertion point) - 1, so -index - 2 yields the last section whose start
        // lies before the position. For starts 0, 0, 0, 2 and position 3, binarySearch returns -5,
        // and 5 - 2 gives section 3.
        int index = Arrays.binarySearch(mPositions, position);

        return index >= 0 ? index : -index - 2;
    }
}
