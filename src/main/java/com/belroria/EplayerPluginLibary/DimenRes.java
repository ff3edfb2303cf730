/*
 * Holds named int constants for dimensions, in the same layout as ColorRes: one public static
 * final field per name and no methods. Fields with an inline value are constant variables fixed at
 * compile time. The many declared bare are blank finals, given their values by the static block at
 * the end when the class is first initialized. Because of this split, only the inline fields can
 * be used where Java demands a constant expression, such as switch case labels or annotation
 * values.
 */
package com.belroria.EplayerPluginLibary;

/**
 * Final and field-only. The implicit public constructor yields an object with no state, since
 * every member is static.
 */
public final class DimenRes {
    /**
     * Blank final set to 2131230989 in the static block, whereas the height on the next line is
     * fixed inline at 2131230988. So "case DimenRes.pad_li_drawpaddview_height:" compiles, but the
     * same label with the width does not.
     */
    public static final int pad_li_drawpaddview_width;
    public static final int pad_li_drawpaddview_height = 2131230988;
    public static final int abc_panel_menu_list_width = 2131230895;
    public static final int abc_action_bar_default_height_material = 2131230817;
    public static final int abc_action_bar_default_padding_material = 2131230818;
    public static final int abc_search_view_text_min_width = 2131230824;
    public static final int dialog_fixed_width_major = 2131230827;
    public static final int dialog_fixed_width_minor = 2131230828;
    public static final int dialog_fixed_height_major = 2131230825;
    public static final int dialog_fixed_height_minor = 2131230826;
    public static final int abc_text_size_subhead_material = 2131230910;
    public static final int abc_switch_padding = 2131230832;
    public static final int notification_large_icon_width = 2131230980;
    public static final int notification_large_icon_height = 2131230979;
    public static final int notification_subtext_size = 2131230981;
    public static final int abc_text_size_subtitle_material_toolbar = 2131230820;
    public static final int abc_text_size_title_material_toolbar = 2131230821;
    /**
     * The four pad fields here, separated by blank lines, are all blank finals assigned in the
     * static block; the blank lines change nothing about how they are initialized.
     */
    public static final int pad_space_margin;

    public static final int pad_top_title_height;

    public static final int pad_tv_top_title_left_height;

