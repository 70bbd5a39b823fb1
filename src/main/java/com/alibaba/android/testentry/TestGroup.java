/*
 * Composite test case: a named list of cases that is itself a case, so the activity treats a whole
 * group as one entry. init inflates a group layout with a label showing the name, initializes
 * every member and adds each member's view to the group's container. Lifecycle callbacks and
 * activity results fan out to members in list order, so members must be added and sorted before
 * init.
 */
package com.alibaba.android.testentry;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class TestGroup extends ArrayList<ITestCase> implements ITestCase {
    public static final String DEFAULT_NAME = "基本测试用例";
    /**
     * Cases added to TestCaseBox without a group name land in a group that keeps this default
     * name.
     */
    private String name = DEFAULT_NAME;
    private View body;
    private ViewGroup container;
    /**
     * Sort key among groups; TestCaseBox lowers it when it merges in a same-named group with a
     * smaller index.
     */
    private int index;
    protected HashMap<String, Object> sharedCache;


    public TestGroup() {
    }

    public TestGroup(String groupName) {
        name = groupName;
    }

    public void setName(String groupName) {
        name = groupName;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean add(ITestCase testCase) {
        if (testCase != null) {
            return super.add(testCase);
        }
        return false;
    }


    @Override
    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        body = inflater.inflate(R.layout.test_layout_group,null);
        container = (ViewGroup) body.findViewById(R.id.container);
        TextView label = (TextView) container.findViewById(R.id.label);
        if (!TextUtils.isEmpty(name)) {
            label.setText(name);
        }
        for (ITestCase testCase : this) {
            testCase.init(context);
            View v = testCase.getCaseView();
            if (null != v) {
                container.addView(v);
            }
        }

    }

    @Override
    public View getCaseView() {
        // Null until init has run.
        return body;
    }

    @Override
    public void onStart() {
        for (ITestCase testCase : this) {
            testCase.onStart();
        }
    }

    @Override
    public void onResume() {
        for (ITestCase testCase : this) {
            testCase.onResume();
        }
    }

    @Override
    public void onPause() {
        for (ITestCase testCase : this) {
            testCase.onPause();
        }
    }

    @Override
    public void onStop() {
        for (ITestCase testCase : this) {
            testCase.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (ITestCase testCase : this) {
            testCase.onDestroy();
        }
    }

    @Override
    public void onActivityResultDelegate(int requestCode, int resultCode, Intent data) {
        for (ITestCase testCase : this) {
            testCase.onActivityResultDelegate(requestCode, resultCode, data);
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setSharedCache(HashMap<String, Object> cache) {
        // Stored for the group only; members receive the cache from TestCaseHelper, not from here.
        this.sharedCache = cache;
    }

    @Override
    public HashMap<String, Object> getSharedCache() {
        return sharedCache;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }
}
