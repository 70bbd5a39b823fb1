/*
 * Shows a screen that only inflates activity_materialprogressbar after the base activity's setup;
 * no view is read or changed in code.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.os.Bundle;

import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.R;

public class MaterialProgressBarDemoActivity extends BaseDemoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_materialprogressbar);
    }
}
