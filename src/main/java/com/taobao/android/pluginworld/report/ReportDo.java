package com.taobao.android.pluginworld.report;

/**
 * Mutable record of one plugin's report position and its init and validation times, printed as
 * milliseconds.
 */
public class ReportDo {
    /**
     * 报告顺序
     */
    public int order;

    /**
     * 初始化耗时
     */
    public long initTime;

    /**
     * 验证耗时
     */
    public long validTime;
}
