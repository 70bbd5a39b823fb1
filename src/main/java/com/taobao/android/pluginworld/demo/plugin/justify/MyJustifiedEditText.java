/*
 * Justified edit text that, outside the layout editor, takes its typeface from the hosting
 * JustifiedDemoActivity.
 */
package com.taobao.android.pluginworld.demo.plugin.justify;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.uncopt.android.widget.text.justify.JustifiedEditText;

public class MyJustifiedEditText extends JustifiedEditText {
	
	public MyJustifiedEditText(@NonNull Context context, AttributeSet attrs) {
		super(context, attrs);

		// Preview rendering skips the cast; at runtime the context must be that activity.
		if (!isInEditMode()) {
			JustifiedDemoActivity activity = (JustifiedDemoActivity)context;
			setTypeface(activity.getTypeface());
		}
	}
}
