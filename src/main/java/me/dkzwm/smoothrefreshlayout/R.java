package me.dkzwm.smoothrefreshlayout;

public final class R {
    public static final class attr {
        public static final int sr_can_move_the_max_ratio_of_footer_height = 2130969042;
        public static final int sr_can_move_the_max_ratio_of_header_height = 2130969043;
        public static final int sr_can_move_the_max_ratio_of_refresh_height = 2130969044;
        public static final int sr_content = 2130969045;
        public static final int sr_duration_of_back_to_footer_height = 2130969046;
        public static final int sr_duration_of_back_to_header_height = 2130969047;
        public static final int sr_duration_of_back_to_refresh_height = 2130969048;
        public static final int sr_duration_to_close_of_footer = 2130969049;
        public static final int sr_duration_to_close_of_header = 2130969050;
        public static final int sr_duration_to_close_of_refresh = 2130969051;
        public static final int sr_enable_keep_refresh_view = 2130969052;
        public static final int sr_enable_over_scroll = 2130969053;
        public static final int sr_enable_pin_content = 2130969054;
        public static final int sr_enable_pull_to_refresh = 2130969055;
        public static final int sr_enable_two_level_pull_to_refresh = 2130969056;
        public static final int sr_layout_gravity = 2130969057;
        public static final int sr_mode = 2130969058;
        public static final int sr_offset_ratio_to_keep_footer_while_Loading = 2130969059;
        public static final int sr_offset_ratio_to_keep_header_while_Loading = 2130969060;
        public static final int sr_offset_ratio_to_keep_refresh_while_Loading = 2130969061;
        public static final int sr_ratio_of_footer_height_to_refresh = 2130969062;
        public static final int sr_ratio_of_header_height_to_refresh = 2130969063;
        public static final int sr_ratio_of_refresh_height_to_refresh = 2130969064;
        public static final int sr_resistance = 2130969065;
        public static final int sr_resistance_of_pull_down = 2130969066;
        public static final int sr_resistance_of_pull_up = 2130969067;
    }

    public static final class color {
        public static final int colorAccent = 2131099693;
        public static final int colorPrimary = 2131099694;
        public static final int colorPrimaryDark = 2131099695;
    }

    public static final class drawable {
        public static final int rotate_arrow_down = 2131230925;
        public static final int rotate_arrow_up = 2131230926;
    }

    public static final class id {
        public static final int both = 2131296305;
        public static final int bottom = 2131296306;
        public static final int center = 2131296357;
        public static final int center_horizontal = 2131296358;
        public static final int center_vertical = 2131296359;
        public static final int clip_horizontal = 2131296367;
        public static final int clip_vertical = 2131296368;
        public static final int end = 2131296403;
        public static final int fill = 2131296460;
        public static final int fill_horizontal = 2131296461;
        public static final int fill_vertical = 2131296462;
        public static final int left = 2131296590;
        public static final int linearLayout_footer_text_container = 2131296594;
        public static final int linearLayout_header_text_container = 2131296595;
        public static final int load_more = 2131296653;
        public static final int none = 2131296677;
        public static final int over_scroll = 2131296692;
        public static final int progressBar_footer = 2131296709;
        public static final int progressBar_header = 2131296710;
        public static final int refresh = 2131296720;
        public static final int right = 2131296725;
        public static final int start = 2131296805;
        public static final int textView_footer_last_update = 2131296825;
        public static final int textView_footer_title = 2131296826;
        public static final int textView_header_last_update = 2131296827;
        public static final int textView_header_title = 2131296828;
        public static final int top = 2131296849;
        public static final int view_footer_rotate = 2131297018;
        public static final int view_header_rotate = 2131297019;
    }

    public static final class layout {
        public static final int sr_classic_footer = 2131427603;
        public static final int sr_classic_header = 2131427604;
    }

    public static final class string {
        public static final int app_name = 2131689523;
        public static final int sr_hours_ago = 2131689918;
        public static final int sr_last_update = 2131689919;
        public static final int sr_load_complete = 2131689920;
        public static final int sr_load_failed = 2131689921;
        public static final int sr_loading = 2131689922;
        public static final int sr_minutes_ago = 2131689923;
        public static final int sr_pull_down = 2131689924;
        public static final int sr_pull_down_to_refresh = 2131689925;
        public static final int sr_pull_up = 2131689926;
        public static final int sr_pull_up_to_load = 2131689927;
        public static final int sr_refresh_complete = 2131689928;
        public static final int sr_refresh_failed = 2131689929;
        public static final int sr_refreshing = 2131689930;
        public static final int sr_release_to_load = 2131689931;
        public static final int sr_release_to_refresh = 2131689932;
        public static final int sr_seconds_ago = 2131689933;
    }

