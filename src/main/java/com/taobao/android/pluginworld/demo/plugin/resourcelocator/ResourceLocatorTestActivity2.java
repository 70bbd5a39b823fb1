/*
 * Second test target: titled with its class name, it appends the test_param_2 extra, or no param
 * when absent or empty, to the layout text.
 */
package com.taobao.android.pluginworld.demo.plugin.resourcelocator;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.taobao.android.pluginworld.demo.R;

public class ResourceLocatorTestActivity2 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_locator_test);

        TextView title = (TextView)findViewById(R.id.title);
        title.setText(this.getClass().getSimpleName());

        TextView text = (TextView)findViewById(R.id.text);
        String param2 = getIntent().getStringExtra("test_param_2");
        // The layout's text is kept; extra value x appends , param: x after it.
        text.setText(text.getText() + ", param: " + (TextUtils.isEmpty(param2) ? "no param" : param2));

    }

}
