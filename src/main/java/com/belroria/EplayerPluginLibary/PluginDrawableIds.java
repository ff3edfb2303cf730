/*
 * Holds a flat table of named integer IDs for drawables, all sharing the high half 0x7f02 and
 * differing only in the low 16 bits. Every field is a public static final int set from a literal,
 * so each is a compile-time constant that the compiler copies into any class that reads it. A
 * changed value therefore reaches callers only after they are recompiled too. The class has no
 * methods or state, and callers only read its fields. Within each numbered name group the values
 * run in steps of one, but the groups leave gaps between them and a few entries sit out of numeric
 * order.
 */
package com.belroria.EplayerPluginLibary;

/**
 * Declared final so it cannot be subclassed. No constructor is written, so the default public one
 * exists, but an instance carries nothing beyond the static fields.
 */
public final class PluginDrawableIds {


	/**
	 * The first group starts the table at 0x7f020000 and runs through 0x7f020003 for suffixes
	 * 10001 to 10004. Suffix 1000n maps to 0x7f020000 + (n - 1) here, though other groups start at
	 * other offsets.
	 */
	public static final int a_ganxie_10001  = 0x7f020000;
	public static final int a_ganxie_10002  = 0x7f020001;
	public static final int a_ganxie_10003  = 0x7f020002;
	public static final int a_ganxie_10004  = 0x7f020003;
	/**
	 * Seven entries from 0x7f020004 to 0x7f02000a continue straight on from the group above with
	 * no gap. For example, 10007 gives 0x7f020004 + 6 = 0x7f02000a.
	 */
	public static final int a_guzhang_10001  = 0x7f020004;
	public static final int a_guzhang_10002  = 0x7f020005;
	public static final int a_guzhang_10003  = 0x7f020006;
	public static final int a_guzhang_10004  = 0x7f020007;
	public static final int a_guzhang_10005  = 0x7f020008;
	public static final int a_guzhang_10006  = 0x7f020009;
	public static final int a_guzhang_10007  = 0x7f02000a;
	/**
	 * Nine entries, 0x7f02000b through 0x7f020013. Adding 1 to the last of them lands on the first
	 * entry of the next group, not on a tenth entry of this one.
	 */
	public static final int a_hongxin_10001  = 0x7f02000b;
	public static final int a_hongxin_10002  = 0x7f02000c;
	public static final int a_hongxin_10003  = 0x7f02000d;
	public static final int a_hongxin_10004  = 0x7f02000e;
	public static final int a_hongxin_10005  = 0x7f02000f;
	public static final int a_hongxin_10006  = 0x7f020010;
	public static final int a_hongxin_10007  = 0x7f020011;
	public static final int a_hongxin_10008  = 0x7f020012;
	public static final int a_hongxin_10009  = 0x7f020013;
	/**
	 * Only two entries here, 0x7f020014 and 0x7f020015.
	 */
	public static final int a_jiayou_10001  = 0x7f020014;
	public static final int a_jiayou_10002  = 0x7f020015;
	/**
	 * Ten entries, from 0x7f020016 to 0x7f02001f. Suffix 10010 is the tenth, at 0x7f020016 + 9.
	 */
	public static final int a_laoshihao_10001  = 0x7f020016;
	public static final int a_laoshihao_10002  = 0x7f020017;
	public static final int a_laoshihao_10003  = 0x7f020018;
	public static final int a_laoshihao_10004  = 0x7f020019;
	public static final int a_laoshihao_10005  = 0x7f02001a;
	public static final int a_laoshihao_10006  = 0x7f02001b;
	public static final int a_laoshihao_10007  = 0x7f02001c;
	public static final int a_laoshihao_10008  = 0x7f02001d;
	public static final int a_laoshihao_10009  = 0x7f02001e;
	public static final int a_laoshihao_10010  = 0x7f02001f;
	/**
	 * Ten contiguous entries, from 0x7f020020 to 0x7f020029.
	 */
	public static final int a_runhoutang_10001  = 0x7f020020;
	public static final int a_runhoutang_10002  = 0x7f020021;
	public static final int a_runhoutang_10003  = 0x7f020022;
	public static final int a_runhoutang_10004  = 0x7f020023;
	public static final int a_runhoutang_10005  = 0x7f020024;
	public static final int a_runhoutang_10006  = 0x7f020025;
	public static final int a_runhoutang_10007  = 0x7f020026;
	public static final int a_runhoutang_10008  = 0x7f020027;
	public static final int a_runhoutang_10009  = 0x7f020028;
	public static final int a_runhoutang_10010  = 0x7f020029;
	/**
	 * Nine contiguous entries, from 0x7f02002a to 0x7f020032.
	 */
	public static final int a_xianhua_10001  = 0x7f02002a;
	public static final int a_xianhua_10002  = 0x7f02002b;
	public static final int a_xianhua_10003  = 0x7f02002c;
	public static final int a_xianhua_10004  = 0x7f02002d;
	public static final int a_xianhua_10005  = 0x7f02002e;
	public static final int a_xianhua_10006  = 0x7f02002f;
	public static final int a_xianhua_10007  = 0x7f020030;
	public static final int a_xianhua_10008  = 0x7f020031;
	public static final int a_xianhua_10009  = 0x7f020032;
	/**
	 * Ten contiguous entries, from 0x7f020033 to 0x7f02003c, which closes the numbered-suffix
	 * groups.
	 */
	public static final int a_xinkule_10001  = 0x7f020033;
	public static final int a_xinkule_10002  = 0x7f020034;
	public static final int a_xinkule_10003  = 0x7f020035;
	public static final int a_xinkule_10004  = 0x7f020036;
	public static final int a_xinkule_10005  = 0x7f020037;
	public static final int a_xinkule_10006  = 0x7f020038;
	public static final int a_xinkule_10007  = 0x7f020039;
	public static final int a_xinkule_10008  = 0x7f02003a;
	public static final int a_xinkule_10009  = 0x7f02003b;
	public static final int a_xinkule_10010  = 0x7f02003c;
	/**
	 * Entries with this prefix run contiguously from 0x7f02003d to 0x7f020077 and follow the
	 * declaration order. A new field placed inside this run must not reuse a value already taken.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha  = 0x7f02003d;
	public static final int abc_btn_borderless_material  = 0x7f02003e;
	public static final int abc_btn_check_material  = 0x7f02003f;
	/**
	 * The _000 and _015 pair takes two consecutive values, 0x7f020040 and 0x7f020041. Nothing in
	 * the table fills in the numbers between those two suffixes.
	 */
	public static final int abc_btn_check_to_on_mtrl_000  = 0x7f020040;
	public static final int abc_btn_check_to_on_mtrl_015  = 0x7f020041;
	public static final int abc_btn_default_mtrl_shape  = 0x7f020042;
	public static final int abc_btn_radio_material  = 0x7f020043;
	public static final int abc_btn_radio_to_on_mtrl_000  = 0x7f020044;
	public static final int abc_btn_radio_to_on_mtrl_015  = 0x7f020045;
	public static final int abc_btn_rating_star_off_mtrl_alpha  = 0x7f020046;
	public static final int abc_btn_rating_star_on_mtrl_alpha  = 0x7f020047;
	/**
	 * Suffixes 00001 and 00012 also take adjacent values, 0x7f020048 and 0x7f020049. The suffix
	 * does not fix the offset.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001  = 0x7f020048;
	public static final int abc_btn_switch_to_on_mtrl_00012  = 0x7f020049;
	public static final int abc_cab_background_internal_bg  = 0x7f02004a;
	public static final int abc_cab_background_top_material  = 0x7f02004b;
	public static final int abc_cab_background_top_mtrl_alpha  = 0x7f02004c;
	public static final int abc_dialog_material_background_dark  = 0x7f02004d;
	public static final int abc_dialog_material_background_light  = 0x7f02004e;
	public static final int abc_edit_text_material  = 0x7f02004f;
	public static final int abc_ic_ab_back_mtrl_am_alpha  = 0x7f020050;
	public static final int abc_ic_clear_mtrl_alpha  = 0x7f020051;
	public static final int abc_ic_commit_search_api_mtrl_alpha  = 0x7f020052;
	public static final int abc_ic_go_search_api_mtrl_alpha  = 0x7f020053;
	public static final int abc_ic_menu_copy_mtrl_am_alpha  = 0x7f020054;
	public static final int abc_ic_menu_cut_mtrl_alpha  = 0x7f020055;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha  = 0x7f020056;
	public static final int abc_ic_menu_paste_mtrl_am_alpha  = 0x7f020057;
	public static final int abc_ic_menu_selectall_mtrl_alpha  = 0x7f020058;
	public static final int abc_ic_menu_share_mtrl_alpha  = 0x7f020059;
	public static final int abc_ic_search_api_mtrl_alpha  = 0x7f02005a;
	public static final int abc_ic_voice_search_api_mtrl_alpha  = 0x7f02005b;
	/**
	 * Dark and light variants are declared in pairs on consecutive values, for example 0x7f02005c
	 * and 0x7f02005d.
	 */
	public static final int abc_item_background_holo_dark  = 0x7f02005c;
	public static final int abc_item_background_holo_light  = 0x7f02005d;
	public static final int abc_list_divider_mtrl_alpha  = 0x7f02005e;
	public static final int abc_list_focused_holo  = 0x7f02005f;
	public static final int abc_list_longpressed_holo  = 0x7f020060;
	public static final int abc_list_pressed_holo_dark  = 0x7f020061;
	public static final int abc_list_pressed_holo_light  = 0x7f020062;
	public static final int abc_list_selector_background_transition_holo_dark  = 0x7f020063;
	public static final int abc_list_selector_background_transition_holo_light  = 0x7f020064;
	public static final int abc_list_selector_disabled_holo_dark  = 0x7f020065;
	public static final int abc_list_selector_disabled_holo_light  = 0x7f020066;
	public static final int abc_list_selector_holo_dark  = 0x7f020067;
	public static final int abc_list_selector_holo_light  = 0x7f020068;
	public static final int abc_menu_hardkey_panel_mtrl_mult  = 0x7f020069;
	public static final int abc_popup_background_mtrl_mult  = 0x7f02006a;
	public static final int abc_ratingbar_full_material  = 0x7f02006b;
	public static final int abc_spinner_mtrl_am_alpha  = 0x7f02006c;
	public static final int abc_spinner_textfield_background_material  = 0x7f02006d;
	public static final int abc_switch_thumb_material  = 0x7f02006e;
	public static final int abc_switch_track_mtrl_alpha  = 0x7f02006f;
	public static final int abc_tab_indicator_material  = 0x7f020070;
	public static final int abc_tab_indicator_mtrl_alpha  = 0x7f020071;
	public static final int abc_text_cursor_mtrl_alpha  = 0x7f020072;
	public static final int abc_textfield_activated_mtrl_alpha  = 0x7f020073;
	public static final int abc_textfield_default_mtrl_alpha  = 0x7f020074;
	public static final int abc_textfield_search_activated_mtrl_alpha  = 0x7f020075;
	public static final int abc_textfield_search_default_mtrl_alpha  = 0x7f020076;
	public static final int abc_textfield_search_material  = 0x7f020077;
	/**
	 * Values jump here from 0x7f020077 to 0x7f020089, leaving 0x7f020078 to 0x7f020088 unused in
	 * this table. Code must not find a neighbouring entry by adding to a value across such a gap.
	 */
	public static final int audio_play  = 0x7f020089;
	public static final int audio_play_2  = 0x7f02008a;
	/**
	 * 0x7f020092 and 0x7f020093, placed after a further gap.
	 */
	public static final int bg_list_icon1  = 0x7f020092;
	public static final int bg_list_icon2  = 0x7f020093;
	/**
	 * Three colour-named entries, 0x7f0200a1 to 0x7f0200a3.
	 */
	public static final int blank_bg_black = 0x7f0200a1;
	public static final int blank_bg_green = 0x7f0200a2;
	public static final int blank_bg_white = 0x7f0200a3;
	/**
	 * The two numbered variants and the following entry sit at 0x7f0200a8 to 0x7f0200aa.
	 */
	public static final int bq_textbg_change1  = 0x7f0200a8;
	public static final int bq_textbg_change2  = 0x7f0200a9;
	public static final int bq_zhan = 0x7f0200aa;
	/**
	 * 0x7f0200b0 and 0x7f0200b1 close the run below 0x7f020100.
	 */
	public static final int changpianbj  = 0x7f0200b0;
	public static final int chaopian  = 0x7f0200b1;
	/**
	 * Sixteen entries with the e_ prefix fill 0x7f02011c to 0x7f02012b without gaps, since 0x12b -
	 * 0x11c + 1 = 16.
	 */
	public static final int e_buding  = 0x7f02011c;
	public static final int e_ciya  = 0x7f02011d;
	public static final int e_daidai  = 0x7f02011e;
	public static final int e_daku  = 0x7f02011f;
	public static final int e_daxiao  = 0x7f020120;
	public static final int e_jingya  = 0x7f020121;
	public static final int e_jiyan  = 0x7f020122;
	public static final int e_moshu  = 0x7f020123;
	public static final int e_qinqin  = 0x7f020124;
	public static final int e_shangxin  = 0x7f020125;
	public static final int e_shuaku  = 0x7f020126;
	public static final int e_tianshi  = 0x7f020127;
	public static final int e_tushe  = 0x7f020128;
	public static final int e_weixiao  = 0x7f020129;
	public static final int e_xingxing  = 0x7f02012a;
	public static final int e_yaoguai  = 0x7f02012b;
	/**
	 * Four entries from 0x7f020136 to 0x7f020139. The first uses the prefix eplay_ and the other
	 * three use eplayer_.
	 */
	public static final int eplay_title_left  = 0x7f020136;
	public static final int eplayer_bt_bg  = 0x7f020137;
	public static final int eplayer_bt_bg2  = 0x7f020138;
	public static final int eplayer_edittext_bg  = 0x7f020139;
	/**
	 * Five contiguous values, 0x7f020147 to 0x7f02014b, with handle taking the last one.
	 */
	public static final int grid_item_bg  = 0x7f020147;
	public static final int grid_pptbg_select  = 0x7f020148;
	public static final int gridview_item_fl_bg  = 0x7f020149;
	public static final int gridview_item_fl_bg2  = 0x7f02014a;
	public static final int handle  = 0x7f02014b;
	/**
	 * Two isolated values, 0x7f020196 and then 0x7f0201c3, each with wide gaps on either side.
	 */
	public static final int item_back  = 0x7f020196;
	public static final int li_tearch_area_bg  = 0x7f0201c3;
	/**
	 * Frames 01 to 09 take 0x7f0201ca through 0x7f0201d2.
	 */
	public static final int loading01 = 0x7f0201ca;
	public static final int loading02 = 0x7f0201cb;
	public static final int loading03 = 0x7f0201cc;
	public static final int loading04 = 0x7f0201cd;
	public static final int loading05 = 0x7f0201ce;
	public static final int loading06 = 0x7f0201cf;
	public static final int loading07 = 0x7f0201d0;
	public static final int loading08 = 0x7f0201d1;
	public static final int loading09 = 0x7f0201d2;
	/**
	 * loading10 is 0x7f0201d4, two above loading09, so 0x7f0201d3 belongs to no field. A loop that
	 * adds an index to loading01 would reach the right value for frames 01 to 09 but not for frame
	 * 10.
	 */
	public static final int loading10 = 0x7f0201d4;
	/**
	 * 0x7f0203dc is the highest value in the table, even though it is declared here between lower
	 * ones. Code must not rely on declaration order matching numeric order.
	 */
	public static final int notification_template_icon_bg  = 0x7f0203dc;
	/**
	 * 0x7f02021c is where ascending order picks up again after the entry above.
	 */
	public static final int online_bg  = 0x7f02021c;
	public static final int pad_discuss  = 0x7f02021d;
	public static final int pad_discuss1  = 0x7f02021e;
	/**
	 * The four pad_player_ entries run next, pre, play, pause in value order (0x7f02021f to
	 * 0x7f020222), not in the order they are declared.
	 */
	public static final int pad_player_next  = 0x7f02021f;
	public static final int pad_player_pause  = 0x7f020220;
	public static final int pad_player_play  = 0x7f020221;
	public static final int pad_player_pre  = 0x7f020222;
	public static final int pad_scrubber_control_selector_holo  = 0x7f020223;
	public static final int pad_scrubber_progress_horizontal_holo_dark  = 0x7f020224;
	/**
	 * The pad_ run continues contiguously to 0x7f020228.
	 */
	public static final int pad_speak  = 0x7f020225;
	public static final int pad_speak1  = 0x7f020226;
	public static final int pad_vote_cancel  = 0x7f020227;
	public static final int pad_vote_enter  = 0x7f020228;
	/**
	 * The player_ entries at 0x7f02022d to 0x7f020230 follow the same value order as the
	 * pad_player_ ones: next, pause, play, pre.
	 */
	public static final int player_next  = 0x7f02022d;
	public static final int player_pause  = 0x7f02022e;
	public static final int player_play  = 0x7f02022f;
	public static final int player_pre  = 0x7f020230;
	/**
	 * A single entry, 0x7f02023b, followed by a jump to 0x7f020342.
	 */
	public static final int ppt_bg_bg  = 0x7f02023b;
	/**
	 * This pair uses the same names as the pad_scrubber_ pair without the prefix, but the values
	 * are unrelated: 0x7f020342 and 0x7f020343, against 0x7f020223 and 0x7f020224.
	 */
	public static final int scrubber_control_selector_holo  = 0x7f020342;
	public static final int scrubber_progress_horizontal_holo_dark  = 0x7f020343;
	/**
	 * Sparse single values from 0x7f020368 to 0x7f0203c1.
	 */
	public static final int tearch_icon_shape  = 0x7f020368;
	public static final int vertical_line  = 0x7f0203bf;
	public static final int video_bg  = 0x7f0203c0;
	public static final int video_logo  = 0x7f0203c1;
	
	/**
	 * The select and unselect pair takes 0x7f0203d0 and 0x7f0203d1.
	 */
	public static final int vote_bt_select = 0x7f0203d0;
	public static final int vote_bt_unselect = 0x7f0203d1;
	
	/**
	 * 0x7f0203da is declared before the vote_pad_ entries even though their values are lower.
	 */
	public static final int zanting_new  = 0x7f0203da;
	
	/**
	 * 0x7f0203d2 and 0x7f0203d3 sit directly after vote_bt_unselect in value, although they are
	 * declared last. No two fields in the table share a value, which holds only as long as new
	 * entries avoid the ranges listed above.
	 */
	public static final int vote_pad_bt_select = 0x7f0203d2;	
	public static final int vote_pad_bt_unselect = 0x7f0203d3;	
	
	
}
