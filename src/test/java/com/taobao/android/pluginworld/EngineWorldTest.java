/*
 * Tests World, the engine that initialises plugin adapters: its init order and its time report,
 * its checks on env and context, and the Plugin group queries. The order test swaps recording
 * adapters into Plugin's shared mapping, makes only their plugins needed, runs init and reads the
 * order from a shared log. It then restores the saved mapping and the app's need set, because
 * Plugin and World are shared across the whole run. drain has to be called wherever a test reads
 * state that World's daemon thread writes.
 */
package com.taobao.android.pluginworld;

import android.content.Context;

import com.taobao.android.pluginworld.adapter.AbstractPluginAdapter;
import com.taobao.android.pluginworld.exception.PluginWorldException;
import com.taobao.android.pluginworld.report.PluginTimeCostReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EngineWorldTest {

    /**
     * An adapter that writes "i"+name on init and "v"+name on checkValid into a shared log. prior,
     * firstInit and initAtMainThread are AbstractPluginAdapter fields, and they decide when World
     * runs it.
     */
    static class Rec extends AbstractPluginAdapter {
        final List<String> log;
        final String name;

        Rec(List<String> log, String name, int prior, boolean first, boolean main) {
            this.log = log;
            this.name = name;
            this.prior = prior;
            firstInit = first;
            initAtMainThread = main;
        }

        @Override
        public void init() {
            log.add("i" + name);
        }

        @Override
        public boolean checkValid() {
            log.add("v" + name);
            return true;
        }
    }

    /** Waits until the tasks World posted to its daemon thread (background init, report) are done. */
    private static void drain() throws InterruptedException {
        // Posted after everything World has queued so far, so its countdown runs only once those
        // tasks are done. The 10 second bound fails the test instead of letting it hang.
        final CountDownLatch done = new CountDownLatch(1);
        World.getInstance().executor.postDeamonTask(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void initRunsGroupsByPriorAndReportsEveryAdapter() throws Exception {
        // Copied before addMapping overwrites entries, so the finally block can put them back.
        Map<Plugin, AbstractPluginAdapter> saved = new HashMap<>(Plugin.getMapping());
        // Synchronized because background init appends from World's daemon thread while the test
        // thread reads.
        List<String> log = Collections.synchronizedList(new ArrayList<String>());
        // Lets the app's own start-up init finish so that its report is complete before it is
        // read.
        drain();
        String report = PluginTimeCostReporter.getReport(); // the app's start inited every adapter it needs
        for (Map.Entry<Plugin, AbstractPluginAdapter> e : saved.entrySet()) {
            assertTrue(e.getKey() == Plugin.AAATest || report.contains(e.getValue().getClass().getSimpleName() + " cost"));
        }

        World world = World.getInstance();
        Plugin[] ps = {Plugin.Reflect, Plugin.RandomColor, Plugin.PickerUI, Plugin.Spanny, Plugin.TimeAgo, Plugin.Shimmer};
        try {
            // Clears every need, so init runs only the six Rec adapters.
            for (Plugin p : Plugin.values()) world.notNeed(p);
            Plugin.addMapping(ps[0], new Rec(log, "a", Integer.MAX_VALUE, true, false));
            Plugin.addMapping(ps[1], new Rec(log, "b", -100, true, false));
            Plugin.addMapping(ps[2], new Rec(log, "c", 9, true, true));
            Plugin.addMapping(ps[3], new Rec(log, "d", 3, false, true));
            Plugin.addMapping(ps[4], new Rec(log, "e", 2, false, false));
            Plugin.addMapping(ps[5], new Rec(log, "f", 0, false, false));
            for (Plugin p : ps) world.need(p);
            world.need(Plugin.SDKConfig).init(); // SDKConfig has no adapter: skipped
            assertTrue(log.size() >= 8); // first-init and main-thread groups ran before init returned
            drain();
            // The three first-init adapters run first by ascending prior: b (-100), c (9), a
            // (MAX_VALUE), whatever their thread. Next comes d, the only main-thread adapter among
            // the rest, which makes the eight entries checked above. The remaining background
            // adapters follow after drain, also by ascending prior: f (0), then e (2). Each init
            // comes before its own checkValid.
            assertEquals(Arrays.asList("ib", "vb", "ic", "vc", "ia", "va", "id", "vd", "if", "vf", "ie", "ve"), log);
            // Six "Rec cost" entries, one for each Rec, split the report into seven pieces.
            assertEquals(7, PluginTimeCostReporter.getReport().split("Rec cost").length);
        } finally {
            // Puts back the app's adapters and its need set, which is every plugin but AAATest.
            for (Plugin p : ps) Plugin.addMapping(p, saved.get(p));
            world.needAll().notNeed(Plugin.AAATest);
        }
    }

    @Test
    public void envOutOfRangeAndMissingContext() throws Exception {
        final WorldBuilder builder = World.getBuilder();
        // Values on both sides of the allowed range 0 to 3 give the same message.
        for (final int env : new int[]{5, -1}) {
            assertEquals("[Problem]:the value of env is invalid\n[Action]:check the value of env, env should between 0 and 3",
                    assertThrows(PluginWorldException.class, () -> builder.env(env)).getMessage());
        }
        drain(); // no background init may be running while the context is gone
        Context context = builder.context;
        // Cleared to reach the branch with no context; the finally block restores it for later
        // tests.
        builder.context = null;
        try {
            World.getInstance().init(); // logs and returns
            assertTrue(ShadowLog.getLogsForTag("PluginWorld").stream().anyMatch(l -> l.msg.contains("register(context) first")));
            // getContext throws instead of returning null.
            assertThrows(PluginWorldException.class, builder::getContext);
        } finally {
            builder.context = context;
        }
    }

    @Test
    public void groupQueries() {
        PluginProperties fabric = Plugin.getProperties(Plugin.FabricView); // main UI
        PluginProperties avl = Plugin.getProperties(Plugin.AVLoadingIndicatorView); // main UI_Loading
        PluginProperties config = Plugin.getProperties(Plugin.ConfigManager); // Data_File, also AIOSO
        List<PluginProperties> loading = Plugin.getPropertiesByCategory(PluginGroup.UI_Loading);
        // A plugin in a subgroup also counts for the parent group: avl is found in both UI_Loading
        // and UI, while fabric is found only in UI.
        assertTrue(loading.contains(avl) && Plugin.getPropertiesByCategory(PluginGroup.UI).containsAll(Arrays.asList(fabric, avl)));
        assertFalse(loading.contains(fabric) || loading.contains(config));
        assertTrue(Plugin.getPropertiesByCategory(PluginGroup.Data).containsAll(Plugin.getPropertiesList(Arrays.asList(Plugin.ConfigManager, Plugin.NewCache))));
        assertTrue(Plugin.getPropertiesByCategory(PluginGroup.Framework).containsAll(Plugin.getPropertiesList(Arrays.asList(Plugin.AnyNetwork, Plugin.FastNetwork))));
        // getPropertiesByCategory also matches secondary groups, while getPropertiesByMainCategory
        // matches only the main one, so ConfigManager is found under AIOSO by the first and not by
        // the second.
        assertTrue(Plugin.getPropertiesByCategory(PluginGroup.AIOSO).contains(config));
        assertFalse(Plugin.getPropertiesByMainCategory(PluginGroup.AIOSO).contains(config));
        assertTrue(Plugin.getPropertiesByMainCategory(PluginGroup.Data_File).contains(config));
        // getPropertiesList keeps the order and length of its input and gives null for a plugin
        // without properties, such as SDKConfig.
        assertEquals(Arrays.asList(null, config), Plugin.getPropertiesList(Arrays.asList(Plugin.SDKConfig, Plugin.ConfigManager)));
    }
}
