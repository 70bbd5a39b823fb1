package com.alibaba.android.initscheduler;

/**
 * Decides by process name whether a job runs in the current process.
 */
public interface IProcessSelector {

    boolean isSelectedProcess(String processName);
}
