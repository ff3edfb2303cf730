package com.mitarel.quketang.commonlib;

/**
 * Holds int identifiers for dimension resources. A value is only meaningful paired with the
 * packaged resource table; it is a key for a size, not a size in pixels.
 */
public final class R$dimen {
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
