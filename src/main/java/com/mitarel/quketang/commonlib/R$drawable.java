package com.mitarel.quketang.commonlib;

/**
 * Holds int identifiers for drawable resources. Each value keys a drawable in the packaged
 * resource table, and two fields must never share a value.
 */
public final class R$drawable {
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
