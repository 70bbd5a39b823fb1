/*
 * Shows one tab of plugin entries. newInstance stores the PluginGroup name as an argument,
 * onCreate reads it into mType, and onCreateView inflates the list layout with a UIHelper that
 * adds rows to it. onActivityCreated picks the properties for that group, sorts them by plugin
 * name and adds a row for each plugin whose demo activity can be found. The favourites tab
 * rebuilds its rows on every resume and shows the empty state when it has no entries.
 */
package com.taobao.android.pluginworld.demo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kennyc.view.MultiStateView;
import com.taobao.android.pluginworld.Plugin;
import com.taobao.android.pluginworld.PluginGroup;
import com.taobao.android.pluginworld.PluginProperties;
import com.taobao.android.pluginworld.demo.manager.FavHelper;
import com.taobao.android.pluginworld.demo.manager.LatestPlugins;
import com.taobao.android.pluginworld.demo.manager.RecommendPlugins;
import com.taobao.android.pluginworld.demo.manager.UIHelper;
import com.taobao.android.pluginworld.plugin.packageinfo.PackageInfoSaver;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainDemoFragment extends Fragment {

    private static final String TYPE = "type";
    protected static final String TAG = MainDemoFragment.class.getSimpleName();
    private String mType;
    LinearLayout list;
    MultiStateView msv;

    /**
     * Non-null entries sort before nulls. Two non-null entries are ordered by their plugin's name,
     * and a pair where either plugin is null counts as equal.
     */
    private Comparator<PluginProperties> comparator = new Comparator<PluginProperties>() {

        @Override
        public int compare(PluginProperties lhs, PluginProperties rhs) {
            int result = 0;
            if (null == lhs && null == rhs) {
            } else if (null != lhs && null == rhs) {
                result = -1;
            } else if (null == lhs && null != rhs) {
                result = 1;
            } else if (lhs.plugin != null && rhs.plugin != null) {
                result = lhs.plugin.name().compareTo(rhs.plugin.name());
            }
            return result;
        }
    };

    // 工具类
    private UIHelper ui;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param group the plugin group of this tab
     * @return A new instance of fragment {@link MainDemoFragment}.
     */
    public static MainDemoFragment newInstance(PluginGroup group) {
        MainDemoFragment fragment = new MainDemoFragment();
        Bundle   args     = new Bundle();
        args.putString(TYPE, group.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_list_demo, container, false);
        list = (LinearLayout) rootView.findViewById(R.id.list_view);
        msv = (MultiStateView) rootView.findViewById(R.id.whole);
        // The helper adds its rows into the LinearLayout found just above, and onActivityCreated
        // fills it.
        ui = new UIHelper(getActivity(), list);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<PluginProperties> list = null;
        // The recommended, latest and favourites groups come from their own plugin lists. Any
        // other value is turned back into a PluginGroup with valueOf, which needs the exact
        // constant name, whereas the checks here ignore case.
        if (PluginGroup.Recommend.name().equalsIgnoreCase(mType)) {
            list = Plugin.getPropertiesList(RecommendPlugins.list);
        } else if (PluginGroup.LATEST.name().equalsIgnoreCase(mType)) {
            list = Plugin.getPropertiesList(LatestPlugins.list);
        } else if (PluginGroup.FAV.name().equalsIgnoreCase(mType)) {
            list = Plugin.getPropertiesList(FavHelper.getFavList());
        } else {
            list = Plugin.getPropertiesByCategory(PluginGroup.valueOf(mType));
        }

        // Sorts the returned list in place.
        Collections.sort(list, comparator);

        for (final PluginProperties p : list) {
            if (p != null) {
                // The plugin's name serves as the tag for finding its demo activity. Plugins with
                // no registered activity are skipped, and a class name that fails to load is only
                // logged.
                ActivityInfo info = PackageInfoSaver.getInstance().findActivityInfoByTag(p.plugin.name());
                if (info != null) {
                    try {
                        ui.add(p.plugin, Class.forName(info.name));
                    } catch (ClassNotFoundException e) {
                        Log.e(TAG, "class not found. " + info.name);
                    }
                }
            }
        }

        // The empty state depends on the size of the list before any entries are skipped, and only
        // the favourites tab can show it.
        if (list.size() == 0 && PluginGroup.FAV.name().equalsIgnoreCase(mType)) {
            msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favourites can change on the detail screen, so this tab reloads each time it resumes.
        // Clearing first keeps rows from being doubled, because onResume also runs right after the
        // first onActivityCreated.
        if (PluginGroup.FAV.name().equalsIgnoreCase(mType)) {
            ui.clearContainer();
            onActivityCreated(null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays null, and the valueOf lookup in onActivityCreated fails,
        // so the fragment must be created through newInstance.
        if (getArguments() != null) {
            mType = getArguments().getString(TYPE);
        }
    }
}
