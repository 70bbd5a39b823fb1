/*
 * InitScheduler's per-action state: not run, running, or flow returned.
 */
package com.alibaba.android.initscheduler;

public enum InitStatus {
    UNINIT, INITING, INITED
}
