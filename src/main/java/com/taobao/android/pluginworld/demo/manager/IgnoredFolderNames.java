/*
 * Case-insensitive check of a folder name against the shared, mutable list. Null or empty names
 * are never ignored, and the list starts empty.
 */
package com.taobao.android.pluginworld.demo.manager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class IgnoredFolderNames {

    public static List<String> list = new ArrayList<>();

    public static boolean contains(String in) {
        boolean ret = false;
        if(!TextUtils.isEmpty(in)) {
            for (String one : list) {
                if (in.equalsIgnoreCase(one)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

}
