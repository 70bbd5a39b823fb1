package com.alibaba.android.testentry;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/**
 * A test case (or a group of them) shown by TestEntryActivity, which forwards its lifecycle.
 */
public interface ITestCase {

    String getName();

    int getIndex();

    void setIndex(int index);

    void init(Context context);

    View getCaseView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResultDelegate(int requestCode, int resultCode, Intent data);

    void setSharedCache(HashMap<String, Object> cache);

    HashMap<String, Object> getSharedCache();
}
