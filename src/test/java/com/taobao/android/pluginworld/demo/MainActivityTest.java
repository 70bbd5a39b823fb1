/*
 * Tests the launcher. It checks that the app's start-up inits every mapped adapter and that
 * MainActivity shows one tab per level-one group with sorted plugin rows. It also checks that a
 * row opens its demo and that the demo's info button opens the detail screen. The first test reads
 * the time report, which start-up fills on a background thread, so it polls before asserting. rows
 * finds a tab's list by the group name that each fragment carries in its "type" argument.
 */
package com.taobao.android.pluginworld.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.PluginGroup;
import com.taobao.android.pluginworld.adapter.AbstractPluginAdapter;
import com.taobao.android.pluginworld.demo.manager.RecommendPlugins;
import com.taobao.android.pluginworld.demo.plugin.ReflectDemoActivity;
import com.taobao.android.pluginworld.report.PluginTimeCostReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Job 1: the app's start inits every mapped adapter and the launcher shows a tab per group. */
    @Test
    public void startInitsWorldAndShowsGroupTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PluginDemoApplication);
        String report = "";
        // Waits up to 100 times 100 ms for PackageInfoSaverAdapter to appear in the report, then
        // checks all the other adapters at once.
        for (int i = 0; i < 100 && !report.contains("PackageInfoSaverAdapter"); i++) {
            Thread.sleep(100);
            report = PluginTimeCostReporter.getReport();
        }
        for (AbstractPluginAdapter adapter : Plugin.getMapping().values()) {
            // the app asks for every plugin but AAATest
            if (adapter.plugin != Plugin.AAATest) assertTrue(adapter.getClass().getSimpleName(), report.contains(adapter.getClass().getSimpleName()));
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work still queued on the main looper so that the fragments have views.
        ShadowLooper.idleMainLooper();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        List<PluginGroup> groups = PluginGroup.getGroupLevelOne();
        assertEquals(groups.size(), tabs.getTabCount());
        for (int i = 0; i < groups.size(); i++) {
            // Tab i shows the description of group i, in the order of getGroupLevelOne.
            assertEquals(groups.get(i).getDescription(), tabs.getTabAt(i).getText());
        }
        ViewGroup all = rows(activity, PluginGroup.ALL);
        // Starts empty so the first name always compares greater; the strict comparison also
        // rejects duplicate names.
        String previous = "";
        for (int i = 0; i < all.getChildCount(); i++) {
            TextView row = (TextView) all.getChildAt(i);
            Plugin p = (Plugin) row.getTag();
            assertTrue(previous.compareTo(p.name()) < 0);
            previous = p.name();
            // A row reads the plugin name, a space and its description, for example "Reflect "
            // followed by Reflect's description.
            assertEquals(p.name() + " " + p.getDescription(), row.getText().toString());
            // Index 2 of getCompoundDrawables is the right-hand drawable, which is present exactly
            // for recommended plugins.
            assertEquals(RecommendPlugins.isRecommend(p), row.getCompoundDrawables()[2] != null);
        }
        assertTrue(all.getChildCount() > 20);
    }

    /** Job 2: a row opens its demo with the plugin extra, titled by name, with the info button. */
    @Test
    public void rowOpensDemoWithInfoButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup all = rows(activity, PluginGroup.ALL);
        // Stays null, and the click below throws, if no row is tagged Reflect.
        View reflectRow = null;
        for (int i = 0; i < all.getChildCount(); i++) {
            if (all.getChildAt(i).getTag() == Plugin.Reflect) {
                reflectRow = all.getChildAt(i);
            }
        }
        reflectRow.performClick();
        // The started intent is captured, not run, so its target and extra can be checked.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReflectDemoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Plugin.Reflect, intent.getSerializableExtra("Plugin"));

        // Built from that intent so the demo gets the same "Plugin" extra; its action bar title is
        // the plugin name.
        ReflectDemoActivity demo = Robolectric.buildActivity(ReflectDemoActivity.class, intent).setup().get();
        assertEquals("Reflect", demo.getSupportActionBar().getTitle());
        // The info button is not part of the activity's layout but a window of its own, so it is
        // found among the window root views.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window instanceof FloatingActionButton) {
                window.performClick();
            }
        }
        Intent detail = shadowOf(demo).getNextStartedActivity();
        assertEquals(PluginDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Plugin.Reflect, detail.getSerializableExtra("Plugin"));
    }

    private static ViewGroup rows(MainActivity activity, PluginGroup group) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (group.name().equals(f.getArguments().getString("type"))) {
                return (ViewGroup) f.getView().findViewById(R.id.list_view);
            }
        }
        // Reached when no fragment has this group as its type.
        throw new AssertionError("no tab for " + group);
    }
}
