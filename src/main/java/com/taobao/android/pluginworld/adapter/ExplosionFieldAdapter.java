/*
 * Declares the explosion field plugin under UI_Animate, with no setup beyond the properties set
 * below.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class ExplosionFieldAdapter extends AbstractPluginAdapter {

    protected static final String TAG = ExplosionFieldAdapter.class.getSimpleName();

    {

        // Last by prior at Integer.MAX_VALUE; since neither flag is set, World inits it on the
        // executor.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "tyrantgit";
        artifact = "explosionfield";
        currentVersion = "1.0.1";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/tyrantgit/ExplosionField";

        mainGroup = PluginGroup.UI_Animate;

    }

}
