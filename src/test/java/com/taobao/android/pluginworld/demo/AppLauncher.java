/*
 * Runs the app under Robolectric outside the test suite and prints what a user would see: the
 * Application class, World's log lines once its init report has been logged, the tab titles and
 * the rows of each tab. main runs launch through JUnitCore, so Robolectric sets up the application
 * before launch starts.
 */
package com.taobao.android.pluginworld.demo;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric without the test suite: mvn -q test-compile exec:java.
 * Not named *Test, so Surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // Failures are printed rather than thrown, so the exit code below is the only signal that
        // a run failed.
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.out.println("FAILED: " + f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "app ran OK" : "app run FAILED");
        // Robolectric leaves a non-daemon main thread; exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Polls the log up to 100 times at 100 ms intervals, 10 seconds in all, for the end of
        // background init; after that the printout goes on with whatever has been logged.
        for (int i = 0; i < 100 && !logged("--- init report ---"); i++) {
            Thread.sleep(100);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PluginWorld")) {
            System.out.println(item.msg);
        }
        // setup takes the activity through create, start and resume, and idling then runs any work
        // still posted to the main looper before the views are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each fragment's "type" argument names its group, and its rows are TextViews inside
            // list_view.
            ViewGroup rows = (ViewGroup) f.getView().findViewById(R.id.list_view);
            System.out.println("-- rows of tab " + f.getArguments().getString("type") + " --");
            for (int i = 0; i < rows.getChildCount(); i++) {
                System.out.println("  " + ((TextView) rows.getChildAt(i)).getText());
            }
        }
    }

    /**
     * True when any PluginWorld log message contains text.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PluginWorld")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
