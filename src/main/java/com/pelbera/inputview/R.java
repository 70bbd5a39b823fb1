package com.pelbera.inputview;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int strokeColor = 2130772204;
        public static final int strokeSize = 2130772205;
        public static final int strokeStyle = 2130772206;
        public static final int viewBackgroundColor = 2130772203;

        public attr() {
        }
    }

    public static final class id {
        public static final int FILL = 2131624102;
        public static final int FILL_AND_STROKE = 2131624103;
        public static final int STROKE = 2131624104;

        public id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131165259;

        public string() {
        }
    }

    public static final class styleable {
        public static final int[] PieChart = new int[]{2130772203, 2130772204, 2130772205, 2130772206};
        public static final int PieChart_strokeColor = 1;
        public static final int PieChart_strokeSize = 2;
        public static final int PieChart_strokeStyle = 3;
        public static final int PieChart_viewBackgroundColor = 0;

        public styleable() {
        }
    }
}
