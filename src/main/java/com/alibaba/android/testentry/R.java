package com.alibaba.android.testentry;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=2131296281;
        public static final int activity_vertical_margin=2131296332;
    }
    public static final class id {
        public static final int action_settings=2131624548;
        public static final int button=2131624307;
        public static final int caseContainer=2131624499;
        public static final int container=2131624162;
        public static final int label=2131624368;
    }
    public static final class layout {
        public static final int test_layou_defaultcase=2130968790;
        public static final int test_layout_group=2130968792;
        public static final int test_layout_main=2130968793;
    }
    public static final class menu {
        public static final int menu_main_testing=2131689480;
    }
    public static final class string {
        public static final int action_settings=2131165240;
        public static final int app_name=2131165259;
        public static final int hello_world=2131165293;
    }
}
