/*
 * Implements IThreadPool over one Executors cached thread pool created in the constructor. Both
 * submit overloads hand the task straight to it, and shutdown stops it accepting new work.
 */
package com.taobao.android.pluginworld.plugin.serviceproxy;

import com.alibaba.android.common.IThreadPool;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPool implements IThreadPool {

    /**
     * A cached pool starts threads on demand and reuses idle ones, with no cap on how many run at
     * once.
     */
    ExecutorService pool = null;

    public ThreadPool() {
        pool = Executors.newCachedThreadPool();
    }

    /**
     * The priority is ignored. All tasks share one unbounded cached pool.
     */
    @Override
    public <T> Future<T> submit(Callable<T> task, int priority) {
        return pool.submit(task);
    }

    @Override
    public Future<?> submit(Runnable runnable, int priority) {
        return pool.submit(runnable);
    }

    @Override
    public void shutdown() {
        // After this, further submit calls are rejected by the executor with
        // RejectedExecutionException.
        pool.shutdown();
    }

}
