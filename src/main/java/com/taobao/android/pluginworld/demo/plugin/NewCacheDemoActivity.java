/*
 * Declares a demo screen whose initContent adds no entries; TAG and BLOCK_NAME are not read
 * anywhere in this class.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.content.Context;

import com.taobao.android.pluginworld.demo.BaseDemoActivity;

public class NewCacheDemoActivity extends BaseDemoActivity {
    protected static final String TAG = NewCacheDemoActivity.class.getSimpleName();

    protected static final String BLOCK_NAME = "PluginWorldTestBlockName";

    @Override
    protected void initContent(Context context) {
    }


}
