package com.alibaba.android.common;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Thread pool service, offered by a ServiceProxy as "common_thread_pool". The int is a priority
 * that an implementation may use.
 */
public interface IThreadPool {

    <T> Future<T> submit(Callable<T> task, int priority);

    Future<?> submit(Runnable task, int priority);

    void shutdown();
}
