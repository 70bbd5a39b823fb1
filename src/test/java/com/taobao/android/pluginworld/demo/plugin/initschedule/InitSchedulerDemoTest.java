/*
 * Tests the init-scheduler demo screen and the scheduler it drives. The first test clicks the
 * demo's buttons and reads the text it writes: the app flow, the broadcast flow run by its
 * receiver, and the start of the InitHelper service. It also checks that destroying the activity
 * unregisters the receiver. The second test builds a flow by hand and checks that groups run in
 * number order, that process selectors filter jobs, that waited-for jobs finish before execute
 * returns, and that a flow can be nested as a job. InitScheduler is static and keeps each action's
 * status by name across tests, and the second test first waits for the global service proxy that
 * the app registers at start.
 */
package com.taobao.android.pluginworld.demo.plugin.initschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.common.ServiceProxyFactory;
import com.alibaba.android.initscheduler.IInitJob;
import com.alibaba.android.initscheduler.InitFlow;
import com.alibaba.android.initscheduler.InitScheduler;
import com.alibaba.android.initscheduler.InitStatus;
import com.taobao.android.pluginworld.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InitSchedulerDemoTest {

    /** Job 10: the app flow on click, the broadcast flow from the receiver, the service intent. */
    @Test
    public void demoButtons() {
        ActivityController<InitSchedulerDemoActivity> controller = Robolectric.buildActivity(InitSchedulerDemoActivity.class).setup();
        InitSchedulerDemoActivity activity = controller.get();
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.container);
        TextView result = (TextView) activity.findViewById(R.id.result);

        // The app flow runs within the click: its text is already there without idling the looper.
        buttons.getChildAt(0).performClick();
        assertEquals("\nInit work will start.\nInit work done.\nInit work success. check logcat", result.getText().toString());
        buttons.getChildAt(1).performClick();
        // The broadcast reaches the receiver only when the main looper runs, so the looper is
        // idled before the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("sendBroadcast\nBroadcastReceiver onReceive()\nbroad action will start\nbroad action done", result.getText().toString());
        buttons.getChildAt(1).performClick(); // a second click: one receiver still runs the flow once
        ShadowLooper.idleMainLooper();
        assertEquals("sendBroadcast\nBroadcastReceiver onReceive()\nbroad action will start\nbroad action done", result.getText().toString());
        // The broadcast flow's status stays INITED once it has run.
        assertEquals(InitStatus.INITED, InitScheduler.getStatus(InitHelper.APP_INIT_BROAD_ACTION));
        buttons.getChildAt(2).performClick();
        // The third button starts InitHelper as a service; Robolectric records the intent instead
        // of running the service.
        assertEquals(InitHelper.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        controller.destroy();
        // After destroy, no receiver may be left for the init broadcast action, so the activity
        // must unregister the receiver it added.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(InitHelper.INIT_ACTION_BROADCAST)).isEmpty());
    }

    /** Groups run in order, selectors pick the process, blocking jobs are waited for, flows nest. */
    @Test
    public void groupsSelectorsAndStatus() throws Exception {
        // The loop waits up to about ten seconds, in 100 ms steps, for the global proxy to appear.
        for (int i = 0; i < 100 && ServiceProxyFactory.getProxy() == null; i++) {
            Thread.sleep(100); // registered by ServiceProxyAdapter during the app's start
        }
        // Synchronized because jobs may add to the list from another thread, as "late" does after
        // execute has returned.
        List<String> ran = Collections.synchronizedList(new ArrayList<String>());
        InitFlow inner = new InitFlow("inner");
        // Group 2 is added before group 1, so the expected order i1, i2 shows that group numbers,
        // not insertion order, decide when jobs run.
        inner.addInitJob(2, "i2", record(ran, "i2"), null, true, 0);
        inner.addInitJob(1, "i1", record(ran, "i1"), null, true, 0);
        InitFlow flow = new InitFlow();
        flow.addInitJob(2, "b", record(ran, "b"), null, true, 0);
        // a1 and a2 share group 1, so their order is not checked. a1 must still finish before
        // group 2 starts, even with 200 as its last argument.
        flow.addInitJob(1, "a1", record(ran, "a1"), null, true, 200);
        flow.addInitJob(1, "a2", record(ran, "a2"), InitHelper.MAIN_PRO_SELECTOR, true, 0);
        // "daemon" is restricted to the daemon process by its selector, so it never runs in the
        // test process and never shows up in the list.
        flow.addInitJob(1, "daemon", record(ran, "daemon"), InitHelper.DAEMON_PRO_SELECTOR, true, 0);
        // "late" is not waited for (false): it is missing when execute returns and present after
        // the 1500 ms sleep.
        flow.addInitJob(1, "late", record(ran, "late"), null, false, 1000);
        flow.addInitJob(3, "inner", inner, null, true, 0);

        InitScheduler.registerInitFlow(Collections.singletonMap("test_action", flow));
        assertEquals(InitStatus.UNINIT, InitScheduler.getStatus("test_action"));
        InitScheduler.execute("test_action");
        // The status is INITED as soon as execute returns; "late" may still be pending.
        assertEquals(InitStatus.INITED, InitScheduler.getStatus("test_action"));
        assertTrue(ran.subList(0, 2).containsAll(Arrays.asList("a1", "a2")));
        assertEquals(Arrays.asList("b", "i1", "i2"), ran.subList(2, ran.size()));
        Thread.sleep(1500);
        assertEquals(Arrays.asList("b", "i1", "i2", "late"), ran.subList(2, ran.size()));
    }

    private static IInitJob record(List<String> ran, String name) {
        // The job ignores the action it is given and only records its own name.
        return action -> ran.add(name);
    }
}
