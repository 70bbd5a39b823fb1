/*
 * Inflates the segment control layout and attaches a listener that shows a toast with the index of
 * each segment tapped.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.os.Bundle;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.R;
import com.taobao.android.pluginworld.util.ToastUtil;

public class SHSegmentControlDemoActivity extends BaseDemoActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shsegmentcontrol);
		
		// The listener can be set only after setContentView, because the view is looked up in the
		// inflated layout; the cast requires that view to be a SegmentControl.
		SegmentControl sc = (SegmentControl) findViewById(R.id.segment_control);
		sc.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
			
			@Override
			public void onSegmentControlClick(int index) {
				ToastUtil.showToast(SHSegmentControlDemoActivity.this, "selected " + index);				
			}
		});
	}
}
