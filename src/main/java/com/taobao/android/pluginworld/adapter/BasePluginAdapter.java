package com.taobao.android.pluginworld.adapter;

import com.taobao.android.pluginworld.PluginProperties;
import com.taobao.android.pluginworld.report.PluginTimeCostReporter;
import com.taobao.android.pluginworld.report.ReportDo;

/**
 * Base of every plugin adapter: its properties plus how and when World inits it.
 */
public abstract class BasePluginAdapter extends PluginProperties {
    /**
     * World inits each group in ascending prior order.
     */
    public int prior;
    /**
     * Inited on the calling thread before every other group.
     */
    public boolean firstInit;
    /**
     * Inited on the calling thread after the first-init group; otherwise on the executor.
     */
    public boolean initAtMainThread;

    /**
     * Sets the plugin up. Plugins with nothing to set up keep this empty default.
     */
    public void init() {
    }

    /**
     * World calls this after init when the builder asks for it.
     */
    public boolean checkValid() {
        return true;
    }

    /**
     * Runs init() and reports its cost in ms.
     */
    public void doInit() {
        long start = System.nanoTime();
        init();
        ReportDo reportDo = new ReportDo();
        reportDo.initTime = (System.nanoTime() - start) / 1000000;
        PluginTimeCostReporter.addReport(this, reportDo);
    }
}
