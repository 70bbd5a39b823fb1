/*
 * Builds the demo flows for the init scheduler: three InitFlow objects stored under action names,
 * whose jobs do nothing but sleep 0 to 499 ms for each matching action. Each job is added with a
 * group number, a name, a process selector and two further values. The selectors limit a job to
 * the main or the daemon process by exact process name. The jobs are static fields created once
 * when the class loads, so every call to createInitFlow builds new flows around the same jobs. The
 * two mix jobs appear in both the broad and the click flow.
 */
package com.taobao.android.pluginworld.demo.plugin.initschedule;

import android.text.TextUtils;

import com.alibaba.android.initscheduler.IInitJob;
import com.alibaba.android.initscheduler.IProcessSelector;
import com.alibaba.android.initscheduler.InitFlow;

import java.util.HashMap;
import java.util.Map;

public class InitHelper {

    /**
     * The three APP_INIT values are the keys of the map from createInitFlow and the actions passed
     * to InitScheduler.execute; INIT_ACTION_BROADCAST is the broadcast action the demo activity
     * sends and listens for.
     */
    public static final String APP_INIT_ACTION = "app_init_action";
    public static final String APP_INIT_BROAD_ACTION = "app_init_broad_action";
    public static final String APP_INIT_CLICK = "app_init_click";
    public static final String INIT_ACTION_BROADCAST = "action_broadcast";

    /**
     * Selectors match the process name exactly: the app package for the main process, and the
     * package plus ":daemon" for the daemon process.
     */
    static IProcessSelector MAIN_PRO_SELECTOR = new IProcessSelector() {
        @Override
        public boolean isSelectedProcess(String processName) {
            return processName.equals("com.taobao.android.pluginworld.demo");
        }
    };

    static IProcessSelector DAEMON_PRO_SELECTOR = new IProcessSelector() {
        @Override
        public boolean isSelectedProcess(String processName) {
            return processName.equals("com.taobao.android.pluginworld.demo:daemon");
        }
    };

    /**
     * Static initializers run in order when the class loads, so each job gets its random durations
     * once and keeps them for every later run.
     */
    static IInitJob mainJob1 = createJob(APP_INIT_ACTION);
    static IInitJob mainJob2 = createJob(APP_INIT_ACTION);
    static IInitJob mainJob3 = createJob(APP_INIT_ACTION);
    static IInitJob mainJob4 = createJob(APP_INIT_ACTION);
    static IInitJob mainJob5 = createJob(APP_INIT_ACTION);
    static IInitJob mainJob6 = createJob(APP_INIT_ACTION);
    static IInitJob mainJob7 = createJob(APP_INIT_ACTION);
    static IInitJob mainJob8 = createJob(APP_INIT_ACTION);
    static IInitJob mainJob9 = createJob(APP_INIT_ACTION);
    static IInitJob mainJob10 = createJob(APP_INIT_ACTION);

    static IInitJob daemonJob1 = createJob(APP_INIT_ACTION);
    static IInitJob daemonJob2 = createJob(APP_INIT_ACTION);
    static IInitJob daemonJob3 = createJob(APP_INIT_ACTION);
    static IInitJob daemonJob4 = createJob(APP_INIT_ACTION);
    static IInitJob daemonJob5 = createJob(APP_INIT_ACTION);

    static IInitJob bothJob1 = createJob(APP_INIT_ACTION);
    static IInitJob bothJob2 = createJob(APP_INIT_ACTION);
    static IInitJob bothJob3 = createJob(APP_INIT_ACTION);
    static IInitJob bothJob4 = createJob(APP_INIT_ACTION);
    static IInitJob bothJob5 = createJob(APP_INIT_ACTION);

    static IInitJob broadJob1 = createJob(APP_INIT_BROAD_ACTION);
    static IInitJob broadJob2 = createJob(APP_INIT_BROAD_ACTION);
    static IInitJob broadJob3 = createJob(APP_INIT_BROAD_ACTION);
    static IInitJob broadJob4 = createJob(APP_INIT_BROAD_ACTION);
    static IInitJob broadJob5 = createJob(APP_INIT_BROAD_ACTION);

