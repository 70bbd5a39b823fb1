/*
 * Shows the AVLoadingIndicatorView demo by setting its layout after the base activity's onCreate
 * has run.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.os.Bundle;

import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.R;

public class AVLoadingIndicatorViewDemoActivity extends BaseDemoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avloadingindicatorview);
    }
}
