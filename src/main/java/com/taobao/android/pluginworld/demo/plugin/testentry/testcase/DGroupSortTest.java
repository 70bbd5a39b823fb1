/*
 * A UI test case listed under group "第六测试组" with no index set; clicking it shows a short toast,
 * and getName supplies the label shown for it.
 */
package com.taobao.android.pluginworld.demo.plugin.testentry.testcase;

import android.view.View;
import android.widget.Toast;

import com.alibaba.android.testentry.DefaultTestCase;
import com.alibaba.android.testentry.annotation.UITestCase;

@UITestCase(groupName = "第六测试组", isOn = true)
public class DGroupSortTest extends DefaultTestCase{

    @Override
    public void onClickDelegate(View view) {
        Toast.makeText(context, "You've clicked the D sort btn.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getName() {
        return "点击D sort btn, 弹出Toast";
    }
}
