/*
 * Collects one ReportDo per plugin adapter in static state and renders them as text in first-seen
 * order. getReport lists each entry by that number.
 */
package com.taobao.android.pluginworld.report;

import com.taobao.android.pluginworld.adapter.BasePluginAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PluginTimeCostReporter {

    /**
     * HashMap keeps no insertion order, which is why each entry carries its own sequence number.
     */
    static Map<BasePluginAdapter, ReportDo> report = new HashMap<BasePluginAdapter, ReportDo>();
    static AtomicInteger order = new AtomicInteger(0); // 打印时的排序

    public static void addReport(BasePluginAdapter pluginAdapter, ReportDo reportDo) {
        if (report.get(pluginAdapter) == null) {
            // The first report for an adapter gets the next number, 1, 2, 3, and so on. Each
            // number is unique because the counter only ever increments.
            reportDo.order = order.incrementAndGet();
            report.put(pluginAdapter, reportDo);
        } else {
            ReportDo ori = report.get(pluginAdapter);
            // At most one time is merged per call, and only into a field still at zero. If both
            // times are set and ori.initTime is 0, only initTime is copied and validTime is
            // dropped.
            if (reportDo.initTime > 0 && ori.initTime == 0) {
                ori.initTime = reportDo.initTime;
            } else if (reportDo.validTime > 0 && ori.validTime == 0) {
                ori.validTime = reportDo.validTime;
            }
        }
    }

    public static String getReport() {
        StringBuilder sb = new StringBuilder();
        sb.append("--- init report --- \n");

        // For each number from 1 up to the counter, the inner loop scans every entry to find the
        // one with that order, so the work grows with the square of the entry count.
        for (int i = 1; i <= order.get(); i++) {
            for (BasePluginAdapter a : report.keySet()) {
                ReportDo r = report.get(a);
                if (r.order == i) {
                    // initTime is printed even when it is still 0.
                    sb.append("No.").append(r.order).append(" ").append(a.getClass().getSimpleName())
                            .append(" cost ").append(r.initTime).append("ms");
                    // The validation cost is left out while validTime is zero.
                    if (r.validTime > 0) {
                        sb.append(" & valid cost ").append(r.validTime).append("ms");
                    }
                    sb.append("\n");
                }
            }
        }

        return sb.toString();
    }
}
