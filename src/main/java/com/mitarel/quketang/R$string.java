package com.mitarel.quketang;

/**
 * Holds the integer IDs of the string resources, one field per name. Each value follows the
 * Android resource ID layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. All
 * values here are 0x7F07xxxx, so package 0x7F and type 0x07 are shared and only the low 16 bits
 * differ. For example, 2131165184 is 0x7F070000 (entry 0) and app_name's 2131165258 is 0x7F07004A
 * (entry 74). No two fields may share a value: a lookup by ID would then return the wrong text.
 */
public final class R$string {
    /**
     * The abc_, common_, crop__, pull_to_refresh_ and drop_down_list_ entries take the low
     * indices. The lowest is 2131165184 (entry 0), and pull_to_refresh_succeed_label reaches
     * 2131165245 (entry 61). The remaining names start at 2131165246 (entry 62). Declaration order
     * is alphabetical, so it does not match the numeric order.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    /**
     * These two format entries sit at 2131165246 and 2131165247, after the whole low block, even
     * though they are declared beside entry 0. Do not renumber one without checking the rest for
     * collisions.
     */
    public static final int abc_action_bar_home_description_format = 2131165246;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165247;
    public static final int abc_action_bar_up_description = 2131165185;
    public static final int abc_action_menu_overflow_description = 2131165186;
    public static final int abc_action_mode_done = 2131165187;
    public static final int abc_activity_chooser_view_see_all = 2131165188;
    public static final int abc_activitychooserview_choose_application = 2131165189;
    public static final int abc_search_hint = 2131165248;
    public static final int abc_searchview_description_clear = 2131165190;
    public static final int abc_searchview_description_query = 2131165191;
    public static final int abc_searchview_description_search = 2131165192;
    public static final int abc_searchview_description_submit = 2131165193;
    public static final int abc_searchview_description_voice = 2131165194;
    public static final int abc_shareactionprovider_share_with = 2131165195;
    public static final int abc_shareactionprovider_share_with_application = 2131165196;
    public static final int abc_toolbar_collapse_description = 2131165249;
    public static final int add_school_str = 2131165250;
    public static final int angle_left = 2131165251;
    /**
     * This is a blank final, unlike most fields. The static block below gives it its only value,
     * 2131165252. It is not a compile-time constant, so it cannot be used as a switch case label.
     * Other classes read it at run time instead of copying the number in.
     */
    public static final int api_version;
    public static final int apk_code = 2131165253;
    /**
     * This is a blank final, set once in the static block to 2131165254, which lies between
     * api_version and apk_code.
     */
    public static final int apk_version;
    /**
     * This is a blank final, set in the static block to 2131165255.
     */
    public static final int app_code;
    /**
     * This is a blank final, set in the static block to 2131165257. Entry 2131165256 is not used
     * by any field declared here.
     */
    public static final int app_id;
    public static final int app_name = 2131165258;
    public static final int auth_google_play_services_client_facebook_display_name = 2131165259;
    public static final int auth_google_play_services_client_google_display_name = 2131165260;
    public static final int bt_question = 2131165261;
    public static final int bt_speak = 2131165262;
    public static final int bugly_appid = 2131165263;
    public static final int channel_name = 2131165264;
    public static final int common_android_wear_notification_needs_update_text = 2131165197;
    public static final int common_android_wear_update_text = 2131165198;
    public static final int common_android_wear_update_title = 2131165199;
    public static final int common_google_play_services_api_unavailable_text = 2131165200;
    public static final int common_google_play_services_enable_button = 2131165201;
    public static final int common_google_play_services_enable_text = 2131165202;
    public static final int common_google_play_services_enable_title = 2131165203;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165204;
    public static final int common_google_play_services_install_button = 2131165205;
    public static final int common_google_play_services_install_text_phone = 2131165206;
    public static final int common_google_play_services_install_text_tablet = 2131165207;
    public static final int common_google_play_services_install_title = 2131165208;
    public static final int common_google_play_services_invalid_account_text = 2131165209;
    public static final int common_google_play_services_invalid_account_title = 2131165210;
    public static final int common_google_play_services_needs_enabling_title = 2131165211;
    public static final int common_google_play_services_network_error_text = 2131165212;
    public static final int common_google_play_services_network_error_title = 2131165213;
    public static final int common_google_play_services_notification_needs_update_title = 2131165214;
    public static final int common_google_play_services_notification_ticker = 2131165215;
    public static final int common_google_play_services_sign_in_failed_text = 2131165216;
    public static final int common_google_play_services_sign_in_failed_title = 2131165217;
    public static final int common_google_play_services_unknown_issue = 2131165218;
    public static final int common_google_play_services_unsupported_text = 2131165219;
    public static final int common_google_play_services_unsupported_title = 2131165220;
    public static final int common_google_play_services_update_button = 2131165221;
    public static final int common_google_play_services_update_text = 2131165222;
    public static final int common_google_play_services_update_title = 2131165223;
    public static final int common_google_play_services_updating_text = 2131165224;
    public static final int common_google_play_services_updating_title = 2131165225;
    public static final int common_open_on_phone = 2131165226;
    public static final int course_details_menu_more = 2131165265;
    public static final int course_no_review = 2131165266;
    public static final int course_no_teacher = 2131165267;
    public static final int course_paybtn = 2131165268;
    public static final int crop__cancel = 2131165227;
    public static final int crop__done = 2131165228;
    public static final int crop__pick_error = 2131165229;
    public static final int crop__saving = 2131165230;
    public static final int crop__wait = 2131165231;
    public static final int define_processbutton = 2131165269;
    public static final int down_tab_course = 2131165270;
    public static final int down_tab_found = 2131165271;
    public static final int down_tab_homework = 2131165272;
    public static final int down_tab_me = 2131165273;
    public static final int down_tab_recommend = 2131165274;
    public static final int down_tab_school = 2131165275;
    /**
     * This is a blank final, set in the static block to 2131165276, between down_tab_school and
     * drawer_close.
     */
    public static final int down_tab_video;
    public static final int drawer_close = 2131165277;
    public static final int drawer_open = 2131165278;
    public static final int drop_down_list_footer_default_text = 2131165238;
    public static final int drop_down_list_footer_loading_text = 2131165239;
    public static final int drop_down_list_footer_no_more_text = 2131165240;
    public static final int drop_down_list_header_default_text = 2131165241;
    public static final int drop_down_list_header_loading_text = 2131165242;
    public static final int drop_down_list_header_pull_text = 2131165243;
    public static final int drop_down_list_header_release_text = 2131165244;
    public static final int edit_content = 2131165279;
    public static final int edit_hint_question = 2131165280;
    public static final int edit_hint_speak = 2131165281;
    public static final int exit_str = 2131165282;
    public static final int font_add_fans = 2131165283;
    public static final int font_angle_right = 2131165284;
    public static final int font_audio = 2131165285;
    public static final int font_btn_finish = 2131165286;
    public static final int font_btn_learning = 2131165287;
    public static final int font_cancel = 2131165288;
    public static final int font_check_btn = 2131165289;
    public static final int font_clear = 2131165290;
    public static final int font_close = 2131165291;
    public static final int font_cloud = 2131165292;
    public static final int font_collection = 2131165293;
    public static final int font_document = 2131165294;
    public static final int font_download = 2131165295;
    public static final int font_email = 2131165296;
    public static final int font_empty = 2131165297;
    public static final int font_expand = 2131165298;
    public static final int font_favoirte = 2131165299;
    public static final int font_favorited = 2131165300;
    public static final int font_feedback = 2131165301;
    public static final int font_found = 2131165302;
    public static final int font_found_press = 2131165303;
    public static final int font_heart = 2131165304;
    public static final int font_home = 2131165305;
    public static final int font_image = 2131165306;
    public static final int font_learning = 2131165307;
    public static final int font_list = 2131165308;
    public static final int font_loading_btn = 2131165309;
    public static final int font_me = 2131165310;
    public static final int font_me_press = 2131165311;
    public static final int font_menu_btn = 2131165312;
    public static final int font_message = 2131165313;
    public static final int font_microphone = 2131165314;
    public static final int font_more = 2131165315;
    public static final int font_notification = 2131165316;
    public static final int font_other = 2131165317;
    public static final int font_pause_btn = 2131165318;
    public static final int font_picture = 2131165319;
    public static final int font_play = 2131165320;
    public static final int font_play_btn = 2131165321;
    public static final int font_ppt = 2131165322;
    public static final int font_qr = 2131165323;
    public static final int font_recommend = 2131165324;
    public static final int font_recommend_press = 2131165325;
    public static final int font_refresh = 2131165326;
    public static final int font_right = 2131165327;
    public static final int font_search = 2131165328;
    public static final int font_search_btn = 2131165329;
    public static final int font_search_clear = 2131165330;
    public static final int font_setting = 2131165331;
    public static final int font_textpaper = 2131165332;
    public static final int font_unlock = 2131165333;
    public static final int font_user = 2131165334;
    public static final int font_video = 2131165335;
    public static final int font_vip = 2131165336;
    public static final int found_live = 2131165337;
    public static final int found_menu = 2131165338;
    public static final int found_video = 2131165339;
    public static final int hello_blank_fragment = 2131165340;
    public static final int image_content = 2131165341;
    public static final int learn_more = 2131165342;
    public static final int learn_note = 2131165343;
    public static final int learn_question = 2131165344;
    public static final int learned_status = 2131165345;
    public static final int learning_status = 2131165346;
    public static final int lesson_next = 2131165347;
    public static final int lesson_previous = 2131165348;
    public static final int library_processbutton_author = 2131165349;
    public static final int library_processbutton_authorWebsite = 2131165350;
    public static final int library_processbutton_isOpenSource = 2131165351;
    public static final int library_processbutton_libraryDescription = 2131165352;
    public static final int library_processbutton_libraryName = 2131165353;
    public static final int library_processbutton_libraryVersion = 2131165354;
    public static final int library_processbutton_libraryWebsite = 2131165355;
    public static final int library_processbutton_licenseId = 2131165356;
    public static final int library_processbutton_repositoryLink = 2131165357;
    public static final int liveClassroomId_null = 2131165358;
    public static final int liveClassroomId_username_userpwd = 2131165359;
    public static final int liveClassroomId_validate = 2131165360;
    public static final int login_qr_btn = 2131165361;
    public static final int md__drawerClosedIndicatorDesc = 2131165362;
    public static final int md__drawerOpenIndicatorDesc = 2131165363;
    /**
     * This is a blank final, set in the static block to 2131165364, which is one below
     * menu_more_str.
     */
    public static final int menu_close;
    public static final int menu_more_str = 2131165365;
    /**
     * This is a blank final, set in the static block to 2131165366, which is one above
     * menu_more_str.
     */
    public static final int menu_open;
    public static final int my_course_title = 2131165367;
    /**
     * Fields 181 to 183 are blank finals, set in the static block to 2131165368 through
     * 2131165370.
     */
    public static final int my_favorite_title;
    public static final int my_medal_title;
    public static final int my_notification;
    public static final int my_profile = 2131165371;
    public static final int my_sch_str = 2131165372;
    /**
     * This is a blank final, set in the static block to 2131165373.
     */
    public static final int my_works_title;
    public static final int note_content = 2131165374;
    /**
     * This is a blank final, set in the static block to 2131165375.
     */
    public static final int only_stringnum_input;
    public static final int pad_get_livelist_error = 2131165376;
    /**
     * This is a blank final, set in the static block to 2131165377.
     */
    public static final int partner_id;
    public static final int player_version = 2131165378;
    public static final int ptr_last_updated = 2131165379;
    public static final int ptr_pull_to_refresh = 2131165380;
    public static final int ptr_refreshing = 2131165381;
    public static final int ptr_release_to_refresh = 2131165382;
    /**
     * The pull_to_refresh_ group is not numbered in declaration order. The from_bottom labels are
     * 2131165235 to 2131165237, the plain labels are 2131165232 to 2131165234, succeed is
     * 2131165245, and tap jumps to the upper block at 2131165383.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131165235;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165236;
    public static final int pull_to_refresh_from_bottom_release_label = 2131165237;
    public static final int pull_to_refresh_pull_label = 2131165232;
    public static final int pull_to_refresh_refreshing_label = 2131165233;
    public static final int pull_to_refresh_release_label = 2131165234;
    public static final int pull_to_refresh_succeed_label = 2131165245;
    public static final int pull_to_refresh_tap_label = 2131165383;
    public static final int recomemnd_course_str = 2131165384;
    /**
     * This is a blank final, set in the static block to 2131165385.
     */
    public static final int reg_mobile_title;
    public static final int reg_title = 2131165386;
    public static final int reply_submit = 2131165387;
    public static final int school_about = 2131165388;
    public static final int schoolroom = 2131165389;
    public static final int schoolroom_course = 2131165390;
    public static final int schoolroom_discussion = 2131165391;
    public static final int schoolroom_letter = 2131165392;
    public static final int schoolroom_live = 2131165393;
    public static final int schoolroom_note = 2131165394;
    public static final int schoolroom_press = 2131165395;
    public static final int schoolroom_question = 2131165396;
    public static final int search = 2131165397;
    public static final int search_alt_str = 2131165398;
    public static final int search_str = 2131165399;
    /**
     * This field and setting_str are blank finals, set in the static block to 2131165400 and
     * 2131165401.
     */
    public static final int service_term;
    public static final int setting_str;
    public static final int show_live_in_school_room = 2131165402;
    public static final int splash_num = 2131165403;
    /**
     * This is a blank final, set in the static block to 2131165404.
     */
    public static final int splash_padding;
    public static final int status_bar_notification_info_overflow = 2131165405;
    public static final int ta_course_title = 2131165406;
    public static final int ta_favorite_title = 2131165407;
    public static final int testpaper_menu_card = 2131165408;
    public static final int testpaper_reviewing = 2131165409;
    public static final int textview_hint_question = 2131165410;
    public static final int textview_hint_speak = 2131165411;
    /**
     * This is a blank final, set in the static block to 2131165412. Title IDs run consecutively
     * from 2131165412 to 2131165417, with the literal and static-block values interleaved.
     */
    public static final int title_course;
    public static final int title_found = 2131165413;
    /**
     * This field, title_me and title_recommend are blank finals, set to 2131165414, 2131165415 and
     * 2131165416.
     */
    public static final int title_homework;
    public static final int title_me;
    public static final int title_recommend;
    public static final int title_school = 2131165417;
    public static final int umeng_example_home_btn_plus = 2131165418;
    public static final int umeng_socialize_back = 2131165419;
    public static final int umeng_socialize_cancel_btn_str = 2131165420;
    public static final int umeng_socialize_comment = 2131165421;
    public static final int umeng_socialize_comment_detail = 2131165422;
    public static final int umeng_socialize_content_hint = 2131165423;
    public static final int umeng_socialize_friends = 2131165424;
    public static final int umeng_socialize_img_des = 2131165425;
    public static final int umeng_socialize_login = 2131165426;
    public static final int umeng_socialize_login_qq = 2131165427;
    public static final int umeng_socialize_msg_hor = 2131165428;
    public static final int umeng_socialize_msg_min = 2131165429;
    public static final int umeng_socialize_msg_sec = 2131165430;
    public static final int umeng_socialize_near_At = 2131165431;
    public static final int umeng_socialize_network_break_alert = 2131165432;
    public static final int umeng_socialize_send = 2131165433;
    public static final int umeng_socialize_send_btn_str = 2131165434;
    public static final int umeng_socialize_share = 2131165435;
    public static final int umeng_socialize_share_content = 2131165436;
    public static final int umeng_socialize_text_add_custom_platform = 2131165437;
    public static final int umeng_socialize_text_authorize = 2131165438;
    public static final int umeng_socialize_text_choose_account = 2131165439;
    public static final int umeng_socialize_text_comment_hint = 2131165440;
    public static final int umeng_socialize_text_douban_key = 2131165441;
    public static final int umeng_socialize_text_friend_list = 2131165442;
    public static final int umeng_socialize_text_loading_message = 2131165443;
    public static final int umeng_socialize_text_login_fail = 2131165444;
    public static final int umeng_socialize_text_qq_key = 2131165445;
    public static final int umeng_socialize_text_qq_zone_key = 2131165446;
    public static final int umeng_socialize_text_renren_key = 2131165447;
    public static final int umeng_socialize_text_sina_key = 2131165448;
    public static final int umeng_socialize_text_tencent_key = 2131165449;
    public static final int umeng_socialize_text_tencent_no_connection = 2131165450;
    public static final int umeng_socialize_text_tencent_no_install = 2131165451;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165452;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131165453;
    public static final int umeng_socialize_text_ucenter = 2131165454;
    public static final int umeng_socialize_text_unauthorize = 2131165455;
    public static final int umeng_socialize_text_visitor = 2131165456;
    public static final int umeng_socialize_text_waitting = 2131165457;
    public static final int umeng_socialize_text_waitting_message = 2131165458;
    public static final int umeng_socialize_text_waitting_qq = 2131165459;
    public static final int umeng_socialize_text_waitting_qzone = 2131165460;
    public static final int umeng_socialize_text_waitting_redirect = 2131165461;
    public static final int umeng_socialize_text_waitting_share = 2131165462;
    public static final int umeng_socialize_text_waitting_weixin = 2131165463;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131165464;
    public static final int umeng_socialize_text_waitting_yixin = 2131165465;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131165466;
    public static final int umeng_socialize_text_weixin_circle_key = 2131165467;
    public static final int umeng_socialize_text_weixin_key = 2131165468;
    public static final int umeng_socialize_tip_blacklist = 2131165469;
    public static final int umeng_socialize_tip_loginfailed = 2131165470;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131165471;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131165472;
    public static final int unpublished_text = 2131165473;
    public static final int vote_countenmame_hint = 2131165474;
    public static final int vote_pad_countenmame_hint = 2131165475;
    public static final int xlistview_footer_hint_normal = 2131165476;
    public static final int xlistview_footer_hint_ready = 2131165477;
    public static final int xlistview_header_hint_loading = 2131165478;
    public static final int xlistview_header_hint_normal = 2131165479;
    public static final int xlistview_header_hint_ready = 2131165480;
    /**
     * At 2131165481 (0x7F070129, entry 297), this is the highest string ID. A new entry would take
     * the next free index.
     */
    public static final int xlistview_header_last_time = 2131165481;

    /**
     * The class only holds constants. The constructor does nothing, and no instance carries state.
     */
    public R$string() {
    }

    static {
      // Java requires each blank final to be assigned exactly once before class initialization
      // ends. Removing a line here fails compilation, and a second assignment to the same field
      // does too. The order of the lines has no effect, because no line reads another field.
      menu_open = 2131165366;
      menu_close = 2131165364;
      down_tab_video = 2131165276;
      apk_version = 2131165254;
      api_version = 2131165252;
      my_medal_title = 2131165369;
      my_works_title = 2131165373;
      my_favorite_title = 2131165368;
      app_code = 2131165255;
      app_id = 2131165257;
      my_notification = 2131165370;
      only_stringnum_input = 2131165375;
      partner_id = 2131165377;
      reg_mobile_title = 2131165385;
      service_term = 2131165400;
      setting_str = 2131165401;
      splash_padding = 2131165404;
      title_course = 2131165412;
      title_homework = 2131165414;
      title_me = 2131165415;
      title_recommend = 2131165416;
    }
}
