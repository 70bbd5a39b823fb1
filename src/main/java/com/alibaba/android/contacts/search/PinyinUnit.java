package com.alibaba.android.contacts.search;

/**
 * One word of a name: a Chinese character with its pinyin readings, or a run of other characters
 * (up to the next space or Chinese character) that is matched by its own lowercase text.
 */
public class PinyinUnit {
    final int mStartPosition;
    final String mText;
    final String[] mPinyins;

    PinyinUnit(int startPosition, String text, String[] pinyins) {
        mStartPosition = startPosition;
        mText = text;
        mPinyins = pinyins;
    }
}
