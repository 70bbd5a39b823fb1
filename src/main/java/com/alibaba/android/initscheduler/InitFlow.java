/*
 * Jobs are collected by addInitJob into a TreeMap keyed by group number, and execute walks that
 * map in key order. Execute looks up the default proxy, its thread pool and the current process
 * name once. For each group it submits one Runnable per selected job, built by Job.run, which
 * sleeps the delay, runs the job and logs the time. Only the futures of blocking jobs are kept and
 * waited on. An interrupt while waiting ends the whole flow, while a job that throws is logged and
 * later groups still run.
 */
package com.alibaba.android.initscheduler;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.alibaba.android.common.IThreadPool;
import com.alibaba.android.common.ServiceProxy;
import com.alibaba.android.common.ServiceProxyFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Jobs in numbered groups. Groups run in ascending order; the jobs of a group run in parallel on
 * the default ServiceProxy's "common_thread_pool", each only in a process its selector accepts
 * (null: every process) and after its delay. The next group starts once the group's blocking jobs
 * are done; a non-blocking job is not waited for. A flow is a job itself, so flows nest.
 */
public class InitFlow implements IInitJob {

    private static final String TAG = "InitFlow";

    private final String name;
    /**
     * TreeMap key order is what makes groups run in ascending order; for example, group -1 runs
     * before group 0.
     */
    private final TreeMap<Integer, List<Job>> groups = new TreeMap<Integer, List<Job>>();

    public InitFlow() {
        this(TAG);
    }

    public InitFlow(String name) {
        this.name = name;
    }

    public void addInitJob(int group, String jobName, IInitJob job, IProcessSelector selector,
                           boolean blocking, int delayMillis) {
        // Jobs of one group keep insertion order, which is also their submission order.
        List<Job> jobs = groups.get(group);
        if (jobs == null) {
            jobs = new ArrayList<Job>();
            groups.put(group, jobs);
        }
        jobs.add(new Job(jobName, job, selector, blocking, delayMillis));
    }

    @Override
    public void execute(String action) {
        // getProxy returns null when no default proxy is registered, and then the next line throws
        // NullPointerException.
        ServiceProxy proxy = ServiceProxyFactory.getProxy();
        IThreadPool pool = (IThreadPool) proxy.getService("common_thread_pool");
        // Worked out once per execute and passed to every selector.
        String processName = currentProcessName(proxy.getApplicationContext());
        for (Map.Entry<Integer, List<Job>> group : groups.entrySet()) {
            List<Future<?>> blocking = new ArrayList<Future<?>>();
            for (Job job : group.getValue()) {
                if (job.selector == null || job.selector.isSelectedProcess(processName)) {
                    // Every job gets priority 0. The delay is spent inside the pool thread, so a
                    // delayed job occupies a pool thread while it waits.
                    Future<?> future = pool.submit(job.run(action, group.getKey()), 0);
                    if (job.blocking) {
                        blocking.add(future);
                    }
                }
            }
            // Waits in submission order, so the group ends after its slowest blocking job. For
            // example, blocking jobs with delays of 100 and 300 ms release the group after about
            // 300 ms plus their run time.
            for (Future<?> future : blocking) {
                try {
                    future.get();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and skips all later groups; jobs already
                    // submitted keep running.
                    Thread.currentThread().interrupt();
                    return;
                } catch (ExecutionException e) {
                    // getCause is the exception the job threw; the remaining futures and groups
                    // still go on.
                    Log.e(TAG, name + " group " + group.getKey() + " job failed", e.getCause());
                }
            }
        }
    }

    private static String currentProcessName(Context context) {
        // API 28 and up have Application.getProcessName. Older versions search the running
        // processes for this pid, which needs a non-null context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Empty when no running process matches this pid; selectors then get an empty name.
        return "";
    }

    private class Job {
        final String jobName;
        final IInitJob job;
        final IProcessSelector selector;
        final boolean blocking;
        final int delayMillis;

        Job(String jobName, IInitJob job, IProcessSelector selector, boolean blocking, int delayMillis) {
            this.jobName = jobName;
            this.job = job;
            this.selector = selector;
            this.blocking = blocking;
            this.delayMillis = delayMillis;
        }

        /**
         * Captures action and group for the log line; the returned Runnable is what gets submitted
         * to the pool.
         */
        Runnable run(final String action, final int group) {
            return new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    try {
                        // A delay of 0 returns at once. A negative delay makes sleep throw
                        // IllegalArgumentException, which surfaces through the future as an
                        // ExecutionException.
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        // Interrupted during the delay: the job is skipped and nothing is logged.
                        return;
                    }
                    job.execute(action);
                    // Start is taken before the sleep, so the logged time includes the delay: a
                    // 200 ms delay and a 50 ms job log about 250 ms. A job that throws skips this
                    // log.
                    Log.d(TAG, name + " group " + group + ": " + jobName + " done in "
                            + (System.currentTimeMillis() - start) + " ms");
                }
            };
        }
    }
}
