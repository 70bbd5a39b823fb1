/*
 * Serves as the plugin engine's entry point. A single lazily created World maps each Plugin
 * constant to an adapter instance, collects the plugins a caller asks for, and initializes their
 * adapters in a fixed order. Callers first configure the shared WorldBuilder from getBuilder() (at
 * the least registering a context), then choose plugins with need, needAll or notNeed, and finally
 * call init. init splits the chosen adapters into three groups and runs the first two on the
 * calling thread in priority order. It hands the third group to a background executor, and another
 * background task then logs a time-cost report. Neither the singleton nor the plugin set is
 * synchronized.
 */
package com.taobao.android.pluginworld;

import android.util.Log;

import com.taobao.android.pluginworld.adapter.AAATestAdapter;
import com.taobao.android.pluginworld.adapter.AVLoadingIndicatorViewAdapter;
import com.taobao.android.pluginworld.adapter.AZBarrageAdapter;
import com.taobao.android.pluginworld.adapter.AbstractPluginAdapter;
import com.taobao.android.pluginworld.adapter.AdvancedRecyclerViewAdapter;
import com.taobao.android.pluginworld.adapter.AnyNetworkAdapter;
import com.taobao.android.pluginworld.adapter.ApmenLayoutsAdapter;
import com.taobao.android.pluginworld.adapter.AutoFitTextViewAdapter;
import com.taobao.android.pluginworld.adapter.BGABannerAdapter;
import com.taobao.android.pluginworld.adapter.BGARefreshLayoutAdapter;
import com.taobao.android.pluginworld.adapter.BubbleViewAdapter;
import com.taobao.android.pluginworld.adapter.CalligraphyAdapter;
import com.taobao.android.pluginworld.adapter.CircleIndicatorAdapter;
import com.taobao.android.pluginworld.adapter.ConfigManagerAdapter;
import com.taobao.android.pluginworld.adapter.ContactsAdapter;
import com.taobao.android.pluginworld.adapter.DanmakuFlameMasterAdapter;
import com.taobao.android.pluginworld.adapter.DensityUtilAdapter;
import com.taobao.android.pluginworld.adapter.DownloadProgressBarAdapter;
import com.taobao.android.pluginworld.adapter.DragSelectRecyclerViewAdapter;
import com.taobao.android.pluginworld.adapter.DragSortAdapter;
import com.taobao.android.pluginworld.adapter.EaseInterpolatorAdapter;
import com.taobao.android.pluginworld.adapter.ExplosionFieldAdapter;
import com.taobao.android.pluginworld.adapter.FabTransitionLayoutAdapter;
import com.taobao.android.pluginworld.adapter.FabricViewAdapter;
import com.taobao.android.pluginworld.adapter.FastNetworkAdapter;
import com.taobao.android.pluginworld.adapter.FlowingDrawerAdapter;
import com.taobao.android.pluginworld.adapter.FlyrefreshAdapter;
import com.taobao.android.pluginworld.adapter.GestureDetectorsAdapter;
import com.taobao.android.pluginworld.adapter.GestureViewsAdapter;
import com.taobao.android.pluginworld.adapter.InitScheduleAdapter;
import com.taobao.android.pluginworld.adapter.JustifiedAdapter;
import com.taobao.android.pluginworld.adapter.KenBurnsViewAdapter;
import com.taobao.android.pluginworld.adapter.LoadToastAdapter;
import com.taobao.android.pluginworld.adapter.MaterialProgressBarAdapter;
import com.taobao.android.pluginworld.adapter.MultiStateViewAdapter;
import com.taobao.android.pluginworld.adapter.NewCacheAdapter;
import com.taobao.android.pluginworld.adapter.PackageInfoSaverAdapter;
import com.taobao.android.pluginworld.adapter.PermissionsDispatcherAdapter;
import com.taobao.android.pluginworld.adapter.PhotoViewAdapter;
import com.taobao.android.pluginworld.adapter.PhraseAdapter;
import com.taobao.android.pluginworld.adapter.PickerUIAdapter;
import com.taobao.android.pluginworld.adapter.ProperRatingBarAdapter;
import com.taobao.android.pluginworld.adapter.QuantityViewAdapter;
import com.taobao.android.pluginworld.adapter.RandomColorAdapter;
import com.taobao.android.pluginworld.adapter.ReflectAdapter;
import com.taobao.android.pluginworld.adapter.ResourceLocatorAdapter;
import com.taobao.android.pluginworld.adapter.RobotoTextViewAdapter;
import com.taobao.android.pluginworld.adapter.SHSegmentControlAdapter;
import com.taobao.android.pluginworld.adapter.SeekArcAdapter;
import com.taobao.android.pluginworld.adapter.ServiceProxyAdapter;
import com.taobao.android.pluginworld.adapter.ShimmerAdapter;
import com.taobao.android.pluginworld.adapter.ShimmerFacebookAdapter;
import com.taobao.android.pluginworld.adapter.SilkCalAdapter;
import com.taobao.android.pluginworld.adapter.SnailBarAdapter;
import com.taobao.android.pluginworld.adapter.SpannyAdapter;
import com.taobao.android.pluginworld.adapter.StepsViewAdapter;
import com.taobao.android.pluginworld.adapter.SweetSheetAdapter;
import com.taobao.android.pluginworld.adapter.TagCloudViewAdapter;
import com.taobao.android.pluginworld.adapter.TestEntryAdapter;
import com.taobao.android.pluginworld.adapter.TimeAgoAdapter;
import com.taobao.android.pluginworld.adapter.ToggleButtonAdapter;
import com.taobao.android.pluginworld.adapter.TokenAutoCompleteAdapter;
import com.taobao.android.pluginworld.adapter.TourGuideAdapter;
import com.taobao.android.pluginworld.adapter.VelocimeterAdapter;
import com.taobao.android.pluginworld.adapter.WaveSwipeRefreshLayoutAdapter;
import com.taobao.android.pluginworld.executor.ExecutorImpl;
import com.taobao.android.pluginworld.executor.ExecutorInterface;
import com.taobao.android.pluginworld.report.PluginTimeCostReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Description :插件引擎的入口。
 */
