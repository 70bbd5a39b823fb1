/*
 * Stores the screen density from the builder's context in DensityUtil during World's init pass,
 * before any other group is inited.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;
import com.taobao.android.pluginworld.World;
import com.taobao.android.pluginworld.util.DensityUtil;

public class DensityUtilAdapter extends AbstractPluginAdapter {

    protected static final String TAG = DensityUtilAdapter.class.getSimpleName();

    {

        prior = 0;

        // firstInit runs it on the calling thread ahead of every other group, so DensityUtil.dp
        // has its density before later groups or the first screen use it.
        firstInit = true;

        initAtMainThread = false;

        group = "NA";
        artifact = "NA";
        currentVersion = "NA(source)";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "http://gitlab.example/density-util/densityutil_android";

        mainGroup = PluginGroup.SyntacticSugar;
        alsoBelongToGroup(PluginGroup.UI);

    }

    @Override
    public void init() {
        // UIHelper sizes rows with DensityUtil.dp, which gives 0 until this has run.
        DensityUtil.setDensity(World.getBuilder().getContext());
    }

}
