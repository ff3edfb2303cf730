package com.mitarel.quketang.commonlib;

/**
 * The resource ids of this package, one nested class for each resource type.
 */
public final class R {
    /**
     * Holds int identifiers for color resources. Code passes each value to resource lookups, so a
     * value here must match the resource table packaged with the app, or a lookup returns another
     * color or fails.
     */
    public static final class color {
        /**
         * Constants with a literal initializer are compile-time constants. Classes that read them keep
         * a copy of the number, so changing a value here does not reach code built against the old
         * one.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131493395;
        public static final int abc_background_cache_hint_selector_material_light = 2131493396;
        /**
         * Identifiers are not in name order, and the light/dark pairs are not always adjacent numbers.
         * Never derive one identifier from another by arithmetic; read each field by name.
         */
        public static final int abc_input_method_navigation_guard = 2131492865;
        public static final int abc_primary_text_disable_only_material_dark = 2131493397;
        public static final int abc_primary_text_disable_only_material_light = 2131493398;
        public static final int abc_primary_text_material_dark = 2131493399;
        public static final int abc_primary_text_material_light = 2131493400;
        public static final int abc_search_url_text = 2131493401;
        public static final int abc_search_url_text_normal = 2131492866;
        public static final int abc_search_url_text_pressed = 2131492867;
        public static final int abc_search_url_text_selected = 2131492868;
        public static final int abc_secondary_text_material_dark = 2131493402;
        public static final int abc_secondary_text_material_light = 2131493403;
        public static final int accent_material_dark = 2131492870;
        public static final int accent_material_light = 2131492871;
        public static final int background_floating_material_dark = 2131492886;
        public static final int background_floating_material_light = 2131492887;
        public static final int background_material_dark = 2131492888;
        public static final int background_material_light = 2131492889;

        /**
         * Each field must keep a distinct value, because two colors sharing one identifier would
         * resolve to the same resource.
         */
        public static final int background_tab_pressed = 2131492890;

        public static final int bright_foreground_disabled_material_dark = 2131492917;
        public static final int bright_foreground_disabled_material_light = 2131492918;
        public static final int bright_foreground_inverse_material_dark = 2131492919;
        public static final int bright_foreground_inverse_material_light = 2131492920;
        public static final int bright_foreground_material_dark = 2131492921;
        public static final int bright_foreground_material_light = 2131492922;
        public static final int button_material_dark = 2131492923;
        public static final int button_material_light = 2131492924;
        public static final int cardview_dark_background = 2131492927;
        public static final int cardview_light_background = 2131492928;
        public static final int cardview_shadow_end_color = 2131492929;
        public static final int cardview_shadow_start_color = 2131492930;
        public static final int dim_foreground_disabled_material_dark = 2131493006;
        public static final int dim_foreground_disabled_material_light = 2131493007;
        public static final int dim_foreground_material_dark = 2131493008;
        public static final int dim_foreground_material_light = 2131493009;
        public static final int highlighted_text_material_dark = 2131493033;
        public static final int highlighted_text_material_light = 2131493034;
        public static final int hint_foreground_material_dark = 2131493035;
        public static final int hint_foreground_material_light = 2131493036;

        /**
         * Declared without an initializer, so this is not a compile-time constant. Other classes read
         * it from this class at run time instead of keeping a copy.
         */
        public static final int holo_blue;

        public static final int link_text_material_dark = 2131493086;
        public static final int link_text_material_light = 2131493087;
        public static final int material_blue_grey_800 = 2131493111;
        public static final int material_blue_grey_900 = 2131493112;
        public static final int material_blue_grey_950 = 2131493113;
        public static final int material_deep_teal_200 = 2131493117;
        public static final int material_deep_teal_500 = 2131493118;

        /**
         * The double underscore is part of the resource name and must stay as written, since the field
         * name and the resource name have to match.
         */
        public static final int md__defaultBackground = 2131493124;

