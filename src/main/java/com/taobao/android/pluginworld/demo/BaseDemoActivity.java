/*
 * Base activity for the demo screens. onCreate reads an optional Plugin from the intent extra
 * "Plugin", inflates the shared demo layout and builds a UIHelper on it, and sets the action bar
 * title. It then calls the initContent and initPluginInfo hooks in that order, so subclasses can
 * add buttons and the info button once ui exists. The add, setResult and appendResult helpers just
 * forward to that UIHelper. onResume registers the activity with AppEnv and reports the resume to
 * the analytics agent, and onPause reports the pause.
 */
package com.taobao.android.pluginworld.demo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.demo.manager.UIHelper;
import com.taobao.android.pluginworld.env.AppEnv;
import com.umeng.analytics.MobclickAgent;

public class BaseDemoActivity extends AppCompatActivity {

    protected static final String TAG = BaseDemoActivity.class.getSimpleName();
    protected UIHelper ui;
    ScrollView scrollView;
    @Nullable
    protected Plugin currentPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获得当前模块的信息
        Intent intent = getIntent();
        // Only a non-null extra is assigned, so currentPlugin stays null when the activity is
        // launched without a plugin.
        if (null != intent.getSerializableExtra("Plugin")) {
            currentPlugin = (Plugin) intent.getSerializableExtra("Plugin");
        }

        setContentView(R.layout.activity_demo);
        // ui has to exist before getActionBarTitle, initContent and initPluginInfo run, because
        // all three go through it.
        ui = new UIHelper(this);

        scrollView = (ScrollView) findViewById(R.id.scroll);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getActionBarTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initContent(this);
        initPluginInfo(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEnv.setCurrentActivity(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Without a plugin, the title falls back to a description looked up by the concrete subclass's
     * simple name.
     */
    protected String getActionBarTitle() {
        return currentPlugin != null ? currentPlugin.name() : ui.getPluginDescription(getClass().getSimpleName());
    }

    /**
     * Empty hook that subclasses override to fill the layout, for example through add().
     */
    protected void initContent(Context context) {

    }

    /**
     * currentPlugin may be null here; subclasses can override this with an empty body to skip the
     * info button.
     */
    protected void initPluginInfo(Context context) {
        ui.addPluginInfoFab(Plugin.getProperties(currentPlugin));
    }

    public float getFabMarginVertical() {
        return 0.039375f;
    }

    protected void add(String buttonText, View.OnClickListener l) {
        ui.add(buttonText, l);
    }

    protected void add(String buttonText, Class targetClass) {
        ui.add(buttonText, targetClass);
    }

    protected void setResult(String result) {
        ui.setResult(result);
    }

    protected void setResult(CharSequence result) {
        ui.setResult(result);
    }

    protected void setResult(StringBuilder result) {
        ui.setResult(result);
    }

    protected void appendResult(String result) {
        ui.appendResult(result);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without doing anything, the up arrow closes the screen,
        // and any other item goes to the superclass.
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