    static IInitJob clickJob1 = createJob(APP_INIT_CLICK);
    static IInitJob clickJob2 = createJob(APP_INIT_CLICK);
    static IInitJob clickJob3 = createJob(APP_INIT_CLICK);
    static IInitJob clickJob4 = createJob(APP_INIT_CLICK);
    static IInitJob clickJob5 = createJob(APP_INIT_CLICK);

    static IInitJob mixActionJob1 = createJob(APP_INIT_BROAD_ACTION, APP_INIT_CLICK);
    static IInitJob mixActionJob2 = createJob(APP_INIT_BROAD_ACTION, APP_INIT_CLICK);

    /**
     * Gives each action its own duration: Math.random() * 1000 truncates to 0 to 999, and % 500
     * folds it into 0 to 499 ms. For example 0.734 gives 734, then 234 ms.
     */
    static IInitJob createJob(String... initActions) {
        int[] durationList = new int[initActions.length];
        for (int i = 0; i < durationList.length; i++) {
            durationList[i] = ((int) (Math.random() * 1000)) % 500;
        }
        return createJob(durationList, initActions);
    }

    /**
     * Returns a job that, for a given action, sleeps durationList[i] for each i where
     * initActions[i] equals that action. The arrays must have the same length, and an action not
     * in the list returns at once.
     */
    static IInitJob createJob(final int[] durationList, final String[] initActions) {

        IInitJob job = new IInitJob() {
            @Override
            public void execute(String action) {
                for (int i = 0; i < initActions.length; i++) {
                    // TextUtils.equals treats two nulls as equal, so a null action matches only a
                    // null entry. For a mix job built with (APP_INIT_BROAD_ACTION,
                    // APP_INIT_CLICK), the broad action sleeps durationList[0] and the click
                    // action sleeps durationList[1].
                    if (TextUtils.equals(action, initActions[i])) {
                        try {
                            Thread.sleep(durationList[i]);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        return job;
    }

    /**
     * Builds a new map and new flows on each call; the flows are keyed by the action constants.
     */
    public static Map<String, InitFlow> createInitFlow() {

        Map<String, InitFlow> flowMap = new HashMap<String, InitFlow>();

        // Unlike the other flows, this one is created without a name.
        InitFlow appInitFlow = new InitFlow();

        //主进程并行组
        appInitFlow.addInitJob(1, "mainjob1", mainJob1, MAIN_PRO_SELECTOR, true, 0);
        appInitFlow.addInitJob(1, "mainjob2", mainJob2, MAIN_PRO_SELECTOR, false, 0);
        appInitFlow.addInitJob(1, "mainjob3", mainJob3, MAIN_PRO_SELECTOR, false, 0);
        //所有进程并行job
        appInitFlow.addInitJob(1, "bothjob1", bothJob1, null, true, 0);
        //常驻进程任务1
        appInitFlow.addInitJob(1, "daemonjob1", daemonJob1, DAEMON_PRO_SELECTOR, true, 0);



        //主进程并行组
        appInitFlow.addInitJob(2, "mainjob4", mainJob4, MAIN_PRO_SELECTOR, true, 0);
        appInitFlow.addInitJob(2, "mainjob5", mainJob5, MAIN_PRO_SELECTOR, false, 0);
        appInitFlow.addInitJob(2, "mainjob6", mainJob6, MAIN_PRO_SELECTOR, false, 0);
        //常驻进程任务
        appInitFlow.addInitJob(2, "daemonjob2", daemonJob2, DAEMON_PRO_SELECTOR, true, 0);
        //所有进程并行job
        appInitFlow.addInitJob(2, "bothjob2", bothJob2, null, false, 0);
        appInitFlow.addInitJob(2, "bothjob3", bothJob3, null, true, 0);



        //部分进程并行job组
        appInitFlow.addInitJob(3, "mainjob7", mainJob7, MAIN_PRO_SELECTOR, false, 0);
        appInitFlow.addInitJob(3, "mainjob8", mainJob8, MAIN_PRO_SELECTOR, false, 0);
        //常驻进程任务
        appInitFlow.addInitJob(3, "daemonjob3", daemonJob3, DAEMON_PRO_SELECTOR, true, 0);
        //所有进程并行job
        appInitFlow.addInitJob(3, "bothjob4", bothJob4, null, false, 0);



        //部分进程并行job组
        appInitFlow.addInitJob(4, "daemonjob4", daemonJob4, DAEMON_PRO_SELECTOR, true, 0);
        appInitFlow.addInitJob(4, "daemonjob5", daemonJob5, DAEMON_PRO_SELECTOR, false, 0);
        appInitFlow.addInitJob(4, "bothjob5", bothJob5, null, true, 0);

        //branch Flow
        InitFlow appInnerInitFlow = new InitFlow("Inner Main Flow");
        appInnerInitFlow.addInitJob(1, "inner-mainjob9", mainJob9, MAIN_PRO_SELECTOR, true, 0);
        appInnerInitFlow.addInitJob(2, "inner-mainjob10", mainJob10, MAIN_PRO_SELECTOR, true, 0);

        // The inner flow is added to group 3 of the app flow in place of a job, with the main
        // process selector, so mainJob9 and mainJob10 reach the app flow only through this entry.
        appInitFlow.addInitJob(3, "appInnerFlow", appInnerInitFlow, MAIN_PRO_SELECTOR, true, 0);

        // Stored under the same constant that InitSchedulerDemoActivity passes to
        // InitScheduler.execute.
        flowMap.put(APP_INIT_ACTION, appInitFlow);


        // broad flow
        InitFlow broadInitFlow = new InitFlow("Broad Flow");
        broadInitFlow.addInitJob(1, "broadjob1", broadJob1, MAIN_PRO_SELECTOR, true, 0);
        broadInitFlow.addInitJob(1, "broadjob2", broadJob2, MAIN_PRO_SELECTOR, false, 1000);

        broadInitFlow.addInitJob(2, "broadjob3", broadJob3, MAIN_PRO_SELECTOR, false, 0);
        broadInitFlow.addInitJob(2, "broadjob4", broadJob4, MAIN_PRO_SELECTOR, false, 500);
        // mixActionJob1 and mixActionJob2 are the same objects that are added again to the click
        // flow under the same names; each sleeps a different duration depending on which action
        // runs.
        broadInitFlow.addInitJob(2, "mixjob1", mixActionJob1, MAIN_PRO_SELECTOR, true, 0);

        broadInitFlow.addInitJob(3, "broadjob5", broadJob5, MAIN_PRO_SELECTOR, true, 0);
        broadInitFlow.addInitJob(3, "mixjob2", mixActionJob2, MAIN_PRO_SELECTOR, true, 0);

        flowMap.put(APP_INIT_BROAD_ACTION, broadInitFlow);


        // click flow
        InitFlow clickInitFlow = new InitFlow("Click Flow");
        clickInitFlow.addInitJob(1, "clickjob1", clickJob1, MAIN_PRO_SELECTOR, true, 0);
        clickInitFlow.addInitJob(1, "clickjob2", clickJob2, MAIN_PRO_SELECTOR, false, 0);

        clickInitFlow.addInitJob(2, "clickjob3", clickJob3, MAIN_PRO_SELECTOR, true, 0);
        clickInitFlow.addInitJob(2, "clickjob4", clickJob4, MAIN_PRO_SELECTOR, false, 0);

        clickInitFlow.addInitJob(3, "clickjob5", clickJob5, MAIN_PRO_SELECTOR, false, 0);
        clickInitFlow.addInitJob(3, "mixjob1", mixActionJob1, MAIN_PRO_SELECTOR, true, 0);
        clickInitFlow.addInitJob(3, "mixjob2", mixActionJob2, MAIN_PRO_SELECTOR, true, 0);

        flowMap.put(APP_INIT_CLICK, clickInitFlow);

        return flowMap;
    }
}
