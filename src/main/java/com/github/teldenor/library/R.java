package com.github.teldenor.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int check_base_color = 2130968739;
        public static final int check_tick_color = 2130968740;
        public static final int clickable = 2130968782;
        public static final int radius = 2130969423;
        public static final int rate = 2130969425;
        public static final int uncheck_base_color = 2130969702;

        private attr() {
        }
    }

    public static final class color {
        public static final int tick_gray;
        public static final int tick_white;
        public static final int tick_yellow;

        private color() {
        }

        static {
            tick_gray = 2131100348;
            tick_white = 2131100349;
            tick_yellow = 2131100350;
        }
    }

    public static final class id {
        public static final int fast = 2131362060;
        public static final int normal = 2131362238;
        public static final int slow = 2131362366;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820577;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] TickView;
        public static final int TickView_check_base_color;
        public static final int TickView_check_tick_color;
        public static final int TickView_clickable;
        public static final int TickView_radius;
        public static final int TickView_rate;
        public static final int TickView_uncheck_base_color;

        private styleable() {
        }

        static {
            TickView_check_base_color = 0;
            TickView_check_tick_color = 1;
            TickView_clickable = 2;
            TickView_radius = 3;
            TickView_rate = 4;
            TickView_uncheck_base_color = 5;
            TickView = new int[]{2130968739, 2130968740, 2130968782, 2130969423, 2130969425, 2130969702};
        }
    }
}
