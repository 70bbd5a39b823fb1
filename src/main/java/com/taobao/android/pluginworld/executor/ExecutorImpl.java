package com.taobao.android.pluginworld.executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Plain tasks go to a thread pool, daemon tasks run one by one in post order on a single
 * background thread, UI tasks on the main looper.
 */
public class ExecutorImpl implements ExecutorInterface {
    private final ExecutorService pool = Executors.newCachedThreadPool(daemonThreads("PluginWorld-pool"));
    private final ThreadPoolExecutor deamon = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), daemonThreads("PluginWorld-deamon"));
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private HandlerThread deamonLooperThread;

    {
        // The one daemon thread ends when idle, so a replaced executor leaves no thread behind.
        deamon.allowCoreThreadTimeOut(true);
    }

    private static ThreadFactory daemonThreads(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        };
    }

    @Override
    public void postTask(Runnable runnable) {
        pool.execute(runnable);
    }

    @Override
    public void postDeamonTask(Runnable runnable) {
        deamon.execute(runnable);
    }

    @Override
    public void postUITask(Runnable runnable) {
        uiHandler.post(runnable);
    }

    /**
     * A background looper for callers that need a Handler; started on first call.
     */
    @Override
    public synchronized Looper getDeamonLooper() {
        if (deamonLooperThread == null) {
            deamonLooperThread = new HandlerThread("PluginWorld-looper");
            deamonLooperThread.start();
        }
        return deamonLooperThread.getLooper();
    }
}
