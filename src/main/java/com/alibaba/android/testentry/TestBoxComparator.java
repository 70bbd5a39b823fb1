/*
 * Orders box entries by their group's index, ascending. For indices 3 and 5, 5-3>0 gives -1, so
 * index 3 comes first.
 */
package com.alibaba.android.testentry;

import java.util.Comparator;
import java.util.Map;

/**
 * 用户测试工具箱按照Index排序
 */
public class TestBoxComparator implements Comparator<Map.Entry<String, ITestCase>> {
    public int compare(Map.Entry<String, ITestCase> t1, Map.Entry<String, ITestCase> t2) {

        int t1TopIndex = t1.getValue().getIndex();
        int t2TopIndex = t2.getValue().getIndex();

        return t2TopIndex - t1TopIndex == 0 ? 0 : (t2TopIndex - t1TopIndex > 0 ? -1 : 1);
    }

}
