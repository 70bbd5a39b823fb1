/*
 * Hooks a SeekArc to a TextView so the number in the middle shows the arc's progress. The number
 * is set once from the starting value, then again on every change.
 */
package com.taobao.android.pluginworld.demo.plugin.seekarc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.taobao.android.pluginworld.demo.R;
import com.triggertrap.seekarc.SeekArc;

/**
 * A SeekArc in a dark look of its own, with its progress shown in the middle.
 */
public class CustomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seekarc_custom);
        SeekArc seekArc = (SeekArc) findViewById(R.id.seekArc);
        final TextView progress = (TextView) findViewById(R.id.seekArcProgress);
        // Shows the starting value, since the listener only fires on later changes.
        progress.setText(String.valueOf(seekArc.getProgress()));
        seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(SeekArc seekArc, int value, boolean fromUser) {
                // Updates for user drags and code changes alike; fromUser is not checked.
                progress.setText(String.valueOf(value));
            }
        });
    }
}
