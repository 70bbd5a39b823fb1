/*
 * Demo screen whose three buttons run the flows from InitHelper through InitScheduler. The first
 * button registers the flow map and runs the app init action directly. The second sends a
 * broadcast that InitReceiver answers by running the broadcast flow. The third calls startService
 * with an intent naming InitHelper and then checks the app init status. Only the first button
 * registers the flows, including the broadcast flow the receiver executes.
 */
package com.taobao.android.pluginworld.demo.plugin.initschedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.common.ServiceProxy;
import com.alibaba.android.common.ServiceProxyFactory;
import com.alibaba.android.initscheduler.InitFlow;
import com.alibaba.android.initscheduler.InitScheduler;
import com.alibaba.android.initscheduler.InitStatus;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.plugin.serviceproxy.LoggerAndThreadPoolBaseProxy;

import java.util.Map;

public class InitSchedulerDemoActivity extends BaseDemoActivity {

    protected static final String TAG = InitSchedulerDemoActivity.class.getSimpleName();

    /**
     * Null until the broadcast button is first pressed; onDestroy uses that to decide whether to
     * unregister.
     */
    private InitReceiver receiver;

    @Override
    protected void initContent(Context context) {

        // A proxy is registered only if none exists yet. It is given the application context,
        // which outlives this activity.
        if(ServiceProxyFactory.getProxy() == null){
            ServiceProxy proxy = new LoggerAndThreadPoolBaseProxy(null);
            proxy.setApplicationContext(getApplicationContext());
            ServiceProxyFactory.registerProxy(proxy);
        }

        add("do Init at onCreate", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ui.setResult("");
                //注册Flow信息
                Map<String, InitFlow> flowMap = InitHelper.createInitFlow();
                // Registration is repeated on every click, with a freshly built map, before the
                // flow is executed.
                InitScheduler.registerInitFlow(flowMap);

                ui.appendResult("Init work will start.");
                InitScheduler.execute(InitHelper.APP_INIT_ACTION);

                ui.appendResult("Init work done.");

                // Success is reported only when the status of the app init action is INITED after
                // execute returns.
                if(InitScheduler.getStatus(InitHelper.APP_INIT_ACTION) == InitStatus.INITED){
                    ui.appendResult("Init work success. check logcat");
                }
            }
        });

        add("do Init at another action", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The receiver is registered once, before the first sendBroadcast so that this
                // broadcast can reach it, and unregistered when the activity is destroyed.
                if (receiver == null) {
                    receiver = new InitReceiver();
                    IntentFilter filter = new IntentFilter(InitHelper.INIT_ACTION_BROADCAST);
                    registerReceiver(receiver,filter);
                }
                ui.setResult("Broadcast registered");

                Intent intent = new Intent(InitHelper.INIT_ACTION_BROADCAST);
                sendBroadcast(intent);
                ui.setResult("sendBroadcast");
            }
        });


        add("do Init at another process", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ui.setResult("");
                Intent intent = new Intent(InitSchedulerDemoActivity.this, InitHelper.class);
                startService(intent);

                // The status is read right after startService returns, for the same app init
                // action the first button runs.
                if(InitScheduler.getStatus(InitHelper.APP_INIT_ACTION) == InitStatus.INITED){
                    ui.appendResult("Init work success. check logcat");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, hence the null check.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * An inner class so that onReceive can write to the activity's ui.
     */
    class InitReceiver extends  BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            ui.appendResult("BroadcastReceiver onReceive()");
            // Repeats the filter's action check, so only INIT_ACTION_BROADCAST starts the
            // broadcast flow.
            if(TextUtils.equals(action,InitHelper.INIT_ACTION_BROADCAST)){
                ui.appendResult("broad action will start");
                InitScheduler.execute(InitHelper.APP_INIT_BROAD_ACTION);
                ui.appendResult("broad action done");
            }
        }
    }
}
