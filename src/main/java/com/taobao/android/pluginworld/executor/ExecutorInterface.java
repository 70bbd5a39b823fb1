/*
 * Contract for posting Runnables to three targets (plain, Deamon and UI) and for getting the
 * Looper that Deamon tasks use.
 */
package com.taobao.android.pluginworld.executor;

import android.os.Looper;

public interface ExecutorInterface {
    public void postTask(Runnable runnable);

    public void postDeamonTask(Runnable runnable);

    public void postUITask(Runnable runnable);

    public Looper getDeamonLooper();
}
