/*
 * Shows a static demo screen; onCreate only inflates activity_robototextview, so all views and
 * their look come from that layout.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.os.Bundle;

import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.R;

public class RobotoTextViewDemoActivity extends BaseDemoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robototextview);
    }
}