public class World {
    protected static final String TAG = "PluginWorld";
    /**
     * Plugins requested for init. Because it is a HashSet, asking twice for one plugin keeps a
     * single entry, and iteration order has nothing to do with request order; that is why init
     * sorts each group by priority.
     */
    private Set<Plugin> pluginList;

    /**
     * The singleton, created on the first getInstance call.
     */
    private static World world;

    /**
     * Created eagerly when the class loads, so it can be configured through getBuilder before
     * getInstance builds the World. init reads its context and doInit reads its validation flag.
     */
    private static WorldBuilder worldBuilder = new WorldBuilder();

    /**
     * Background executor used by init and kept on the instance afterwards.
     */
    ExecutorInterface executor;

    /**
     * Creates the World on the first call with a plain null check and no locking; later calls
     * return that same instance.
     */
    public static World getInstance() {
        if (world == null)
            world = new World();
        return world;
    }

    public static WorldBuilder getBuilder() {
        return worldBuilder;
    }

    /**
     * Fills the static Plugin-to-adapter mapping that init looks up. Each constant gets its own
     * adapter object, so FabTransitionLayoutToolbar and FabTransitionLayoutBottomSheet get
     * separate instances of one adapter class, as do Phrase and PhraseList, and each instance is
     * initialized if both plugins are requested. init skips any plugin whose lookup yields null.
     */
    private World() {
        Plugin.addMapping(Plugin.AAATest, new AAATestAdapter());
        Plugin.addMapping(Plugin.DensityUtil, new DensityUtilAdapter());
        Plugin.addMapping(Plugin.ServiceProxy, new ServiceProxyAdapter());
        Plugin.addMapping(Plugin.AnyNetwork, new AnyNetworkAdapter());
        Plugin.addMapping(Plugin.FastNetwork, new FastNetworkAdapter());
        Plugin.addMapping(Plugin.InitScheduler, new InitScheduleAdapter());
        Plugin.addMapping(Plugin.Contacts, new ContactsAdapter());
        Plugin.addMapping(Plugin.ResourceLocator, new ResourceLocatorAdapter());
        Plugin.addMapping(Plugin.TestEntry, new TestEntryAdapter());
        Plugin.addMapping(Plugin.ConfigManager, new ConfigManagerAdapter());
        Plugin.addMapping(Plugin.NewCache, new NewCacheAdapter());
        Plugin.addMapping(Plugin.Reflect, new ReflectAdapter());
        Plugin.addMapping(Plugin.RandomColor, new RandomColorAdapter());
        Plugin.addMapping(Plugin.FlowLayout, new ApmenLayoutsAdapter());
        Plugin.addMapping(Plugin.PickerUI, new PickerUIAdapter());
        Plugin.addMapping(Plugin.ExplosionField, new ExplosionFieldAdapter());
        Plugin.addMapping(Plugin.PackageInfoSaver, new PackageInfoSaverAdapter());
        Plugin.addMapping(Plugin.QuantityView, new QuantityViewAdapter());
        Plugin.addMapping(Plugin.CircleIndicator, new CircleIndicatorAdapter());
        Plugin.addMapping(Plugin.FabTransitionLayoutToolbar, new FabTransitionLayoutAdapter());
        Plugin.addMapping(Plugin.FabTransitionLayoutBottomSheet, new FabTransitionLayoutAdapter());
        Plugin.addMapping(Plugin.BubbleView, new BubbleViewAdapter());
        Plugin.addMapping(Plugin.SnailBar, new SnailBarAdapter());
        Plugin.addMapping(Plugin.SweetSheet, new SweetSheetAdapter());
        Plugin.addMapping(Plugin.TagCloudView, new TagCloudViewAdapter());
        Plugin.addMapping(Plugin.WaveSwipeRefreshLayout, new WaveSwipeRefreshLayoutAdapter());
        Plugin.addMapping(Plugin.KenBurnsView, new KenBurnsViewAdapter());
        Plugin.addMapping(Plugin.EaseInterpolator, new EaseInterpolatorAdapter());
        Plugin.addMapping(Plugin.TourGuide, new TourGuideAdapter());
        Plugin.addMapping(Plugin.DownloadProgressBar, new DownloadProgressBarAdapter());
        Plugin.addMapping(Plugin.StepsView, new StepsViewAdapter());
        Plugin.addMapping(Plugin.SilkCal, new SilkCalAdapter());
        Plugin.addMapping(Plugin.Velocimeter, new VelocimeterAdapter());
        Plugin.addMapping(Plugin.MaterialProgressBar, new MaterialProgressBarAdapter());
        Plugin.addMapping(Plugin.Spanny, new SpannyAdapter());
        Plugin.addMapping(Plugin.BGABanner, new BGABannerAdapter());
        Plugin.addMapping(Plugin.BGARefreshLayout, new BGARefreshLayoutAdapter());
        Plugin.addMapping(Plugin.Phrase, new PhraseAdapter());
        Plugin.addMapping(Plugin.PhraseList, new PhraseAdapter());
        Plugin.addMapping(Plugin.Flyrefresh, new FlyrefreshAdapter());
        Plugin.addMapping(Plugin.DanmakuFlameMaster, new DanmakuFlameMasterAdapter());
        Plugin.addMapping(Plugin.Justified, new JustifiedAdapter());
        Plugin.addMapping(Plugin.ToggleButton, new ToggleButtonAdapter());
        Plugin.addMapping(Plugin.MultiStateView, new MultiStateViewAdapter());
        Plugin.addMapping(Plugin.SHSegmentControl, new SHSegmentControlAdapter());
        Plugin.addMapping(Plugin.Shimmer, new ShimmerAdapter());
        Plugin.addMapping(Plugin.ShimmerFacebook, new ShimmerFacebookAdapter());
        Plugin.addMapping(Plugin.LoadToast, new LoadToastAdapter());
        Plugin.addMapping(Plugin.SeekArc, new SeekArcAdapter());
        Plugin.addMapping(Plugin.Calligraphy, new CalligraphyAdapter());
        Plugin.addMapping(Plugin.AZBarrage, new AZBarrageAdapter());
        Plugin.addMapping(Plugin.PermissionsDispatcher, new PermissionsDispatcherAdapter());
        Plugin.addMapping(Plugin.AVLoadingIndicatorView, new AVLoadingIndicatorViewAdapter());
        Plugin.addMapping(Plugin.TimeAgo, new TimeAgoAdapter());
        Plugin.addMapping(Plugin.RobotoTextView, new RobotoTextViewAdapter());
        Plugin.addMapping(Plugin.AutoFitTextView, new AutoFitTextViewAdapter());
        Plugin.addMapping(Plugin.TokenAutoComplete, new TokenAutoCompleteAdapter());
        Plugin.addMapping(Plugin.AdvancedRecyclerView, new AdvancedRecyclerViewAdapter());
        Plugin.addMapping(Plugin.DragSort, new DragSortAdapter());
        Plugin.addMapping(Plugin.PhotoView, new PhotoViewAdapter());
        Plugin.addMapping(Plugin.GestureDetectors, new GestureDetectorsAdapter());
        Plugin.addMapping(Plugin.FabricView, new FabricViewAdapter());
        Plugin.addMapping(Plugin.DragSelectRecyclerView, new DragSelectRecyclerViewAdapter());
        Plugin.addMapping(Plugin.FlowingDrawer, new FlowingDrawerAdapter());
        Plugin.addMapping(Plugin.ProperRatingBar, new ProperRatingBarAdapter());
        Plugin.addMapping(Plugin.GestureViews, new GestureViewsAdapter());

        pluginList = new HashSet<>();
    }

