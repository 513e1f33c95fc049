package android.support.v7.e;

/**
 * Fixed tables of integer resource identifiers. Every value is a literal, so nothing here is
 * computed at run time, and any edit must keep the index constants and their arrays in step.
 */
public final class R {

    public static final class styleable {

        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        /**
         * Each FontFamilyFont_* constant is a position in this array. For example,
         * FontFamilyFont_fontStyle 0 selects 2130772252 and FontFamilyFont_fontWeight 2 selects
         * 2130772254, so reordering the entries silently remaps those names.
         */
        public static final int[] FontFamilyFont = { 2130772252, 2130772253, 2130772254 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        /**
         * The six FontFamily_* constants use each index from 0 to 5 exactly once, matching this
         * array's length of six.
         */
        public static final int[] FontFamily = {
                2130772246,
                2130772247,
                2130772248,
                2130772249,
                2130772250,
                2130772251
        };
        /**
         * The RecyclerView_* indices run from 0 to 10 over the eleven entries below. Indices 0 and
         * 1 line up with android.R.attr.orientation and android.R.attr.descendantFocusability.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RecyclerView = {
                android.R.attr.orientation, android.R.attr.descendantFocusability, 2130772281,
                2130772282, 2130772283, 2130772284, 2130772285,
                2130772286, 2130772287,
                2130772288,
                2130772289
        };

    }

    /**
     * These are plain identifiers, not positions in any array. The values are not contiguous:
     * notification_right_side_padding_top is 2131296280 while notification_right_icon_size is
     * 2131296405, so none can be derived from another.
     */
    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131296348;
        public static final int compat_button_inset_vertical_material = 2131296349;
        public static final int compat_button_padding_horizontal_material = 2131296350;
        public static final int compat_button_padding_vertical_material = 2131296351;
        public static final int compat_control_corner_material = 2131296352;
        public static final int fastscroll_default_thickness = 2131296387;
        public static final int fastscroll_margin = 2131296388;
        public static final int fastscroll_minimum_range = 2131296389;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296397;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296398;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296399;
        public static final int notification_action_icon_size = 2131296400;
        public static final int notification_action_text_size = 2131296401;
        public static final int notification_big_circle_margin = 2131296402;
        public static final int notification_content_margin_start = 2131296282;
        public static final int notification_large_icon_height = 2131296403;
        public static final int notification_large_icon_width = 2131296404;
        public static final int notification_main_column_padding_top = 2131296283;
        public static final int notification_media_narrow_margin = 2131296284;
        public static final int notification_right_icon_size = 2131296405;
        public static final int notification_right_side_padding_top = 2131296280;
        public static final int notification_small_icon_background_padding = 2131296406;
        public static final int notification_small_icon_size_as_large = 2131296407;
        public static final int notification_subtext_size = 2131296408;
        public static final int notification_top_pad = 2131296409;
        public static final int notification_top_pad_large_text = 2131296410;
    }

}
