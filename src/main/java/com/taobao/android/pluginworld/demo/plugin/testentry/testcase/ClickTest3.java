/*
 * A UI test case listed under group "第一测试组" with index 3; clicking it shows a short toast, and
 * getName supplies the label shown for it.
 */
package com.taobao.android.pluginworld.demo.plugin.testentry.testcase;

import android.view.View;
import android.widget.Toast;

import com.alibaba.android.testentry.DefaultTestCase;
import com.alibaba.android.testentry.annotation.UITestCase;

@UITestCase(groupName = "第一测试组", index = 3, isOn = true)
public class ClickTest3 extends DefaultTestCase{

    @Override
    public void onClickDelegate(View view) {
        Toast.makeText(context, "You've clicked the button3.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getName() {
        return "点击button3, 弹出Toast";
    }
}