    /**
     * 需要插件，可以多次调用以添加多个。
     */
    public World need(Plugin plugin) {
        // Adding a plugin that is already present changes nothing because pluginList is a set;
        // returns this so calls can be chained.
        pluginList.add(plugin);
        return this;
    }

    public World needAll() {
        // Adds every Plugin constant, including any without an adapter mapping; init drops those
        // later.
        for (Plugin p : Plugin.values()) {
            pluginList.add(p);
        }
        return this;
    }

    public World notNeed(Plugin plugin) {
        // Walks the set to find an equal element and removes it through the set itself. The break
        // stops the loop right after the removal, so the iterator is never advanced over the
        // modified set. A plugin that is not in the set leaves it unchanged.
        Iterator<Plugin> iter = pluginList.iterator();
        while (iter.hasNext()) {
            Plugin p = iter.next();
            if (p.equals(plugin)) {
                pluginList.remove(p);
                break;
            }
        }
        return this;
    }

    /**
     * 初始化，只做初始化，不做启动
     * 所有需要在主线程的做完之后，后台线程再起来。
     */
    public void init() {
        // Missing setup only logs an error and returns without initializing anything; no exception
        // is thrown, so callers get no signal beyond the log.
        if (worldBuilder.context == null) {
            Log.e(TAG, "call World.getBuilder().register(context) first.");
        } else if (pluginList.size() == 0) {
            Log.e(TAG, "call World.getBuilder().need() or needAll() first. Your should tell me what plugin is needed.");
        } else {
            // Orders adapters by ascending prior, with nulls last. For example, priors 5, 1 and 3
            // sort to 1, 3, 5. The lists built below never hold null, so the null branches only
            // guard the comparison.
            Comparator comparator = new Comparator<AbstractPluginAdapter>() {
                @Override
                public int compare(AbstractPluginAdapter l, AbstractPluginAdapter r) {
                    return (l == null) & (r == null) ? 0 : (l == null) & (r != null) ? 1 : (l != null) & (r == null) ? -1 : Integer.compare(l.prior, r.prior);
                }
            };
            // 先把需要在主线程做完的做掉，然后才能在线程池里执行fast init
            List<AbstractPluginAdapter> firstInit = new ArrayList<>();
            final List<AbstractPluginAdapter> uiThreadInit = new ArrayList<>();
            final List<AbstractPluginAdapter> deamonThreadInit = new ArrayList<>();
            // Each adapter goes into exactly one group. firstInit takes precedence over
            // initAtMainThread, and an adapter with neither flag runs in the background.
            for (Plugin p : pluginList) {
                AbstractPluginAdapter adapter = Plugin.getMapping().get(p);
                if (adapter != null) {
                    if (adapter.firstInit) {
                        firstInit.add(adapter);
                    } else if (adapter.initAtMainThread) {
                        uiThreadInit.add(adapter);
                    } else {
                        deamonThreadInit.add(adapter);
                    }
                }
            }
            // Each group is sorted on its own, so prior only orders adapters within a group: a
            // firstInit adapter with prior 10 still runs before a main-thread adapter with prior
            // 1.
            Collections.sort(firstInit, comparator);
            Collections.sort(uiThreadInit, comparator);
            Collections.sort(deamonThreadInit, comparator);

            // Both groups run synchronously on the thread that called init. The first group
            // finishes entirely before the second starts, and both finish before any background
            // work is posted.
            doInit(firstInit);
            doInit(uiThreadInit);

            // Only the background init task counts this latch down. If there is no background
            // group, nothing does, and the report task below waits the full 5 seconds.
            final CountDownLatch latch = new CountDownLatch(1);
            if (deamonThreadInit.size() > 0) {
                // A new executor is created whenever a background group exists, replacing one left
                // from an earlier init; otherwise the existing one is reused, or created just
                // below.
                executor = new ExecutorImpl();
                executor.postDeamonTask(new Runnable() {
                    @Override
                    public void run() {
                        doInit(deamonThreadInit);
                        latch.countDown();
                    }
                });
            }

            if (executor == null) {
                executor = new ExecutorImpl();
            }
            // Waits until background init finishes or 5 seconds pass, then logs the time-cost
            // report in either case because the await result is not checked. An interrupt skips
            // the report and only prints the stack trace.
            executor.postDeamonTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        latch.await(5, TimeUnit.SECONDS);
                        Log.d(TAG, PluginTimeCostReporter.getReport());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Runs each adapter's doInit in list order and, when the builder's doValidAfterInit flag is
     * on, calls its checkValid right after. It runs on whichever thread calls it, main or
     * background.
     */
    private void doInit(List<AbstractPluginAdapter> list) {
        for (AbstractPluginAdapter adapter : list) {
            if (adapter != null) {
                adapter.doInit();
                if (World.getBuilder().getDoValidAfterInit()) {
                    adapter.checkValid();
                }
            }
        }
    }
}
