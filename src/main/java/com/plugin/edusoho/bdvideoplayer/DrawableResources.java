/*
 * Holds named int constants for drawable images; the player code hands them to setImageResource,
 * as PlayPauseClickListener does with video_play and video_pause to swap the play button icon.
 * Each field is a public static final int set from a literal, so it is a compile-time constant.
 * javac copies the value into every class that reads it, so a changed value reaches those classes
 * only after they are recompiled as well. The class keeps no state, runs no code and needs no
 * setup or call order.
 */
package com.plugin.edusoho.bdvideoplayer;

/**
 * Declared final so no subclass can add or shadow constants; callers read each value statically,
 * as in DrawableResources.video_play.
 */
public final class DrawableResources {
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
    public static final int ic_launcher = 2130837847;
    public static final int ic_next_play = 2130837849;
    public static final int ic_play_media = 2130837850;
    public static final int ic_retreat_media = 2130837851;
    public static final int ic_stop_media = 2130837852;
    public static final int icon_video_large_play = 2130837900;
    /**
     * Entries are listed by name rather than by value. This constant (2130838492) is larger than
     * the ppt_screen and screen_btn_sel values declared after it. Fields are read by name, so the
     * order of declarations has no effect.
     */
    public static final int notification_template_icon_bg = 2130838492;
    public static final int ppt_screen = 2130838076;
    public static final int ppt_screen_pressed = 2130838077;
    public static final int screen_btn_sel = 2130838337;
    public static final int video_next = 2130838466;
    /**
     * PlayPauseClickListener puts this icon on the play button just before it calls resume, so
     * while the video runs the button offers pause as the next action.
     */
    public static final int video_pause = 2130838467;
    /**
     * PlayPauseClickListener puts this icon on the play button just before it calls pause, so
     * after pausing the button offers play as the next action.
     */
    public static final int video_play = 2130838468;
    public static final int video_pre = 2130838469;
    public static final int video_screen = 2130838470;
    public static final int video_seekbar = 2130838471;
    public static final int video_thum_normal = 2130838472;
    public static final int video_thum_pressed = 2130838473;
    public static final int video_thum_sel = 2130838474;
}