    public static final int pad_tv_top_title_left_width;
    public static final int abc_dropdownitem_icon_width = 2131230887;
    public static final int abc_search_view_preferred_width = 2131230896;
    public static final int abc_list_item_padding_horizontal_material = 2131230894;
    public static final int vote_button_height = 2131231030;
    /**
     * Blank final, given 2131230924 in the static block. Reading it triggers initialization of
     * DimenRes if that has not happened yet.
     */
    public static final int chat_size_with_hight;
    public static final int abc_action_bar_content_inset_material = 2131230829;
    public static final int abc_action_bar_navigation_padding_start_material = 2131230830;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230831;
    public static final int abc_action_bar_progress_bar_size = 2131230819;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230864;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230865;
    public static final int abc_action_bar_stacked_max_height = 2131230866;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230867;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230868;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230869;
    public static final int abc_action_button_min_height_material = 2131230870;
    public static final int abc_action_button_min_width_material = 2131230871;
    public static final int abc_action_button_min_width_overflow_material = 2131230872;
    /**
     * This value, 2131230720, is lower than every value declared around it, another case where
     * declaration order says nothing about value order.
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
    public static final int abc_disabled_alpha_material_dark = 2131230885;
    public static final int abc_dropdownitem_text_padding_left = 2131230888;
    public static final int abc_dropdownitem_text_padding_right = 2131230889;
    public static final int abc_edit_text_inset_bottom_material = 2131230890;
    public static final int abc_edit_text_inset_horizontal_material = 2131230891;
    public static final int abc_edit_text_inset_top_material = 2131230892;
    public static final int abc_floating_window_z = 2131230893;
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
    public static final int abc_text_size_title_material = 2131230911;
    public static final int disabled_alpha_material_dark = 2131230944;
    public static final int disabled_alpha_material_light = 2131230945;
    public static final int abc_disabled_alpha_material_light = 2131230886;
    public static final int vote_big_button_height = 2131231027;
    public static final int vote_phone_button_margin = 2131231039;
    public static final int vote_pad_button_margin = 2131231036;
    public static final int vote_pad_info_width = 2131231038;
    /**
     * Two more blank finals, chatview_zhan_height at 2131230926 and chatview_face_width_height at
     * 2131230925, each assigned exactly once in the static block.
     */
    public static final int chatview_zhan_height;
    public static final int chatview_face_width_height;
    public static final int vote_button_textsize = 2131231032;
    /**
     * From here to pad_et_bottom_speak_height every field is a blank final except
     * pad_li_teacher_area_title_margin_left, which is initialized inline.
     */
    public static final int video_margin_left_right;
    public static final int img_teacher_area_title_height;
    public static final int pad_li_teacher_area_height;
    public static final int pad_li_teacher_area_margin_top;
    /**
     * Initialized inline, unlike its neighbours, so this one is a compile-time constant. Changing
     * it means recompiling the classes that read it.
     */
    public static final int pad_li_teacher_area_title_margin_left = 2131230997;
    /**
     * This field and phone_seekbar_left_padding further down get 2131230998 and 2131231004 from
     * the static block.
     */
    public static final int pad_seekbar_left_padding;
    public static final int pad_li_speak_li_width;
    public static final int gridview_item_fl_width;
    public static final int gridview_item_tv_height;
    public static final int chatview_zhan_width;
    public static final int pad_fl_video_width;
    public static final int img_video_logo_width;
    public static final int gridview_item_fl_height;
    public static final int pad_li_chat_title_height;
    public static final int phone_seekbar_left_padding;
    public static final int pad_li_bottom_speak_height;
    public static final int pad_li_line_line_num_height;
    public static final int pad_li_teacher_area_title_height;
    public static final int img_video_logo_height;
    public static final int pad_li_speak_li_img_width;
    public static final int pad_li_speak_li_img_height;
    /**
     * Last of the blank finals. Its value, 2131230983, lies between the inline
     * pad_bt_bottom_speak_width at 2131230982 and pad_fl_video_height at 2131230984.
     */
    public static final int pad_et_bottom_speak_height;
    /**
     * Every remaining field through the end of the list carries an inline value and is not touched
     * by the static block.
     */
    public static final int title3_textsize = 2131231010;
    public static final int title4_textsize = 2131231011;
    public static final int top_textsize = 2131231015;
    public static final int vote_button_space = 2131231031;
    public static final int vote_button_doublespace = 2131231029;
    public static final int title5_textsize = 2131231012;
    public static final int vote_big_button_textsize = 2131231028;
    public static final int vote_pad_button_height = 2131231035;
    public static final int vote_pad_big_button_height = 2131231033;
    public static final int vote_pad_button_space = 2131231037;
    public static final int vote_pad_button_doublespace = 2131231034;
    /**
     * This field and list_item_top_bottom_margin hold adjacent values, 2131230971 and 2131230972,
     * though other fields sit between their declarations.
     */
    public static final int list_item_padding_left_right = 2131230971;
    public static final int title6_textsize = 2131231013;
    public static final int title1_textsize = 2131231008;
    public static final int title2_textsize = 2131231009;
    public static final int list_item_top_bottom_margin = 2131230972;
    public static final int pad_bt_bottom_speak_width = 2131230982;
    public static final int pad_fl_video_height = 2131230984;
    public static final int eplyaer_edittext_left_right = 2131230954;
    public static final int title_margin_left_right = 2131231014;
    public static final int top_title_textsize = 2131231017;
    public static final int top_title_small_textsize = 2131231016;

    static {
        // Runs once when the class is initialized and assigns each of the 29 fields that were
        // declared without a value. It assigns them in alphabetical order rather than declaration
        // order, which is fine because no assignment reads another field.
        chat_size_with_hight = 2131230924;
        chatview_face_width_height = 2131230925;
        chatview_zhan_height = 2131230926;
        chatview_zhan_width = 2131230927;
        gridview_item_fl_height = 2131230955;
        gridview_item_fl_width = 2131230956;
        gridview_item_tv_height = 2131230957;
        img_teacher_area_title_height = 2131230962;
        img_video_logo_height = 2131230963;
        img_video_logo_width = 2131230964;
        pad_et_bottom_speak_height = 2131230983;
        pad_fl_video_width = 2131230985;
        pad_li_bottom_speak_height = 2131230986;
        pad_li_chat_title_height = 2131230987;
        pad_li_drawpaddview_width = 2131230989;
        pad_li_line_line_num_height = 2131230990;
        pad_li_speak_li_img_height = 2131230991;
        pad_li_speak_li_img_width = 2131230992;
        pad_li_speak_li_width = 2131230993;
        pad_li_teacher_area_height = 2131230994;
        pad_li_teacher_area_margin_top = 2131230995;
        pad_li_teacher_area_title_height = 2131230996;
        pad_seekbar_left_padding = 2131230998;
        pad_space_margin = 2131230999;
        pad_top_title_height = 2131231000;
        pad_tv_top_title_left_height = 2131231001;
        pad_tv_top_title_left_width = 2131231002;
        phone_seekbar_left_padding = 2131231004;
        // Last assignment. Until this block finishes, a static initializer placed above it that
        // read these fields through the class name would see 0.
        video_margin_left_right = 2131231024;
    }
}
