/*
 * A UI test case listed under group "第四测试组" with index 400; clicking it shows a short toast, and
 * getName supplies the label shown for it.
 */
package com.taobao.android.pluginworld.demo.plugin.testentry.testcase;

import android.view.View;
import android.widget.Toast;

import com.alibaba.android.testentry.DefaultTestCase;
import com.alibaba.android.testentry.annotation.UITestCase;

@UITestCase(groupName = "第四测试组", isOn = true, index = 400)
public class AGroupSortTest extends DefaultTestCase{

    @Override
    public void onClickDelegate(View view) {
        Toast.makeText(context, "You've clicked the A sort btn.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getName() {
        return "点击A sort btn, 弹出Toast";
    }
}
