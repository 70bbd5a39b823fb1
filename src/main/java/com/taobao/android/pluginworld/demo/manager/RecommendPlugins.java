/*
 * Fixed set of nineteen recommended plugins, filled once when the class loads. isRecommend returns
 * false for null and otherwise searches the public list.
 */
package com.taobao.android.pluginworld.demo.manager;

import com.taobao.android.pluginworld.Plugin;

import java.util.ArrayList;
import java.util.List;

public class RecommendPlugins {

    public static List<Plugin> list = new ArrayList<>();

    static {
        list.add(Plugin.FabTransitionLayoutToolbar);
        list.add(Plugin.FabTransitionLayoutBottomSheet);
        list.add(Plugin.Reflect);
        list.add(Plugin.ExplosionField);
        list.add(Plugin.AnyNetwork);
        list.add(Plugin.FastNetwork);
        list.add(Plugin.SweetSheet);
        list.add(Plugin.DownloadProgressBar);
        list.add(Plugin.EaseInterpolator);
        list.add(Plugin.TourGuide);
        list.add(Plugin.ToggleButton);
        list.add(Plugin.ShimmerFacebook);
        list.add(Plugin.SeekArc);
        list.add(Plugin.Calligraphy);

        // These five also appear in LatestPlugins, so a plugin can be both latest and recommended.
        list.add(Plugin.AVLoadingIndicatorView);
        list.add(Plugin.PermissionsDispatcher);
        list.add(Plugin.TokenAutoComplete);
        list.add(Plugin.AdvancedRecyclerView);
        list.add(Plugin.PhotoView);
    }

    public static boolean isRecommend(Plugin plugin) {
        if (plugin == null) {
            return false;
        }
        return list.contains(plugin);
    }

}
