/*
 * Demo list screen whose onCreate, after the base setup, adds two labelled entries mapping to
 * SimpleActivity and CustomActivity.
 */
package com.taobao.android.pluginworld.demo.plugin.seekarc;

import android.os.Bundle;

import com.taobao.android.pluginworld.demo.BaseDemoActivity;

/**
 * Entry activity listing the SeekArc demos
 */
public class SeekArcDemoActivity extends BaseDemoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		add("Simple Holo theme", SimpleActivity.class);
		add("Custom theme", CustomActivity.class);
	}

}
