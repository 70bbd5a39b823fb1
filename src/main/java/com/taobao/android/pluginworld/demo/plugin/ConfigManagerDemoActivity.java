/*
 * Demo of ConfigManager with two buttons that write and read a String value under the key "haha".
 * Read shows whatever the last write stored.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.content.Context;
import android.view.View;

import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.plugin.configmanager.ConfigManager;

import java.util.Random;

public class ConfigManagerDemoActivity extends BaseDemoActivity {
    protected static final String TAG = ConfigManagerDemoActivity.class.getSimpleName();
    protected static final String BLOCK_NAME = "PluginWorldTestBlockName";

    @Override
    protected void initContent(Context context) {
        add("write", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigManager config = ConfigManager.getInstance();
                // The random suffix, from 0 to 999, makes it easy to see which write a later read
                // returns.
                String value = "i am value. " + new Random().nextInt(1000);
                boolean result = config.putConfig("haha",value);
                // setResult replaces the text first, and appendResult then adds the boolean from
                // putConfig on the line below it.
                setResult("Value is "  + value);
                appendResult("putConfig : " + result);
            }
        });
        
        add("read", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ConfigManager config = ConfigManager.getInstance();
            	// Reads the same key as write and asks for it as a String.
            	String out = config.getConfig("haha", String.class);
            	setResult("getConfig : " + out);
            }
        });
    }

   
}
