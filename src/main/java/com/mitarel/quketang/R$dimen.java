package com.mitarel.quketang;

/**
 * Holds ids of dimension resources. Field order follows the names, not the numbers, so
 * neighbouring fields can be far apart. For example, abc_text_size_title_material is 2131230911
 * while the next field is 2131230821.
 */
public final class R$dimen {
    /**
     * Every field is a distinct int. Two fields with the same number would make a lookup return
     * the wrong dimension.
     */
    public static final int abc_text_size_title_material = 2131230911;
    public static final int abc_text_size_title_material_toolbar = 2131230821;
    public static final int action_bar_title = 2131230721;
    public static final int actionbarBack = 2131230722;
    public static final int actionbarMenu = 2131230723;
    public static final int actionbarMenuMin = 2131230724;
    public static final int actionbarSearch = 2131230725;
    public static final int actionbarTitle = 2131230726;
    public static final int activity_horizontal_margin = 2131230727;
    public static final int activity_vertical_margin = 2131230728;
    public static final int alphabet_size = 2131230912;
    public static final int app_bar_title = 2131230913;
    public static final int audio_play_btn = 2131230729;
    public static final int auto_course_title = 2131230833;
    public static final int base_big_size = 2131230914;
    public static final int base_large_size = 2131230915;
    public static final int base_size = 2131230916;
    public static final int base_small_size = 2131230917;
    public static final int base_x_large_size = 2131230918;
    public static final int base_x_small_size = 2131230919;
    public static final int base_xx_large_size = 2131230920;
    public static final int behindOffsetRes = 2131230730;
    public static final int big_rating_height = 2131230731;
    public static final int cardview_compat_inset_shadow = 2131230921;
    public static final int cardview_default_elevation = 2131230922;
    public static final int cardview_default_radius = 2131230923;
    public static final int chat_size_with_hight = 2131230924;
    public static final int chatview_face_width_height = 2131230925;
    public static final int chatview_zhan_height = 2131230926;
    public static final int chatview_zhan_width = 2131230927;
    public static final int comment_rating_label = 2131230732;
    public static final int content_size = 2131230834;
    public static final int content_title_size = 2131230835;
    public static final int corner_radius = 2131230928;
    /**
     * This field is declared final without a value and is assigned once in the static block below.
     * Because of that it is not a compile-time constant. Callers read it from this class when the
     * class is initialised, instead of copying the number into their own code.
     */
    public static final int course_bottom_height;
    /**
     * Like course_bottom_height, this field gets its value in the static block. Every blank final
     * here must be assigned exactly once there, or the class fails to compile.
     */
    public static final int course_challenge_layout_margin_left;
    public static final int course_challenge_layout_margin_right;
    public static final int course_challenge_layout_margin_special_top;
    public static final int course_challenge_layout_margin_top;
    /**
     * Unlike the blank finals around it, this field has a constant initialiser. Callers inline its
     * value, 2131230934, at compile time.
     */
    public static final int course_challenge_line_height = 2131230934;
    public static final int course_challenge_line_width = 2131230935;
    /**
     * This field is assigned in the static block to 2131230936. That value sits between
     * course_challenge_line_width (2131230935) and course_details_info_tab (2131230937), so it
     * keeps the ids of this group in a continuous run.
     */
    public static final int course_challenge_super_medal_margin_left;
    public static final int course_content_head = 2131230733;
    public static final int course_content_size = 2131230836;
    public static final int course_details_about = 2131230863;
    public static final int course_details_btn_layout_bottom = 2131230837;
    public static final int course_details_btn_layout_height = 2131230838;
    public static final int course_details_info_nickname = 2131230839;
    public static final int course_details_info_sign = 2131230840;
    public static final int course_details_info_subtitle = 2131230841;
    public static final int course_details_info_tab = 2131230937;
    public static final int course_details_info_teacher = 2131230842;
    public static final int course_details_info_title = 2131230843;
    public static final int course_details_lesson_item_chapter = 2131230938;
    public static final int course_details_lesson_item_title = 2131230939;
    public static final int course_details_lesson_item_type = 2131230940;
    public static final int course_details_pic = 2131230734;
    public static final int course_details_widget = 2131230941;
    public static final int course_details_widget_label_padding = 2131230942;
    public static final int course_empty_text = 2131230735;
    /**
     * This field is also assigned in the static block, to 2131230943. Both the blank finals and
     * the constant fields draw from the same range of ids.
     */
    public static final int course_free_bottom_height;
    public static final int course_info_normal = 2131230736;
    public static final int course_info_title = 2131230737;
    public static final int course_item_pic_height = 2131230738;
    public static final int course_item_pic_width = 2131230739;
    public static final int course_learning_notify = 2131230844;
    public static final int course_list_item_title = 2131230740;
    public static final int course_more_btn = 2131230741;
    public static final int course_notice_content = 2131230845;
    public static final int course_notice_issue = 2131230846;
    public static final int course_notice_issue_time = 2131230847;
    public static final int course_size = 2131230742;
    public static final int course_teacher_nickname = 2131230743;
    public static final int course_title_size = 2131230744;
    public static final int crop__bar_height = 2131230822;
    /**
     * These dialog dimensions are grouped by id, 2131230825 to 2131230828, not by name. This is
     * one more case where the numbers do not follow the source order.
     */
    public static final int dialog_fixed_height_major = 2131230825;
    public static final int dialog_fixed_height_minor = 2131230826;
    public static final int dialog_fixed_width_major = 2131230827;
    public static final int dialog_fixed_width_minor = 2131230828;
    public static final int disabled_alpha_material_dark = 2131230944;
    public static final int disabled_alpha_material_light = 2131230945;
    public static final int drop_down_list_footer_button_height = 2131230946;
    public static final int drop_down_list_footer_button_margin_left = 2131230947;
    public static final int drop_down_list_footer_progress_bar_height = 2131230948;
    public static final int drop_down_list_header_padding_bottom = 2131230949;
    public static final int drop_down_list_header_padding_top = 2131230950;
    public static final int drop_down_list_header_progress_bar_height = 2131230951;
    public static final int drop_down_list_header_release_min_distance = 2131230952;
    public static final int edit_padding_top = 2131230953;
    public static final int enter_sch_size = 2131230745;
    public static final int eplyaer_edittext_left_right = 2131230954;
    public static final int font_close = 2131230746;
    public static final int found_list_item_label = 2131230747;
    public static final int found_list_item_text = 2131230748;
    public static final int found_search_text = 2131230749;
    public static final int found_search_text_icon = 2131230750;
    public static final int gridview_item_fl_height = 2131230955;
    public static final int gridview_item_fl_width = 2131230956;
    public static final int gridview_item_tv_height = 2131230957;
    public static final int head_icon = 2131230848;
    public static final int head_icon_32 = 2131230849;
    public static final int head_icon_40 = 2131230850;
    public static final int head_icon_60 = 2131230851;
    public static final int head_icon_64 = 2131230852;
    public static final int header_font = 2131230751;
    public static final int header_footer_left_right_padding = 2131230958;
    public static final int header_footer_top_bottom_padding = 2131230959;
    public static final int homework_left_margin = 2131230960;
    public static final int homework_right_margin = 2131230961;
    public static final int icon_vip = 2131230752;
    public static final int img_teacher_area_title_height = 2131230962;
    public static final int img_video_logo_height = 2131230963;
    public static final int img_video_logo_width = 2131230964;
    public static final int indicator_corner_radius = 2131230965;
    public static final int indicator_internal_padding = 2131230966;
    public static final int indicator_right_padding = 2131230967;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230968;
    public static final int large_font_cancel = 2131230753;
    public static final int large_font_size = 2131230969;
    public static final int layer_padding = 2131230970;
    public static final int learn_status_icon = 2131230853;
    public static final int learn_status_title = 2131230754;
    public static final int learn_status_widget_learnbtn = 2131230755;
    public static final int lessonLength = 2131230756;
    public static final int lessonNumber = 2131230757;
    public static final int lesson_entry_right_arrow = 2131230758;
    public static final int lesson_material_title = 2131230854;
    public static final int lesson_title = 2131230759;
    public static final int lesson_type = 2131230760;
    public static final int list_item_padding_left_right = 2131230971;
    public static final int list_item_top_bottom_margin = 2131230972;
    public static final int list_title_size = 2131230855;
    public static final int login_btn_text = 2131230973;
    public static final int login_edt_text = 2131230974;
    public static final int login_icon = 2131230761;
    public static final int material_btn = 2131230762;
    public static final int material_content = 2131230763;
    public static final int material_normal_btn = 2131230764;
    public static final int material_title = 2131230765;
    public static final int medium_font_size = 2131230975;
    public static final int message_head_icon = 2131230766;
    public static final int mid_font_size = 2131230976;
    public static final int more_setting_text = 2131230977;
    public static final int my_testpaper_btn = 2131230767;
    public static final int myinfo_content = 2131230768;
    public static final int myinfo_group = 2131230769;
    public static final int myinfo_name = 2131230770;
    public static final int myinfo_plugin_list_item_text = 2131230771;
    public static final int navBtn = 2131230772;
    public static final int navBtnText = 2131230773;
    public static final int nav_font = 2131230774;
    public static final int nav_layout_btn = 2131230775;
    public static final int normal_btn = 2131230776;
    public static final int normal_padding = 2131230978;
    public static final int note_count_size = 2131230856;
    public static final int note_main_padding_left = 2131230777;
    public static final int note_main_padding_right = 2131230778;
    public static final int note_main_padding_top = 2131230779;
    public static final int note_title_size = 2131230857;
    public static final int notification_large_icon_height = 2131230979;
    public static final int notification_large_icon_width = 2131230980;
    public static final int notification_subtext_size = 2131230981;
    public static final int notify_icon = 2131230780;
    public static final int pad_bt_bottom_speak_width = 2131230982;
    public static final int pad_et_bottom_speak_height = 2131230983;
    public static final int pad_fl_video_height = 2131230984;
    public static final int pad_fl_video_width = 2131230985;
    public static final int pad_li_bottom_speak_height = 2131230986;
    public static final int pad_li_chat_title_height = 2131230987;
    public static final int pad_li_drawpaddview_height = 2131230988;
    public static final int pad_li_drawpaddview_width = 2131230989;
    public static final int pad_li_line_line_num_height = 2131230990;
    public static final int pad_li_speak_li_img_height = 2131230991;
    public static final int pad_li_speak_li_img_width = 2131230992;
    public static final int pad_li_speak_li_width = 2131230993;
    public static final int pad_li_teacher_area_height = 2131230994;
    public static final int pad_li_teacher_area_margin_top = 2131230995;
    public static final int pad_li_teacher_area_title_height = 2131230996;
    public static final int pad_li_teacher_area_title_margin_left = 2131230997;
    public static final int pad_seekbar_left_padding = 2131230998;
    public static final int pad_space_margin = 2131230999;
    public static final int pad_top_title_height = 2131231000;
    public static final int pad_tv_top_title_left_height = 2131231001;
    public static final int pad_tv_top_title_left_width = 2131231002;
    public static final int pay_course_text = 2131231003;
    public static final int phone_seekbar_left_padding = 2131231004;
    public static final int popup_input = 2131230781;
    public static final int popup_title = 2131230782;
    public static final int qr_layout_label = 2131230783;
    public static final int qr_layout_label_text = 2131230784;
    public static final int qr_sch_btn = 2131230785;
    public static final int question_checkbox_padding_left = 2131230786;
    public static final int question_content_image_num_font_size = 2131230787;
    public static final int question_course_title_width = 2131230788;
    public static final int question_edit_button_font = 2131230789;
    public static final int question_fill = 2131231005;
    public static final int question_item_lesson = 2131230790;
    public static final int question_item_title_size = 2131230791;
    public static final int question_middle_font_size = 2131230792;
    public static final int question_reply_image_num_font_size = 2131230793;
    public static final int question_reply_image_size = 2131230794;
    public static final int question_small_font_size = 2131230795;
    public static final int question_stem = 2131230858;
    public static final int question_super_small_font_size = 2131230796;
    public static final int question_teacher_reply = 2131230797;
    public static final int question_user_head_image_size = 2131230798;
    public static final int rating_height = 2131230799;
    public static final int recommend_announcement = 2131230800;
    public static final int recommend_announcement_label = 2131230801;
    public static final int recommend_sch_info_size = 2131230802;
    public static final int recommend_sch_size = 2131230803;
    public static final int recommend_view_more = 2131230804;
    public static final int refresh_btn = 2131230805;
    public static final int regist_info_label = 2131230806;
    public static final int review_course_commit = 2131230859;
    public static final int review_course_student = 2131231006;
    public static final int school_search = 2131230807;
    public static final int schoolroom_item_logo = 2131230808;
    public static final int searchBtn = 2131230809;
    public static final int search_history = 2131230810;
    public static final int search_popwindow_cancel_btn = 2131230811;
    public static final int slidingMenuWidth = 2131230812;
    public static final int small_btn = 2131230813;
    public static final int small_font_size = 2131231007;
    public static final int splash_ok_btn = 2131230814;
    public static final int sys_mid_normal = 2131230860;
    public static final int sys_normal = 2131230815;
    public static final int sys_small_normal = 2131230861;
    public static final int testpaper_card_label = 2131230862;
    public static final int testpaper_title = 2131230816;
    public static final int title1_textsize = 2131231008;
    public static final int title2_textsize = 2131231009;
    public static final int title3_textsize = 2131231010;
    public static final int title4_textsize = 2131231011;
    public static final int title5_textsize = 2131231012;
    public static final int title6_textsize = 2131231013;
    public static final int title_margin_left_right = 2131231014;
    public static final int top_textsize = 2131231015;
    public static final int top_title_small_textsize = 2131231016;
    public static final int top_title_textsize = 2131231017;
    public static final int umeng_socialize_pad_window_height = 2131231018;
    public static final int umeng_socialize_pad_window_width = 2131231019;
    /**
     * The four user_medal fields get their values in the static block, 2131231020 to 2131231023.
     * Those values fall between umeng_socialize_pad_window_width (2131231019) and
     * video_margin_left_right (2131231024).
     */
    public static final int user_medal_normal_image_height;
    public static final int user_medal_normal_image_width;
    public static final int user_medal_super_image_height;
    public static final int user_medal_super_image_width;
    public static final int video_margin_left_right = 2131231024;
    public static final int view_left_padding = 2131231025;
    public static final int view_right_padding = 2131231026;
    public static final int vote_big_button_height = 2131231027;
    public static final int vote_big_button_textsize = 2131231028;
    public static final int vote_button_doublespace = 2131231029;
    public static final int vote_button_height = 2131231030;
    public static final int vote_button_space = 2131231031;
    public static final int vote_button_textsize = 2131231032;
    public static final int vote_pad_big_button_height = 2131231033;
    public static final int vote_pad_button_doublespace = 2131231034;
    public static final int vote_pad_button_height = 2131231035;
    public static final int vote_pad_button_margin = 2131231036;
    public static final int vote_pad_button_space = 2131231037;
    public static final int vote_pad_info_width = 2131231038;
    public static final int vote_phone_button_margin = 2131231039;
    public static final int x_small_font_size = 2131231040;
    public static final int xx_small_font_size = 2131231041;
    public static final int xxx_small_font_size = 2131231042;
    /**
     * The abc_* fields after this point break the alphabetical order of the fields above. Their
     * ids, such as 2131230868 here, still must not collide with any other field in this class.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230868;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230869;
    public static final int abc_action_button_min_height_material = 2131230870;
    public static final int abc_action_button_min_width_material = 2131230871;
    public static final int abc_action_button_min_width_overflow_material = 2131230872;
    /**
     * abc_alert_dialog_button_bar_height has the smallest id in the class, 2131230720. That is one
     * below action_bar_title (2131230721).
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
    /**
     * The action bar dimensions declared here have ids spread across the whole range, from
     * 2131230817 to 2131230867. Sorting them by name does not sort them by id.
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

    static {
        // Runs when the class is initialised and gives each blank final field its only value. Any
        // read of these fields happens after this block, so callers never see the default 0.
        // Removing an assignment here, or assigning a field twice, is a compile error.
        course_bottom_height = 2131230929;
        course_challenge_layout_margin_left = 2131230930;
        course_challenge_layout_margin_right = 2131230931;
        course_challenge_layout_margin_special_top = 2131230932;
        course_challenge_layout_margin_top = 2131230933;
        // The ids assigned in this block are not contiguous. 2131230934 and 2131230935 are skipped
        // because course_challenge_line_height and course_challenge_line_width hold them as
        // constants.
        course_challenge_super_medal_margin_left = 2131230936;
        course_free_bottom_height = 2131230943;
        // The last four assignments, 2131231020 to 2131231023, fill the gap between the constant
        // umeng_socialize and video_margin fields.
        user_medal_normal_image_height = 2131231020;
        user_medal_normal_image_width = 2131231021;
        user_medal_super_image_height = 2131231022;
        user_medal_super_image_width = 2131231023;
    }
}
