/*
 * Detail screen for one plugin, opened through startActivity with the Plugin as a serializable
 * extra. onCreate runs the base setup, replaces the layout with the detail layout and binds the
 * views. It finishes when the plugin or its properties are missing. Otherwise it fills in the
 * description, homepage link, rating, Gradle dependency line and favourite toggle. Rating and
 * favourite changes are saved through CacheHelper and FavHelper as the user makes them, and
 * tapping the homepage text opens it in a browser.
 */
package com.taobao.android.pluginworld.demo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.PluginProperties;
import com.taobao.android.pluginworld.demo.manager.CacheHelper;
import com.taobao.android.pluginworld.demo.manager.FavHelper;
import com.umeng.analytics.MobclickAgent;
import com.zcw.togglebutton.ToggleButton;

public class PluginDetailActivity extends BaseDemoActivity {

    /**
     * This is the same key the base class reads, so super.onCreate also sets currentPlugin from
     * this extra.
     */
    private static final String            PLUGIN = "Plugin";
    protected static final String          TAG    = PluginDetailActivity.class.getSimpleName();
    @Bind(R.id.description)          TextView    description;
    @Bind(R.id.source)               TextView    source;
    @Bind(R.id.min_sdk_version)      TextView    minSdk;
    @Bind(R.id.gradle_dependency)    TextView    gradleDependency;
    @Bind(R.id.my_rating)            RatingBar   myRating;
    @Bind(R.id.my_fav)               ToggleButton  myFav;

    public static void startActivity(final Context context, final Plugin plugin) {
        Intent intent = new Intent(context, PluginDetailActivity.class);
        intent.putExtra(PLUGIN, plugin);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_detail);
        // Binding must come after setContentView, because the ids are looked up in the detail
        // layout, which replaces the one inflated by super.onCreate.
        ButterKnife.bind(this);

        Plugin p = null;
        // Any exception while reading or casting the extra leaves p null, and the screen then
        // finishes.
        try {
            p = (Plugin) getIntent().getSerializableExtra(PLUGIN);
        } catch (Exception e) {

        }
        if (p == null) {
            Log.e(TAG, "plugin in intent is null.");
            finish();
        } else {
            // The anonymous listeners below capture this final copy of the plugin.
            final Plugin finalP = p;
            PluginProperties properties = Plugin.getProperties(p);
            if (properties == null) {
                Log.e(TAG, "can`t find properties by " + p.name());
                finish();
            } else {
                description.setText(p.getDescription());
                // The homepage is parsed as HTML, and LinkMovementMethod makes any links in it
                // clickable.
                source.setText(Html.fromHtml(properties.homepage));
                source.setMovementMethod(LinkMovementMethod.getInstance());
                myRating.setRating(CacheHelper.getRating(p));
                myRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // Only changes made by the user are saved, so setting the rating in code
                        // never writes back to the cache.
                        if (fromUser) {
                            CacheHelper.setRating(finalP, rating);
                        }
                    }
                });

                // Example: group "com.example", artifact "lib" and version "1.0.2" give compile
                // 'com.example:lib:1.0.2'.
                String gradleDependencyStr = "compile '" + properties.group
                        + ":" + properties.artifact
                        + ":" + properties.currentVersion + "'";

                // A group of "source" in any case, or a version containing "source", replaces the
                // dependency line with a note to copy the plugin's source into the app.
                if ("source".equalsIgnoreCase(properties.group)
                        || properties.currentVersion.toLowerCase().contains("source")) {
                    gradleDependencyStr = "源码方式依赖,直接从com.taobao.android.pluginworld.plugin.xxx 下拷贝源码到自己的app";
                }
                gradleDependency.setText(gradleDependencyStr);
                // The initial state is set before the listener is attached, so opening the screen
                // does not add or cancel a favourite.
                if (FavHelper.isFav(p)) {
                    myFav.setToggleOn();
                } else {
                    myFav.setToggleOff();
                }
                myFav.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        // Each toggle logs an analytics event and updates the favourites, which
                        // the favourites tab reloads when it resumes.
                        if (on) {
                            MobclickAgent.onEvent(PluginDetailActivity.this, "addFav");
                            FavHelper.addFav(finalP);
                        } else {
                            MobclickAgent.onEvent(PluginDetailActivity.this, "cancelFav");
                            FavHelper.cancelFav(finalP);
                        }
                    }
                });
            }
        }
    }

    /**
     * The URI comes from the view's displayed text, that is, the homepage with its HTML tags
     * removed, not from the target of any link in it.
     */
    @OnClick(R.id.source)
    public void onClickSourceUrl(View view) {
        // 处理调用系统浏览器
        Uri uri = Uri.parse(((TextView) view).getText().toString());
        Intent intent  = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Overridden with an empty body so the base class adds no plugin info button on this screen.
     */
    @Override
    protected void initPluginInfo(Context context) {
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Same handling as the base class: settings does nothing, the up arrow closes the screen.
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
