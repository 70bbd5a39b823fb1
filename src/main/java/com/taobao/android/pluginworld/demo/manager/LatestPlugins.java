/*
 * Fixed set of sixteen plugins marked as latest, filled once when the class loads. isLatest
 * returns false for null and otherwise does a linear equality search. The list is public, so
 * callers that change it change what isLatest reports.
 */
package com.taobao.android.pluginworld.demo.manager;

import com.taobao.android.pluginworld.Plugin;

import java.util.ArrayList;
import java.util.List;

public class LatestPlugins {

    public static List<Plugin> list = new ArrayList<>();

    static {
        list.add(Plugin.AZBarrage);
        list.add(Plugin.TimeAgo);
        list.add(Plugin.AVLoadingIndicatorView);
        list.add(Plugin.PermissionsDispatcher);
        list.add(Plugin.RobotoTextView);
        list.add(Plugin.AutoFitTextView);
        list.add(Plugin.TokenAutoComplete);
        list.add(Plugin.AdvancedRecyclerView);
        list.add(Plugin.DragSort);
        list.add(Plugin.PhotoView);
        list.add(Plugin.GestureDetectors);
        list.add(Plugin.FabricView);
        list.add(Plugin.DragSelectRecyclerView);
        list.add(Plugin.FlowingDrawer);
        list.add(Plugin.ProperRatingBar);
        list.add(Plugin.GestureViews);
    }

    public static boolean isLatest(Plugin plugin) {
        if (plugin == null) {
            return false;
        }
        return list.contains(plugin);
    }

}