        public static final int primary_dark_material_dark = 2131493178;
        public static final int primary_dark_material_light = 2131493179;
        public static final int primary_material_dark = 2131493180;
        public static final int primary_material_light = 2131493181;
        public static final int primary_text_default_material_dark = 2131493182;
        public static final int primary_text_default_material_light = 2131493183;
        public static final int primary_text_disabled_material_dark = 2131493184;
        public static final int primary_text_disabled_material_light = 2131493185;
        public static final int ripple_material_dark = 2131493289;
        public static final int ripple_material_light = 2131493290;
        public static final int secondary_text_default_material_dark = 2131493303;
        public static final int secondary_text_default_material_light = 2131493304;
        public static final int secondary_text_disabled_material_dark = 2131493305;
        public static final int secondary_text_disabled_material_light = 2131493306;
        public static final int switch_thumb_disabled_material_dark = 2131493335;
        public static final int switch_thumb_disabled_material_light = 2131493336;
        /**
         * This pair sits apart numerically from the neighbouring switch_thumb entries; keep each value
         * as listed rather than renumbering the block.
         */
        public static final int switch_thumb_material_dark = 2131493421;
        public static final int switch_thumb_material_light = 2131493422;
        public static final int switch_thumb_normal_material_dark = 2131493337;
        public static final int switch_thumb_normal_material_light = 2131493338;

        static {
            // The value is assigned once, when the class initializes. The field is final, so nothing
            // can reassign it later, and readers never see an unset zero after initialization.
            holo_blue = 2131493038;
        }
    }

    /**
     * Holds int identifiers for dimension resources. A value is only meaningful paired with the
     * packaged resource table; it is a key for a size, not a size in pixels.
     */
    public static final class dimen {
        /**
         * Literal-initialized fields are inlined into the classes that use them. After a value
         * changes, those classes keep the old number until they are rebuilt against this file.
         */
        public static final int abc_action_bar_content_inset_material = 2131230829;
        public static final int abc_action_bar_default_height_material = 2131230817;
        public static final int abc_action_bar_default_padding_material = 2131230818;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230864;
        public static final int abc_action_bar_navigation_padding_start_material = 2131230830;
        public static final int abc_action_bar_overflow_padding_end_material = 2131230831;
        public static final int abc_action_bar_overflow_padding_start_material = 2131230865;
        public static final int abc_action_bar_progress_bar_size = 2131230819;
        public static final int abc_action_bar_stacked_max_height = 2131230866;
        public static final int abc_action_bar_stacked_tab_max_width = 2131230867;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230868;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230869;
        public static final int abc_action_button_min_height_material = 2131230870;
        public static final int abc_action_button_min_width_material = 2131230871;
        public static final int abc_action_button_min_width_overflow_material = 2131230872;
        /**
         * The lowest identifier in this class comes partway through the list. Declaration order
         * carries no meaning, and no code should assume the values ascend.
         */
        public static final int abc_alert_dialog_button_bar_height = 2131230720;
        public static final int abc_button_inset_horizontal_material = 2131230873;
        public static final int abc_button_inset_vertical_material = 2131230874;
        public static final int abc_button_padding_horizontal_material = 2131230875;
        public static final int abc_button_padding_vertical_material = 2131230876;
        public static final int abc_config_prefDialogWidth = 2131230823;
        public static final int abc_control_corner_material = 2131230877;
        public static final int abc_control_inset_material = 2131230878;
        public static final int abc_control_padding_material = 2131230879;
        public static final int abc_dialog_list_padding_vertical_material = 2131230880;
        public static final int abc_dialog_min_width_major = 2131230881;
        public static final int abc_dialog_min_width_minor = 2131230882;
        public static final int abc_dialog_padding_material = 2131230883;
        public static final int abc_dialog_padding_top_material = 2131230884;
        /**
         * Despite the "alpha" in the name, this is still a dimension-resource identifier, not an alpha
         * fraction. It has to be resolved through resources before the value can be used.
         */
        public static final int abc_disabled_alpha_material_dark = 2131230885;
        public static final int abc_disabled_alpha_material_light = 2131230886;
        public static final int abc_dropdownitem_icon_width = 2131230887;
        public static final int abc_dropdownitem_text_padding_left = 2131230888;
        public static final int abc_dropdownitem_text_padding_right = 2131230889;
        public static final int abc_edit_text_inset_bottom_material = 2131230890;
        public static final int abc_edit_text_inset_horizontal_material = 2131230891;
        public static final int abc_edit_text_inset_top_material = 2131230892;
        public static final int abc_floating_window_z = 2131230893;
        public static final int abc_list_item_padding_horizontal_material = 2131230894;
        public static final int abc_panel_menu_list_width = 2131230895;
        public static final int abc_search_view_preferred_width = 2131230896;
        public static final int abc_search_view_text_min_width = 2131230824;
        public static final int abc_switch_padding = 2131230832;
        public static final int abc_text_size_body_1_material = 2131230897;
        public static final int abc_text_size_body_2_material = 2131230898;
        public static final int abc_text_size_button_material = 2131230899;
        public static final int abc_text_size_caption_material = 2131230900;
        public static final int abc_text_size_display_1_material = 2131230901;
        public static final int abc_text_size_display_2_material = 2131230902;
        public static final int abc_text_size_display_3_material = 2131230903;
        public static final int abc_text_size_display_4_material = 2131230904;
        public static final int abc_text_size_headline_material = 2131230905;
        public static final int abc_text_size_large_material = 2131230906;
        public static final int abc_text_size_medium_material = 2131230907;
        public static final int abc_text_size_menu_material = 2131230908;
        public static final int abc_text_size_small_material = 2131230909;
        public static final int abc_text_size_subhead_material = 2131230910;
        public static final int abc_text_size_subtitle_material_toolbar = 2131230820;
        public static final int abc_text_size_title_material = 2131230911;
        public static final int abc_text_size_title_material_toolbar = 2131230821;
        public static final int activity_horizontal_margin = 2131230727;
        public static final int cardview_compat_inset_shadow = 2131230921;
        public static final int cardview_default_elevation = 2131230922;
        public static final int cardview_default_radius = 2131230923;
        public static final int dialog_fixed_height_major = 2131230825;
        public static final int dialog_fixed_height_minor = 2131230826;
        public static final int dialog_fixed_width_major = 2131230827;
        public static final int dialog_fixed_width_minor = 2131230828;
        public static final int disabled_alpha_material_dark = 2131230944;
        public static final int disabled_alpha_material_light = 2131230945;

