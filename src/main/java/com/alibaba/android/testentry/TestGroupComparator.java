/*
 * Sorts the cases inside a group by index, ascending. Index 1 precedes index 4 because 4-1>0
 * yields -1.
 */
package com.alibaba.android.testentry;

import java.util.Comparator;

/**
 * 按用例的Index从小到大排序
 *
 */
public class TestGroupComparator implements Comparator<ITestCase> {

    public int compare(ITestCase t1, ITestCase t2) {
        return t2.getIndex() - t1.getIndex() == 0 ? 0 : (t2.getIndex() - t1.getIndex() > 0 ? -1 : 1);
    }
}
