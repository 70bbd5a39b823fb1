/*
 * Builds the ordered box of test cases. Classes under the given package that carry an enabled
 * UITestCase annotation are instantiated through their no-argument constructor, given the
 * annotation's index and the shared cache, and wrapped in a group named by the annotation. Groups
 * with the same name merge in TestCaseBox and end with the lowest index among their members. The
 * groups are then sorted by index, each group's cases are sorted by index, and the result is
 * copied into a fresh box whose insertion order is that sorted order.
 */
package com.alibaba.android.testentry;

import android.content.Context;

import com.alibaba.android.testentry.annotation.UITestCase;
import com.alibaba.android.testentry.utils.ClassFinder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TestCaseHelper {


    /**
     * 初始化所有用例
     */
    public static TestCaseBox createTestCases(Context context, String testcasePackage, HashMap<String, Object> sharedCache) {
        // LinkedHashMap按所Put的先后顺序保证有序
        TestCaseBox box = new TestCaseBox();

        //注册本APP特别注解的测试用例
        List<Class> classes = ClassFinder.getClassesAnnotatedWith(context, testcasePackage, UITestCase.class);

        Iterator it = classes.iterator();
        while (it.hasNext()) {
            Class clazz = (Class) it.next();
            Annotation annotation = clazz.getAnnotation(UITestCase.class);
            if (annotation instanceof UITestCase) {
                UITestCase uiTestCase = (UITestCase) annotation;
                if (uiTestCase.isOn()) {
                    TestGroup functionGroup = new TestGroup(uiTestCase.groupName());
                    functionGroup.setIndex(uiTestCase.index());
                    // 实例化并对功能进行分组
                    try {
                        Constructor cons = clazz.getDeclaredConstructor();
                        if (cons != null) {
                            ITestCase testCase = (ITestCase) cons.newInstance();
                            testCase.setIndex(uiTestCase.index());
                            testCase.setSharedCache(sharedCache);
                            functionGroup.add(testCase);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    box.addGroup(functionGroup);

                }
            }
        }


        // Sorting goes through a list because a LinkedHashMap has no in-place sort.
        // Collections.sort is stable, so equal indices keep their discovery order.
        List<Map.Entry<String, ITestCase>> listBox = new ArrayList<Map.Entry<String, ITestCase>>(box.entrySet());

        //按Index从小到大 排序
        Collections.sort(listBox, new TestBoxComparator());
        TestCaseBox boxAfterSort = new TestCaseBox();
        it = listBox.iterator();
        while (it.hasNext()) {
            Map.Entry<String, ITestCase> entry = (Map.Entry<String, ITestCase>) it.next();
            TestGroup list = (TestGroup) box.get(entry.getKey());
            // 按Index 从小到大 排序
            Collections.sort(list, new TestGroupComparator());
            boxAfterSort.put(entry.getKey(), list);
        }
        box.clear();
        return boxAfterSort;

    }
}
