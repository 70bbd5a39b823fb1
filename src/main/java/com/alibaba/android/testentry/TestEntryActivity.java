/*
 * Activity that hosts the test cases. On creation it sets its layout, builds the sorted box for
 * its test package, inflates each group and stacks the group views in a container. Every lifecycle
 * callback and activity result is then forwarded to each group in box order, and each group
 * forwards it to its own cases. Subclasses can point it at another layout or package by overriding
 * getContentViewId and getTestCasePackage.
 */
package com.alibaba.android.testentry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Collection;
import java.util.HashMap;

public class TestEntryActivity extends Activity {
    private TestCaseBox box;
    private LinearLayout container;
    /**
     * One map per activity instance, handed to every created test case so that cases can pass data
     * to each other.
     */
    private HashMap<String, Object> sharedCache;
    private static final String DEFAULT_TEST_PACKAGE = ".test";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before init, because init looks up the case container in
        // it. A custom layout needs a LinearLayout with id caseContainer.
        setContentView(getContentViewId());
        init();
    }

    private void init() {
        sharedCache = new HashMap<String, Object>();
        container = (LinearLayout)findViewById(R.id.caseContainer);
        box = TestCaseHelper.createTestCases(this, getTestCasePackage(), sharedCache);
        Collection<ITestCase> values = box.values();
        for (ITestCase testGroup : values) {
            testGroup.init(this);
            View view = testGroup.getCaseView();
            if (null != view) {
                container.addView(view);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Collection<ITestCase> values = box.values();
        for (ITestCase testCase : values) {
            testCase.onStart();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Collection<ITestCase> values = box.values();
        for (ITestCase testCase : values) {
            testCase.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Collection<ITestCase> values = box.values();
        for (ITestCase testCase : values) {
            testCase.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Collection<ITestCase> values = box.values();
        for (ITestCase testCase : values) {
            testCase.onStop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Collection<ITestCase> values = box.values();
        for (ITestCase testCase : values) {
            testCase.onDestroy();
        }
        // References are dropped only after the groups have received onDestroy.
        sharedCache = null;
        container = null;
        box = null;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Collection<ITestCase> values = box.values();
        for (ITestCase testCase : values) {
            testCase.onActivityResultDelegate(requestCode, resultCode, data);
        }
    }


    protected int getContentViewId() {
        return R.layout.test_layout_main;
    }

    /**
     * Appends ".test" to the app package, so com.example.app becomes com.example.app.test.
     */
    protected String getTestCasePackage() {
        return getPackageName()+DEFAULT_TEST_PACKAGE;
    }
}
