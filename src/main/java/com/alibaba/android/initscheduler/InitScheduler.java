package com.alibaba.android.initscheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the registered InitFlow of an action and keeps its status.
 */
public class InitScheduler {

    private static final Map<String, InitFlow> flows = new ConcurrentHashMap<String, InitFlow>();
    private static final Map<String, InitStatus> statuses = new ConcurrentHashMap<String, InitStatus>();

    /**
     * Registers each flow under its action; a flow registered again starts over as UNINIT.
     */
    public static void registerInitFlow(Map<String, InitFlow> flowMap) {
        for (Map.Entry<String, InitFlow> entry : flowMap.entrySet()) {
            flows.put(entry.getKey(), entry.getValue());
            statuses.remove(entry.getKey());
        }
    }

    /**
     * Runs the flow of the action; returns once its blocking jobs are done. Unknown actions do
     * nothing.
     */
    public static void execute(String action) {
        InitFlow flow = flows.get(action);
        if (flow == null) {
            return;
        }
        statuses.put(action, InitStatus.INITING);
        flow.execute(action);
        statuses.put(action, InitStatus.INITED);
    }

    public static InitStatus getStatus(String action) {
        InitStatus status = statuses.get(action);
        return status != null ? status : InitStatus.UNINIT;
    }
}