    public static final class styleable {
        public static final int[] SmoothRefreshLayout = new int[]{R.attr.sr_can_move_the_max_ratio_of_footer_height, R.attr.sr_can_move_the_max_ratio_of_header_height, R.attr.sr_can_move_the_max_ratio_of_refresh_height, R.attr.sr_content, R.attr.sr_duration_of_back_to_footer_height, R.attr.sr_duration_of_back_to_header_height, R.attr.sr_duration_of_back_to_refresh_height, R.attr.sr_duration_to_close_of_footer, R.attr.sr_duration_to_close_of_header, R.attr.sr_duration_to_close_of_refresh, R.attr.sr_enable_keep_refresh_view, R.attr.sr_enable_over_scroll, R.attr.sr_enable_pin_content, R.attr.sr_enable_pull_to_refresh, R.attr.sr_enable_two_level_pull_to_refresh, R.attr.sr_layout_gravity, R.attr.sr_mode, R.attr.sr_offset_ratio_to_keep_footer_while_Loading, R.attr.sr_offset_ratio_to_keep_header_while_Loading, R.attr.sr_offset_ratio_to_keep_refresh_while_Loading, R.attr.sr_ratio_of_footer_height_to_refresh, R.attr.sr_ratio_of_header_height_to_refresh, R.attr.sr_ratio_of_refresh_height_to_refresh, R.attr.sr_resistance, R.attr.sr_resistance_of_pull_down, R.attr.sr_resistance_of_pull_up};
        public static final int SmoothRefreshLayout_sr_can_move_the_max_ratio_of_footer_height = 0;
        public static final int SmoothRefreshLayout_sr_can_move_the_max_ratio_of_header_height = 1;
        public static final int SmoothRefreshLayout_sr_can_move_the_max_ratio_of_refresh_height = 2;
        public static final int SmoothRefreshLayout_sr_content = 3;
        public static final int SmoothRefreshLayout_sr_duration_of_back_to_footer_height = 4;
        public static final int SmoothRefreshLayout_sr_duration_of_back_to_header_height = 5;
        public static final int SmoothRefreshLayout_sr_duration_of_back_to_refresh_height = 6;
        public static final int SmoothRefreshLayout_sr_duration_to_close_of_footer = 7;
        public static final int SmoothRefreshLayout_sr_duration_to_close_of_header = 8;
        public static final int SmoothRefreshLayout_sr_duration_to_close_of_refresh = 9;
        public static final int SmoothRefreshLayout_sr_enable_keep_refresh_view = 10;
        public static final int SmoothRefreshLayout_sr_enable_over_scroll = 11;
        public static final int SmoothRefreshLayout_sr_enable_pin_content = 12;
        public static final int SmoothRefreshLayout_sr_enable_pull_to_refresh = 13;
        public static final int SmoothRefreshLayout_sr_enable_two_level_pull_to_refresh = 14;
        public static final int SmoothRefreshLayout_sr_layout_gravity = 15;
        public static final int SmoothRefreshLayout_sr_mode = 16;
        public static final int SmoothRefreshLayout_sr_offset_ratio_to_keep_footer_while_Loading = 17;
        public static final int SmoothRefreshLayout_sr_offset_ratio_to_keep_header_while_Loading = 18;
        public static final int SmoothRefreshLayout_sr_offset_ratio_to_keep_refresh_while_Loading = 19;
        public static final int SmoothRefreshLayout_sr_ratio_of_footer_height_to_refresh = 20;
        public static final int SmoothRefreshLayout_sr_ratio_of_header_height_to_refresh = 21;
        public static final int SmoothRefreshLayout_sr_ratio_of_refresh_height_to_refresh = 22;
        public static final int SmoothRefreshLayout_sr_resistance = 23;
        public static final int SmoothRefreshLayout_sr_resistance_of_pull_down = 24;
        public static final int SmoothRefreshLayout_sr_resistance_of_pull_up = 25;

        public styleable() {
        }
    }
}
