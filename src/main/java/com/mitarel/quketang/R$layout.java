package com.mitarel.quketang;

/**
 * Holds the layout resource ids as compile-time int constants. Every value has the form
 * 0x7fTTEEEE: 0x7f is the package byte, TT is the resource type (0x03 for layouts here), and EEEE
 * is the entry index. For example, 2130903040 is 0x7f030000, which is entry 0. Java inlines static
 * final int constants into the classes that read them. If these values change, every class that
 * uses them must be recompiled, or it keeps resolving the old ids.
 */
public final class R$layout {
	/**
	 * Entries are sorted by name and numbered with no gaps from 0x7f030000 upward. Adding or
	 * removing one layout name shifts the id of every entry after it, so ids must never be stored
	 * across builds.
	 */
	public static final int abc_action_bar_title_item = 2130903040;
	public static final int abc_action_bar_up_container = 2130903041;
	public static final int abc_action_bar_view_list_nav_layout = 2130903042;
	public static final int abc_action_menu_item_layout = 2130903043;
	public static final int abc_action_menu_layout = 2130903044;
	public static final int abc_action_mode_bar = 2130903045;
	public static final int abc_action_mode_close_item_material = 2130903046;
	public static final int abc_activity_chooser_view = 2130903047;
	public static final int abc_activity_chooser_view_list_item = 2130903048;
	public static final int abc_alert_dialog_material = 2130903049;
	public static final int abc_dialog_title_material = 2130903050;
	public static final int abc_expanded_menu_layout = 2130903051;
	public static final int abc_list_menu_item_checkbox = 2130903052;
	public static final int abc_list_menu_item_icon = 2130903053;
	public static final int abc_list_menu_item_layout = 2130903054;
	public static final int abc_list_menu_item_radio = 2130903055;
	public static final int abc_popup_menu_item_layout = 2130903056;
	public static final int abc_screen_content_include = 2130903057;
	public static final int abc_screen_simple = 2130903058;
	public static final int abc_screen_simple_overlay_action_mode = 2130903059;
	public static final int abc_screen_toolbar = 2130903060;
	public static final int abc_search_dropdown_item_icons_2line = 2130903061;
	public static final int abc_search_view = 2130903062;
	public static final int abc_select_dialog_material = 2130903063;
	public static final int abc_simple_dropdown_hint = 2130903064;
	/**
	 * Each constant name must match its layout file name exactly. Renaming only the constant
	 * breaks the link to the resource.
	 */
	public static final int about_fragment_layout = 2130903065;
	public static final int about_me_layout = 2130903066;
	public static final int about_menu = 2130903067;
	public static final int act_pull_to_refresh_sample = 2130903068;
	public static final int act_sample = 2130903069;
	public static final int action_bar_layout = 2130903070;
	public static final int actionbar_custom_title = 2130903071;
	public static final int actionbar_live_title = 2130903072;
	public static final int actionbar_title = 2130903073;
	public static final int activity_control = 2130903074;
	public static final int activity_main = 2130903075;
	public static final int activity_pad_title = 2130903076;
	public static final int activity_title = 2130903077;
	public static final int alipay_layout = 2130903078;
	public static final int app_plugin_layout = 2130903079;
	public static final int app_plugin_list_item = 2130903080;
	public static final int audio_fragment_layout = 2130903081;
	public static final int audio_layout = 2130903082;
	public static final int bd_videoplayer_layout = 2130903083;
	public static final int blank_space_layout = 2130903084;
	public static final int button_widget_layout = 2130903085;
	public static final int capture = 2130903086;
	public static final int category_list_item = 2130903087;
	/**
	 * The _pad and _phone variants are separate resources with separate ids. Choosing between them
	 * is left to the code that reads these constants.
	 */
	public static final int chat_tab1_item_pad = 2130903088;
	public static final int chat_tab1_item_phone = 2130903089;
	public static final int chat_tab2_item_pad = 2130903090;
	public static final int chat_tab2_item_phone = 2130903091;
	public static final int chatcontrol_pad = 2130903092;
	public static final int chatcontrol_phone = 2130903093;
	public static final int comment_popup = 2130903094;
	public static final int compound_button_layout = 2130903095;
	public static final int controllerplaying = 2130903096;
	public static final int course_bottom_bar_layout = 2130903097;
	public static final int course_challenge_inner_layout = 2130903098;
	public static final int course_challenge_layout = 2130903099;
	public static final int course_challenge_medal_inner_layout = 2130903100;
	public static final int course_challenge_none_layout = 2130903101;
	public static final int course_challenge_paper_layout = 2130903102;
	public static final int course_column_layout = 2130903103;
	public static final int course_comment_item = 2130903104;
	public static final int course_comment_item_content = 2130903105;
	public static final int course_comment_item_list_item = 2130903106;
	public static final int course_content = 2130903107;
	public static final int course_details = 2130903108;
	public static final int course_details_fragment = 2130903109;
	public static final int course_details_info = 2130903110;
	public static final int course_details_info_layout = 2130903111;
	public static final int course_details_label = 2130903112;
	public static final int course_details_learning_lesson_item = 2130903113;
	public static final int course_details_lesson_content = 2130903114;
	public static final int course_details_lesson_label = 2130903115;
	public static final int course_details_review_item = 2130903116;
	public static final int course_empty_layout = 2130903117;
	public static final int course_info_fragment = 2130903118;
	public static final int course_info_item = 2130903119;
	public static final int course_info_item_content = 2130903120;
	public static final int course_introduction_item_layout = 2130903121;
	public static final int course_introduction_item_webview_layout = 2130903122;
	public static final int course_introduction_layout = 2130903123;
	public static final int course_list_item = 2130903124;
	/**
	 * Names are kept exactly as the resource files spell them. Correcting the spelling here alone
	 * would point at no file.
	 */
	public static final int course_mentu_item_layout = 2130903125;
	public static final int course_menu_btn_layout = 2130903126;
	public static final int course_more_btn = 2130903127;
	public static final int course_notice_fragment_layout = 2130903128;
	public static final int course_notice_item_layout = 2130903129;
	public static final int course_page_layout = 2130903130;
	public static final int course_paybtn_layout = 2130903131;
	public static final int course_review_item = 2130903132;
	public static final int course_review_layout = 2130903133;
	public static final int course_review_list_layout = 2130903134;
	public static final int course_tab_bar = 2130903135;
	public static final int course_userinfo = 2130903136;
	public static final int courseinfo_layout_menu = 2130903137;
	public static final int courseinfo_menu = 2130903138;
	public static final int crop__activity_crop = 2130903139;
	public static final int crop__layout_done_cancel = 2130903140;
	public static final int custom_banner = 2130903141;
	public static final int custom_controller_layout = 2130903142;
	/**
	 * This name also follows the resource file's spelling, so it has to stay as written.
	 */
	public static final int defalt_layout = 2130903143;
	public static final int dialog_color_picker = 2130903144;
	public static final int download_list_item_layout = 2130903145;
	public static final int download_list_layout = 2130903146;
	public static final int download_notification_layout = 2130903147;
	public static final int drop_down_list_footer = 2130903148;
	public static final int drop_down_list_header = 2130903149;
	public static final int empty_page_layout = 2130903150;
	public static final int eplayer_activity = 2130903151;
	public static final int eplayer_list_item = 2130903152;
	public static final int eplayer_pad_activity = 2130903153;
	public static final int eplayer_view1 = 2130903154;
	public static final int eplayer_view2 = 2130903155;
	public static final int eplayer_view3 = 2130903156;
	public static final int eplayer_view4 = 2130903157;
	public static final int eplayer_view4_2 = 2130903158;
	public static final int fill_view = 2130903159;
	public static final int follow_item = 2130903160;
	public static final int follow_layout = 2130903161;
	public static final int found_course_list_item = 2130903162;
	public static final int found_layout = 2130903163;
	public static final int fragment_header = 2130903164;
	public static final int fragment_layout = 2130903165;
	public static final int fragment_page_layout = 2130903166;
	public static final int frame_video = 2130903167;
	public static final int gridview_item = 2130903168;
	public static final int homework_grid_item = 2130903169;
	public static final int homework_layout = 2130903170;
	public static final int homework_submit = 2130903171;
	public static final int horizontal_course_item = 2130903172;
	public static final int html_app_layout = 2130903173;
	public static final int iframe_video = 2130903174;
	public static final int index_layout = 2130903175;
	public static final int index_open_layout = 2130903176;
	public static final int index_premium_layout = 2130903177;
	public static final int index_tab_layout = 2130903178;
	public static final int infos_list = 2130903179;
	public static final int item_left_menu = 2130903180;
	public static final int item_lesson_question = 2130903181;
	public static final int item_sample = 2130903182;
	/**
	 * Entry index 143, which gives 2130903040 + 143 = 2130903183.
	 */
	public static final int latest_course = 2130903183; // 最新课程模板
	public static final int lesson_layout = 2130903184;
	public static final int letter_fragment_layout = 2130903185;
	public static final int letter_list_activity_layout = 2130903186;
	public static final int letter_my_item = 2130903187;
	public static final int letter_otherside_item = 2130903188;
	public static final int line_layout = 2130903189;
	public static final int line_margin_layout = 2130903190;
	public static final int list_empty_info = 2130903191;
	public static final int list_empty_layout = 2130903192;
	public static final int list_error_layout = 2130903193;
	public static final int list_header = 2130903194;
	public static final int live_layout = 2130903195;
	public static final int load_dig_layout = 2130903196;
	public static final int loading_layout = 2130903197;
	public static final int login = 2130903198;
	public static final int login_forget_password_fragment = 2130903199;
	public static final int login_fragment = 2130903200;
	public static final int login_menu = 2130903201;
	public static final int main = 2130903202;
	public static final int main_layout = 2130903203;
	public static final int material_dlg = 2130903204;
	public static final int material_dlg_content = 2130903205;
	public static final int material_item_layout = 2130903206;
	public static final int menu_list_item = 2130903207;
	public static final int menu_load_btn = 2130903208;
	public static final int menu_more_action_view = 2130903209;
	public static final int message_fragment_layout = 2130903210;
	public static final int message_letter_item = 2130903211;
	public static final int message_list_item = 2130903212;
	public static final int message_tab_layout = 2130903213;
	/**
	 * This name follows the file spelling as well, and the id still sits in sorted order.
	 */
	public static final int meu_more_list = 2130903214;
	public static final int micro_video_bottom_bar_layout = 2130903215;
	public static final int micro_video_detail_layout = 2130903216;
	public static final int micro_video_item = 2130903217;
	public static final int micro_video_layout = 2130903218;
	public static final int mine_layout = 2130903219;
	public static final int more_setting = 2130903220;
	public static final int my_course_content_layout = 2130903221;
	public static final int my_favorite_fragment = 2130903222;
	public static final int my_gridview_layout = 2130903223;
	public static final int my_medal_detail_popup_layout = 2130903224;
	public static final int my_message_item = 2130903225;
	public static final int my_notification_layout = 2130903226;
	public static final int my_sch_list_item = 2130903227;
	public static final int my_setting = 2130903228;
	public static final int mycourse_list_item = 2130903229;
	public static final int mycourse_tab_layout = 2130903230;
	public static final int myinfo_plugin_list_item = 2130903231;
	public static final int nav_courselist = 2130903232;
	public static final int nav_setting = 2130903233;
	public static final int netschool = 2130903234;
	public static final int no_login_layout = 2130903235;
	public static final int no_result = 2130903236;
	public static final int normal_content = 2130903237;
	public static final int normal_select_dlg_layout = 2130903238;
	public static final int notification_media_action = 2130903239;
	public static final int notification_media_cancel_action = 2130903240;
	public static final int notification_template_big_media = 2130903241;
	public static final int notification_template_big_media_narrow = 2130903242;
	public static final int notification_template_lines = 2130903243;
	public static final int notification_template_media = 2130903244;
	public static final int notification_template_part_chronometer = 2130903245;
	public static final int notification_template_part_time = 2130903246;
	public static final int page_header = 2130903247;
	public static final int page_loading_layout = 2130903248;
	public static final int pager_index_view_normal = 2130903249;
	public static final int pager_index_view_sel = 2130903250;
	public static final int pager_view = 2130903251;
	public static final int pay_course = 2130903252;
	/**
	 * This name follows the file spelling as well. Its entry index is 213, which gives 0x7f0300d5.
	 */
	public static final int pay_order_comfirm_layout = 2130903253; // 支付
	public static final int pay_order_coupon_menu = 2130903254;
	public static final int pay_order_coupon_menu_item = 2130903255;
	public static final int pay_order_submit = 2130903256;
	public static final int pay_order_submit_bottom_bar_layout = 2130903257; // 支付
	public static final int pay_order_submit_layout = 2130903258;
	public static final int pay_result = 2130903259;
	public static final int pay_submit_layout = 2130903260;
	public static final int photo_layout = 2130903261;
	public static final int playercontroller_pad = 2130903262;
	public static final int playercontroller_phone = 2130903263;
	public static final int plugin_controller_layout = 2130903264;
	public static final int plugin_mediaplayer_layout = 2130903265;
	public static final int popup = 2130903266;
	public static final int popup_loading = 2130903267;
	public static final int popup_muilt = 2130903268;
	public static final int popup_select = 2130903269;
	public static final int profile_info_city_line = 2130903270;
	public static final int profile_info_city_province = 2130903271;
	public static final int profile_info_head_photo = 2130903272;
	public static final int profile_info_head_photo_img = 2130903273;
	public static final int profile_info_post_layout = 2130903274;
	public static final int profile_info_textview = 2130903275;
	public static final int profile_item = 2130903276;
	public static final int profile_item_header = 2130903277;
	public static final int profile_layout = 2130903278;
	public static final int progressbar_li_bg = 2130903279;
	public static final int ptr_header = 2130903280;
	public static final int pull_refresh = 2130903281;
	public static final int pull_to_refresh_header = 2130903282;
	public static final int pull_to_refresh_header_horizontal = 2130903283;
	public static final int pull_to_refresh_header_vertical = 2130903284;
	public static final int quick_comment_text = 2130903285;
	public static final int recommend_school_list_item = 2130903286;
	public static final int record_video_layout = 2130903287;
	public static final int recycler_test_layout = 2130903288;
	public static final int reg_mobile_fragment = 2130903289;
	public static final int regist = 2130903290;
	public static final int review_empty_layout = 2130903291;
	public static final int review_fragment = 2130903292;
	public static final int richtext_horizontal_image_item = 2130903293; // 富文本控件图片模板
	public static final int richtextbox_layout = 2130903294; // 富文本控件模板
	public static final int sch_course = 2130903295;
	public static final int sch_splash_layout = 2130903296;
	/**
	 * The sort is by character, so "sch_splash_layout_tow" comes right after "sch_splash_layout".
	 */
	public static final int sch_splash_layout_tow = 2130903297;
	public static final int schcourse_layout_menu = 2130903298;
	public static final int search_button = 2130903299;
	public static final int search_dropdown_item = 2130903300;
	public static final int search_layout = 2130903301;
	public static final int select_dialog_item_material = 2130903302;
	public static final int select_dialog_multichoice_material = 2130903303;
	public static final int select_dialog_singlechoice_material = 2130903304;
	public static final int select_radiobtn = 2130903305;
	public static final int setting = 2130903306;
	public static final int setting_fragment = 2130903307;
	public static final int setting_item = 2130903308;
	public static final int share_bottom_bar_layout = 2130903309;
	public static final int share_bottom_bar_left_layout = 2130903310;
	public static final int slidingmenumain = 2130903311;
	public static final int splash = 2130903312;
	public static final int splash_ok_btn_layout = 2130903313;
	public static final int splash_view = 2130903314;
	public static final int start = 2130903315;
	public static final int suggestion_fragment_layout = 2130903316;
	public static final int support_simple_spinner_dropdown_item = 2130903317;
	public static final int toolbar_layout = 2130903318;
	public static final int toolbar_profile_layout = 2130903319;
	public static final int umeng_bak_at_list = 2130903320;
	public static final int umeng_bak_at_list_item = 2130903321;
	public static final int umeng_bak_platform_item_simple = 2130903322;
	public static final int umeng_bak_platform_selector_dialog = 2130903323;
	public static final int umeng_socialize_at_item = 2130903324;
	public static final int umeng_socialize_at_overlay = 2130903325;
	public static final int umeng_socialize_at_view = 2130903326;
	public static final int umeng_socialize_base_alert_dialog = 2130903327;
	public static final int umeng_socialize_base_alert_dialog_button = 2130903328;
	public static final int umeng_socialize_bind_select_dialog = 2130903329;
	public static final int umeng_socialize_composer_header = 2130903330;
	public static final int umeng_socialize_failed_load_page = 2130903331;
	public static final int umeng_socialize_full_alert_dialog = 2130903332;
	public static final int umeng_socialize_full_alert_dialog_item = 2130903333;
	public static final int umeng_socialize_full_curtain = 2130903334;
	public static final int umeng_socialize_oauth_dialog = 2130903335;
	public static final int umeng_socialize_post_share = 2130903336;
	public static final int umeng_socialize_shareboard_item = 2130903337;
	public static final int umeng_socialize_simple_spinner_item = 2130903338;
	/**
	 * This name follows the file spelling as well.
	 */
	public static final int umeng_socialize_titile_bar = 2130903339;
	public static final int user_course_list_item = 2130903340;
	public static final int user_courses_fragment = 2130903341;
	public static final int user_favorite_layout = 2130903342;
	public static final int user_loading_layout = 2130903343;
	public static final int user_medal_inner_layout = 2130903344;
	public static final int user_medal_layout = 2130903345;
	public static final int user_page_layout = 2130903346;
	public static final int user_works_fragment = 2130903347;
	public static final int video = 2130903348;
	public static final int video_layout = 2130903349;
	public static final int video_lesson_fragment_layout = 2130903350;
	public static final int video_progress = 2130903351;
	public static final int video_view = 2130903352;
	public static final int view_more_layout = 2130903353;
	public static final int view_normal_refresh_footer = 2130903354;
	public static final int view_refresh_header_meituan = 2130903355;
	public static final int view_refresh_header_mooc_style = 2130903356;
	public static final int view_refresh_header_normal = 2130903357;
	public static final int view_refresh_header_stickiness = 2130903358;
	public static final int votecontroller_pad = 2130903359;
	public static final int votecontroller_phone = 2130903360;
	public static final int web_video_layout = 2130903361;
	public static final int webvideo_fragment = 2130903362;
	public static final int webview_layout = 2130903363;
	public static final int weekcourse_layout = 2130903364;
	public static final int work_bottom_bar_layout = 2130903365;
	public static final int work_comment = 2130903366;
	public static final int work_discuss_item = 2130903367;
	public static final int work_discuss_layout = 2130903368;
	public static final int work_discuss_reply_item = 2130903369;
	public static final int work_page_layout = 2130903370;
	public static final int xlistview_footer = 2130903371;
	/**
	 * Last entry. Its index is 332 (0x7f03014c), so the class has 333 layout ids.
	 */
	public static final int xlistview_header = 2130903372;
}
