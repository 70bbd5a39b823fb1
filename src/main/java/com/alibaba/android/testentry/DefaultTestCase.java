/*
 * Base for test cases shown as a single button. init inflates the case layout, labels the button
 * with getName() when that is non-empty, and routes clicks to the subclass's onClickDelegate. The
 * lifecycle callbacks are empty hooks for subclasses to override. The index and shared cache are
 * stored for the sorting and data sharing done by TestCaseHelper.
 */
package com.alibaba.android.testentry;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

public abstract class DefaultTestCase implements ITestCase {

    protected View container;
    protected Button button;
    protected Context context;
    /**
     * Defaults to 0; TestCaseHelper overwrites it with the annotation's index before grouping.
     */
    protected int index = 0;
    protected HashMap<String, Object> sharedCache;

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void init(Context context) {
        this.context = context;
        container = LayoutInflater.from(context).inflate(R.layout.test_layou_defaultcase, null);
        button = (Button) container.findViewById(R.id.button);
        if (!TextUtils.isEmpty(getName())) {
            button.setText(getName());
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDelegate(v);
            }
        });
    }

    public abstract void onClickDelegate(View view);

    @Override
    public View getCaseView() {
        return container;
    }

    /**
     * Only valid after init, since button is null until then.
     */
    public void setName(String name) {
        button.setText(name);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Drops the context reference; the inflated views stay referenced by container.
        context = null;
    }

    @Override
    public void onActivityResultDelegate(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void setSharedCache(HashMap<String, Object> cache) {
        sharedCache = cache;
    }

    @Override
    public HashMap<String, Object> getSharedCache() {
        return sharedCache;
    }
}