        public static final int header_footer_left_right_padding = 2131230958;
        public static final int header_footer_top_bottom_padding = 2131230959;

        public static final int indicator_corner_radius = 2131230965;
        /**
         * No initializer here, so this field and the next are not compile-time constants. Users load
         * the current value from this class at run time.
         */
        public static final int indicator_internal_padding;
        /**
         * Must stay final and be assigned exactly once in the static block; Java rejects the class if
         * it is left unassigned or assigned twice.
         */
        public static final int indicator_right_padding;

        /**
         * Identifier for a per-frame drag-scroll limit. The numeric limit itself lives in the
         * resource, not in this field.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230968;
        public static final int notification_large_icon_height = 2131230979;
        public static final int notification_large_icon_width = 2131230980;
        public static final int notification_subtext_size = 2131230981;

        static {
            // Runs during class initialization, before any other class can read the field. This keeps
            // the value the same for every reader once the class is loaded.
            indicator_internal_padding = 2131230966;
            indicator_right_padding = 2131230967;
        }
    }

    /**
     * Holds int identifiers for drawable resources. Each value keys a drawable in the packaged
     * resource table, and two fields must never share a value.
     */
    public static final class drawable {
        /**
         * Literal-initialized fields are copied into calling code at build time, so editing a number
         * here alone does not update callers already built.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837565;
        public static final int abc_btn_borderless_material = 2130837566;
        public static final int abc_btn_check_material = 2130837567;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837568;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837569;
        public static final int abc_btn_default_mtrl_shape = 2130837570;
        public static final int abc_btn_radio_material = 2130837571;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837572;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837573;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837574;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837575;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837576;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837577;
        public static final int abc_cab_background_internal_bg = 2130837578;
        public static final int abc_cab_background_top_material = 2130837579;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837580;
        public static final int abc_dialog_material_background_dark = 2130837581;
        public static final int abc_dialog_material_background_light = 2130837582;
        public static final int abc_edit_text_material = 2130837583;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837584;
        public static final int abc_ic_clear_mtrl_alpha = 2130837585;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837586;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837587;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837588;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837589;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837590;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837591;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837592;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837593;
        public static final int abc_ic_search_api_mtrl_alpha = 2130837594;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837595;
        public static final int abc_item_background_holo_dark = 2130837596;
        public static final int abc_item_background_holo_light = 2130837597;
        public static final int abc_list_divider_mtrl_alpha = 2130837598;
        public static final int abc_list_focused_holo = 2130837599;
        public static final int abc_list_longpressed_holo = 2130837600;
        public static final int abc_list_pressed_holo_dark = 2130837601;
        public static final int abc_list_pressed_holo_light = 2130837602;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837603;
        public static final int abc_list_selector_background_transition_holo_light = 2130837604;
        public static final int abc_list_selector_disabled_holo_dark = 2130837605;
        public static final int abc_list_selector_disabled_holo_light = 2130837606;
        public static final int abc_list_selector_holo_dark = 2130837607;
        public static final int abc_list_selector_holo_light = 2130837608;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837609;
        public static final int abc_popup_background_mtrl_mult = 2130837610;
        public static final int abc_ratingbar_full_material = 2130837611;
        public static final int abc_spinner_mtrl_am_alpha = 2130837612;
        public static final int abc_spinner_textfield_background_material = 2130837613;
        public static final int abc_switch_thumb_material = 2130837614;
        public static final int abc_switch_track_mtrl_alpha = 2130837615;
        public static final int abc_tab_indicator_material = 2130837616;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837617;
        public static final int abc_text_cursor_mtrl_alpha = 2130837618;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837619;
        public static final int abc_textfield_default_mtrl_alpha = 2130837620;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837621;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837622;
        public static final int abc_textfield_search_material = 2130837623;

        /**
         * Left uninitialized at declaration and set in the static block. That makes it a runtime-read
         * field, not an inlined constant, unlike the literal fields around it.
         */
        public static final int background_tab;

