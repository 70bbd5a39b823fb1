/*
 * Shows a justified-text layout and shares one serif typeface with the views in it through
 * getTypeface.
 */
package com.taobao.android.pluginworld.demo.plugin.justify;

import android.graphics.Typeface;
import android.os.Bundle;

import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.R;

/**
 * Shows a justified paragraph in a MyJustifiedEditText, which takes its typeface from here.
 */
public class JustifiedDemoActivity extends BaseDemoActivity {

    /**
     * Created when the activity is constructed, so it is ready before setContentView inflates the
     * views that ask for it.
     */
    private final Typeface typeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_justified);
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
