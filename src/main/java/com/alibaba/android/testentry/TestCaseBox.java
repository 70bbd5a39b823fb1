/*
 * Map from group name to TestGroup that keeps insertion order. Every stored value is a TestGroup,
 * because put wraps loose cases into groups and addGroup merges groups that share a name.
 */
package com.alibaba.android.testentry;

import android.text.TextUtils;

import java.util.LinkedHashMap;

/**
 * 存储分组后的用例
 *
 */
public class TestCaseBox extends LinkedHashMap<String, ITestCase> {

    /**
     * 在没有设置分组的情况下，所有的用例都会加入到这个分组里
     */
    private TestGroup baseGroup;

    @Override
    public ITestCase put(String key, ITestCase value) {
        // A null value is ignored, and the given value is returned rather than any earlier
        // mapping. A TestGroup value is stored under its own name, and key is ignored.
        if (value != null) {
            if (value instanceof TestGroup) {
                addGroup((TestGroup) value);

            } else {
                if (TextUtils.isEmpty(key)) {
                    // 没有设置分组，则加入基础分组
                    if (baseGroup == null) {
                        baseGroup = new TestGroup();
                        addGroup(baseGroup);
                    }
                    baseGroup.add(value);
                } else if (containsKey(key)) {
                    TestGroup group = (TestGroup) get(key);
                    group.add(value);
                } else {
                    TestGroup group = new TestGroup(key);
                    group.add(value);
                    addGroup(group);
                }
            }
        }

        return value;
    }

    public void addGroup(TestGroup group) {
        if (group != null) {
            if (containsKey(group.getName())) {
                TestGroup oldGroup = (TestGroup) get(group.getName());
                // Merging keeps the smaller index. An existing index 5 and an incoming 2 leave the
                // group at 2, with the incoming cases appended after the old ones.
                if (group.getIndex() < oldGroup.getIndex()) {
                    // 同名分组取较小的Index
                    oldGroup.setIndex(group.getIndex());
                }
                oldGroup.addAll(group);
            } else {
                super.put(group.getName(), group);
            }

        }

    }


}
