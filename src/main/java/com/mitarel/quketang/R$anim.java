package com.mitarel.quketang;

/**
 * Holds the resource ids for animation resources. Code loads each animation through the id, never
 * through the name, so ids must match the packaged resource table and are not edited by hand.
 */
public final class R$anim {
    /**
     * Ids in this class run one apart in name order, from 2130968576 here to 2130968623 for the
     * last entry. That is 48 consecutive values, one per animation, and no two entries share an
     * id.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_grow_fade_in_from_bottom = 2130968578;
    public static final int abc_popup_enter = 2130968579;
    public static final int abc_popup_exit = 2130968580;
    public static final int abc_shrink_fade_out_from_bottom = 2130968581;
    public static final int abc_slide_in_bottom = 2130968582;
    public static final int abc_slide_in_top = 2130968583;
    public static final int abc_slide_out_bottom = 2130968584;
    public static final int abc_slide_out_top = 2130968585;
    public static final int activity_open_enter = 2130968586;
    public static final int activity_open_exit = 2130968587;
    /**
     * Fields that are static final and set in their declaration are compile-time constants.
     * Callers copy the number into their own code, so a changed id only takes effect in callers
     * that are compiled again.
     */
    public static final int bga_refresh_loding = 2130968588;
    public static final int button_widget_bg = 2130968589;
    public static final int category_item_move = 2130968590;
    public static final int category_list_popwindow_hide = 2130968591;
    public static final int category_list_popwindow_open = 2130968592;
    public static final int chanpian_rotate = 2130968593;
    public static final int cycle_7 = 2130968594;
    public static final int face_enter = 2130968595;
    public static final int face_exit = 2130968596;
    public static final int fragment_enter = 2130968597;
    public static final int fragment_exit = 2130968598;
    public static final int hide_cancelbtn = 2130968599;
    public static final int hidetools = 2130968600;
    public static final int imagehide = 2130968601;
    public static final int imageshow = 2130968602;
    public static final int list_item_anim = 2130968603;
    public static final int list_item_l_to_r = 2130968604;
    public static final int popwindow_hide = 2130968605;
    public static final int popwindow_open = 2130968606;
    public static final int progress_loading = 2130968607;
    public static final int push_bottom_in = 2130968608;
    public static final int push_bottom_out = 2130968609;
    public static final int shake = 2130968610;
    public static final int show_cancelbtn = 2130968611;
    public static final int showtools = 2130968612;
    public static final int slide_in_from_bottom = 2130968613;
    public static final int slide_in_from_top = 2130968614;
    public static final int slide_out_to_bottom = 2130968615;
    public static final int slide_out_to_top = 2130968616;
    public static final int splash_hide = 2130968617;
    /**
     * The umeng_socialize entries sit in the same id range as the app's own animations, so their
     * ids follow the same rules as every other entry here.
     */
    public static final int umeng_socialize_fade_in = 2130968618;
    public static final int umeng_socialize_fade_out = 2130968619;
    public static final int umeng_socialize_shareboard_animation_in = 2130968620;
    public static final int umeng_socialize_shareboard_animation_out = 2130968621;
    public static final int umeng_socialize_slide_in_from_bottom = 2130968622;
    public static final int umeng_socialize_slide_out_from_bottom = 2130968623;
}