        /**
         * The twelve loading frames have consecutive identifiers in name order, but only the listed
         * values count. Code stepping through frames should use the fields, not add one to the first
         * identifier.
         */
        public static final int bga_refresh_loading01 = 2130837652;
        public static final int bga_refresh_loading02 = 2130837653;
        public static final int bga_refresh_loading03 = 2130837654;
        public static final int bga_refresh_loading04 = 2130837655;
        public static final int bga_refresh_loading05 = 2130837656;
        public static final int bga_refresh_loading06 = 2130837657;
        public static final int bga_refresh_loading07 = 2130837658;
        public static final int bga_refresh_loading08 = 2130837659;
        public static final int bga_refresh_loading09 = 2130837660;
        public static final int bga_refresh_loading10 = 2130837661;
        public static final int bga_refresh_loading11 = 2130837662;
        public static final int bga_refresh_loading12 = 2130837663;

        /**
         * Two separate drawables, one named flip and one named rotate; which one is used is chosen by
         * name elsewhere, not by adjacency of values.
         */
        public static final int default_ptr_flip = 2130837782;
        public static final int default_ptr_rotate = 2130837783;
        public static final int empty_photo = 2130837810;
        public static final int ic_launcher = 2130837847;

        /**
         * This and the next two fields are final without initializers. Each must receive exactly one
         * assignment in the static block.
         */
        public static final int indicator_arrow;
        public static final int indicator_bg_bottom;
        public static final int indicator_bg_top;

        public static final int news_item_bg = 2130838027;

        public static final int refresh_head_arrow = 2130838328;
        /**
         * Set at class initialization, as refresh_succeed below is; refresh_head_arrow above is a
         * literal constant and gets inlined instead.
         */
        public static final int refresh_loading;
        public static final int refresh_succeed;

        public static final int xlistview_arrow = 2130838488;

        /**
         * Declared after the other drawables, yet its value still has to be unique across the whole
         * class.
         */
        public static final int notification_template_icon_bg = 2130838492;

        static {
            // All runtime-assigned drawable identifiers are set here, in one block at class load. The
            // fields are final, so these values cannot change afterwards.
            background_tab = 2130837647;
            indicator_arrow = 2130837907;
            indicator_bg_bottom = 2130837908;
            indicator_bg_top = 2130837909;
            refresh_loading = 2130838329;
            refresh_succeed = 2130838330;
        }
    }
}
