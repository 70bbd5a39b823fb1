/*
 * Test case in group "Cache测试" that reads the number CacheTest1 stored under "CacheKey" and shows
 * it in a toast.
 */
package com.taobao.android.pluginworld.demo.plugin.testentry.testcase;

import android.view.View;
import android.widget.Toast;

import com.alibaba.android.testentry.DefaultTestCase;
import com.alibaba.android.testentry.annotation.UITestCase;

@UITestCase(groupName = "Cache测试", isOn = true)
public class CacheTest2 extends DefaultTestCase{

    @Override
    public void onClickDelegate(View view) {
        // The cast expects an Integer, which is what CacheTest1 stores.
        Integer number = (Integer) sharedCache.get("CacheKey");

        // If nothing is stored yet, the toast shows -1 instead of failing on null.
        Toast.makeText(context, "Get number " + (number != null ? number.toString() : "-1") + " from key \"CacheKey\"", Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getName() {
        return "从Cache取出随机数";
    }
}
