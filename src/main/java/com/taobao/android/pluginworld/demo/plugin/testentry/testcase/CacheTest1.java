/*
 * Test case in group "Cache测试" that stores a random number under "CacheKey" in the shared cache
 * for CacheTest2 to read back.
 */
package com.taobao.android.pluginworld.demo.plugin.testentry.testcase;

import android.view.View;
import android.widget.Toast;

import com.alibaba.android.testentry.DefaultTestCase;
import com.alibaba.android.testentry.annotation.UITestCase;

@UITestCase(groupName = "Cache测试", isOn = true, index = 50)
public class CacheTest1 extends DefaultTestCase{

    @Override
    public void onClickDelegate(View view) {
        // Math.random() is in [0, 1), so the value runs from 0 to 999, e.g. 0.4567 * 1000
        // truncates to 456.
        int number = (int) (Math.random() * 1000);
        sharedCache.put("CacheKey", number);

        Toast.makeText(context, "Save number " + number + " as key \"CacheKey\" into cache.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getName() {
        return "向Cache存入随机数";
    }
}
