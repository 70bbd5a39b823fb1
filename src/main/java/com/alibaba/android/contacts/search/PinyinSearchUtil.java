package com.alibaba.android.contacts.search;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Matches a search text against a name: as a plain substring (ignoring case), or through the
 * pinyin of its words, each word given by its full pinyin or by its initial, the last one also by
 * the start of its pinyin ("zs", "zhangsan", "zhangs", "zsan" all find 张三).
 */
public class PinyinSearchUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Splits name into its words; units is emptied first.
     */
    public static void chineseStringToPinyinUnit(String name, List<PinyinUnit> units) {
        units.clear();
        if (name == null) {
            return;
        }
        int runStart = -1;
        for (int i = 0; i <= name.length(); i++) {
            char c = i < name.length() ? name.charAt(i) : ' ';
            String[] pinyins = toPinyins(c);
            if (pinyins != null || Character.isWhitespace(c)) {
                if (runStart >= 0) {
                    String run = name.substring(runStart, i);
                    units.add(new PinyinUnit(runStart, run, new String[]{run.toLowerCase(Locale.ROOT)}));
                    runStart = -1;
                }
                if (pinyins != null) {
                    units.add(new PinyinUnit(i, String.valueOf(c), pinyins));
                }
            } else if (runStart < 0) {
                runStart = i;
            }
        }
    }

    /**
     * On a match, keyword gets the matched part of name and true is returned.
     */
    public static boolean matchPinyinUnits(List<PinyinUnit> units, String name, String search,
            StringBuffer keyword) {
        if (name == null || search == null || search.length() == 0) {
            return false;
        }
        int len = search.length();
        for (int i = 0; i + len <= name.length(); i++) {
            if (name.regionMatches(true, i, search, 0, len)) {
                keyword.append(name, i, i + len);
                return true;
            }
        }
        String s = search.toLowerCase(Locale.ROOT);
        for (int u = 0; u < units.size(); u++) {
            int end = match(units, u, s);
            if (end >= 0) {
                keyword.append(name, units.get(u).mStartPosition, end);
                return true;
            }
        }
        return false;
    }

    /**
     * Matches rest from unit u on; gives the end of the matched text in the name, or -1.
     */
    private static int match(List<PinyinUnit> units, int u, String rest) {
        if (u >= units.size()) {
            return -1;
        }
        PinyinUnit unit = units.get(u);
        for (String pinyin : unit.mPinyins) {
            if (pinyin.startsWith(rest)) {
                return unit.mStartPosition + Math.min(rest.length(), unit.mText.length());
            }
        }
        for (String pinyin : unit.mPinyins) {
            int end = rest.startsWith(pinyin) ? match(units, u + 1, rest.substring(pinyin.length())) : -1;
            if (end < 0 && rest.charAt(0) == pinyin.charAt(0)) {
                end = match(units, u + 1, rest.substring(1));
            }
            if (end >= 0) {
                return end;
            }
        }
        return -1;
    }

    /**
     * The distinct readings of a Chinese character, or null for any other character.
     */
    private static String[] toPinyins(char c) {
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (pinyins == null || pinyins.length == 0) {
                return null;
            }
            Set<String> distinct = new LinkedHashSet<String>();
            for (String pinyin : pinyins) {
                distinct.add(pinyin);
            }
            return distinct.toArray(new String[distinct.size()]);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
