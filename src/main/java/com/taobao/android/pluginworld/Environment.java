/*
 * A fixed set of deployment environments, each tied to an integer id; parse turns an id back into
 * its constant and returns null for an id that matches none.
 */
package com.taobao.android.pluginworld;

public enum Environment {
    ONLINE(0),
    PRE(1),
    DAILY(2),
    SANDBOX(3);

    private int env;

    Environment(int id) {
        this.env = id;
    }

    public static Environment parse(int id) {
        Environment[] enums = values();
        for (Environment each : enums) {
            if(id == each.env)
                return each;
        }
        return null;
    }

    public static int getEnv(Environment environment) {
        return environment.env;
    }

    public int env() {
        return env;
    }
}
