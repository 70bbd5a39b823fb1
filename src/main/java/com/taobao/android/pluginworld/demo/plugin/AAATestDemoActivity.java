/*
 * Test screen for the AAATest plugin with two buttons. One finds the highest minSdkVersion in the
 * build.gradle texts fetched for the plugin's homepage and shows it. The other opens the search
 * screen. The fetch and the scan run on a background task, and the number is shown once the task
 * is done.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.PluginProperties;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.SearchActivity;
import com.taobao.android.pluginworld.demo.manager.FetchInfoGithub;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AAATestDemoActivity extends BaseDemoActivity {
    protected static final String TAG = AAATestDemoActivity.class.getSimpleName();
    /**
     * Matches the keyword, at least one whitespace character, and then captures the digits that
     * follow.
     */
    private static final Pattern MIN_SDK_VERSION = Pattern.compile("minSdkVersion\\s+(\\d+)");

    private Plugin p = Plugin.AAATest;
    /**
     * Read once when the activity instance is created; the fetch button uses its homepage as the
     * URL.
     */
    private PluginProperties properties = Plugin.getProperties(p);

    @Override
    protected void initContent(Context context) {
        add("test1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is built for each click, since one AsyncTask instance can be executed
                // only once.
                new Fetch().execute(properties.homepage);
            }
        });
        add("test_search", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startActivity(AAATestDemoActivity.this);
            }
        });
    }

    /**
     * Takes the URL as its only parameter and returns the highest version as a string.
     */
    private class Fetch extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String url = params[0];
            FetchInfoGithub fetch = new FetchInfoGithub();
            List<String> ret = fetch.fetchBuildGradles(url);
            // Starts at 1 and keeps the largest version seen, so texts declaring 14 and 21 give
            // "21", and no match at all gives "1".
            Integer minSdk = 1;
            for (String text : ret) {
                // Each file is scanned line by line, so every line can hold at most one match,
                // found by find.
                String[] lines = text.split("\n");
                for (String line : lines) {
                    Matcher matcher = MIN_SDK_VERSION.matcher(line);
                    if (matcher.find()) {
                        // Takes the digits after the keyword, so "\tminSdkVersion 14 // ok\r" gives
                        // "14"; a value set through a variable has no digits and is passed over.
                        int version = Integer.parseInt(matcher.group(1));
                        if (version > minSdk) {
                            minSdk = version;
                        }
                    }
                }
            }
            return minSdk + "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so the result view can be updated here.
            setResult(result);
        }
    }

}
