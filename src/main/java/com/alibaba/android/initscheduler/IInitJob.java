package com.alibaba.android.initscheduler;

/**
 * One piece of init work. It gets the action whose flow runs it.
 */
public interface IInitJob {

    void execute(String action);
}
