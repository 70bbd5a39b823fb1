/*
 * Declares the download progress bar plugin, mainly under UI_ProgressBar and also under
 * UI_Animate. World's init pass only times the empty inherited init for it.
 */
package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginGroup;

public class DownloadProgressBarAdapter extends AbstractPluginAdapter {

    protected static final String TAG = DownloadProgressBarAdapter.class.getSimpleName();

    {

        // Integer.MAX_VALUE is the last slot in ascending prior order, and both flags false mean
        // the executor runs its init.
        prior = Integer.MAX_VALUE;

        firstInit = false;

        initAtMainThread = false;

        group = "com.github.panwrona";
        artifact = "DownloadProgressBar";
        currentVersion = "1.1";
        stableVersion = currentVersion;
        lastestVersion = currentVersion;
        homepage = "https://github.com/panwrona/DownloadProgressBar";

        mainGroup = PluginGroup.UI_ProgressBar;
        alsoBelongToGroup(PluginGroup.UI_Animate);

    }

}
