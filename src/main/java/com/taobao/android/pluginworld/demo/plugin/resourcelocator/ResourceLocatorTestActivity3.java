/*
 * Third test target: titled with its class name, it appends the test_param_3 extra, or no param
 * when absent or empty, to the layout text.
 */
package com.taobao.android.pluginworld.demo.plugin.resourcelocator;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.taobao.android.pluginworld.demo.R;

public class ResourceLocatorTestActivity3 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_locator_test);

        TextView title = (TextView)findViewById(R.id.title);
        title.setText(this.getClass().getSimpleName());

        TextView text = (TextView)findViewById(R.id.text);
        // Missing and empty extras are treated alike by TextUtils.isEmpty, so both show no param.
        String param3 = getIntent().getStringExtra("test_param_3");
        text.setText(text.getText() + ", param: " + (TextUtils.isEmpty(param3) ? "no param" : param3));
    }

}
