/*
 * Shows a SeekArc in its default look, with no listener or other code attached.
 */
package com.taobao.android.pluginworld.demo.plugin.seekarc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.taobao.android.pluginworld.demo.R;

/**
 * A SeekArc in its default look.
 */
public class SimpleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seekarc_simple);
    }
}
