/*
 * Holds named int constants for colors, one public static final field per name and no methods.
 * Most fields get their value in the declaration, which makes them constant variables in Java
 * terms, fixed at compile time. The rest are blank finals that the static block at the end assigns
 * once, when the class is first initialized. Callers only read these fields, so the class works
 * purely as a lookup by name.
 */
package com.belroria.EplayerPluginLibary;

/**
 * Final, with no declared constructor, so Java supplies a public no-argument one. Any instance
 * carries no state, since every field is static.
 */
public final class ColorRes {
    /**
     * Blank final: its value, 2131493394, comes from the static block, so it is not a compile-time
     * constant and cannot be used as a switch case label. By contrast, gray just below has
     * 2131493027 fixed at compile time, and that value is built into any code that reads it.
     */
    public static final int white;
    public static final int gray = 2131493027;
    public static final int green = 2131493028;
    public static final int blue = 2131492914;
    public static final int login_background = 2131493098;
    public static final int login_text = 2131493107;
    public static final int transparent = 2131493363;
    public static final int transparent_black = 2131493364;
    public static final int transparent_gray = 2131493365;
    public static final int transparent_red = 2131493366;
    public static final int transparent_small_black = 2131493367;
    public static final int transparent_white = 2131493368;
    public static final int top_normal_color = 2131493362;
    public static final int title = 2131493359;
    public static final int text = 2131493355;
    public static final int desc = 2131493005;
    public static final int dark = 2131493004;
    public static final int text1_normal_color = 2131493356;
    public static final int text2_normal_color = 2131493357;
    public static final int text3_normal_color = 2131493358;
    public static final int eplayer_list_item_separator = 2131493019;
    public static final int eplayer_title_bg = 2131493022;
    /**
     * These six fields, like white and black, are assigned in the static block. Leaving any one
     * unassigned there, or assigning one twice, is a compile error.
     */
    public static final int eplayer_face_unselect;
    public static final int eplayer_activity_bg;
    public static final int eplayer_pad_title_bg;
    public static final int eplayer_pad_title_bg2;
    public static final int grid_line_bg;
    public static final int red;
    /**
     * From here on every field is initialized inline, except black at the end. Changing one of
     * these inline values means recompiling each class that reads it, because those reads are
     * resolved at compile time.
     */
    public static final int pad_main_layout_back = 2131493159;
    public static final int half_round = 2131493031;
    public static final int vote_select_bt_bg = 2131493392;
    public static final int playercontroller_bar_text_color = 2131493166;
    public static final int playercontroller_bg_color = 2131493167;
    public static final int pad_teacher_area_bg_color = 2131493161;
    public static final int pad_teacher_area_tv_color = 2131493163;
    public static final int pad_teacher_area_diver_color = 2131493162;
    public static final int pad_detail_text = 2131493158;
    public static final int pad_rec_text = 2131493160;
    public static final int abc_input_method_navigation_guard = 2131492865;
    public static final int abc_search_url_text_normal = 2131492866;
    public static final int abc_search_url_text_pressed = 2131492867;
    public static final int abc_search_url_text_selected = 2131492868;
    public static final int accent_material_dark = 2131492870;
    public static final int accent_material_light = 2131492871;
    public static final int article = 2131492881;
    public static final int background_floating_material_dark = 2131492886;
    public static final int background_floating_material_light = 2131492887;
    public static final int background_material_dark = 2131492888;
    public static final int background_material_light = 2131492889;
    public static final int bright_foreground_disabled_material_dark = 2131492917;
    public static final int bright_foreground_disabled_material_light = 2131492918;
    public static final int bright_foreground_inverse_material_dark = 2131492919;
    public static final int bright_foreground_inverse_material_light = 2131492920;
    public static final int bright_foreground_material_dark = 2131492921;
    public static final int bright_foreground_material_light = 2131492922;
    public static final int button_material_dark = 2131492923;
    public static final int button_material_light = 2131492924;
    public static final int dim_foreground_disabled_material_dark = 2131493006;
    public static final int dim_foreground_disabled_material_light = 2131493007;
    public static final int dim_foreground_material_dark = 2131493008;
    public static final int dim_foreground_material_light = 2131493009;
    public static final int history_splitter = 2131493037;
    public static final int primary_dark_material_dark = 2131493178;
    public static final int primary_dark_material_light = 2131493179;
    public static final int primary_material_dark = 2131493180;
    public static final int primary_material_light = 2131493181;
    public static final int primary_text_default_material_dark = 2131493182;
    public static final int primary_text_default_material_light = 2131493183;
    public static final int primary_text_disabled_material_dark = 2131493184;
    public static final int primary_text_disabled_material_light = 2131493185;
    public static final int secondary_text_default_material_dark = 2131493303;
    public static final int secondary_text_default_material_light = 2131493304;
    public static final int secondary_text_disabled_material_dark = 2131493305;
    public static final int secondary_text_disabled_material_light = 2131493306;
    public static final int switch_thumb_disabled_material_dark = 2131493335;
    public static final int switch_thumb_disabled_material_light = 2131493336;
    /**
     * Declaration order does not follow value order. This field holds 2131493422, while its dark
     * counterpart, declared further down, holds 2131493421, so find entries by name rather than by
     * position.
     */
    public static final int switch_thumb_material_light = 2131493422;
    public static final int switch_thumb_normal_material_dark = 2131493337;
    public static final int switch_thumb_normal_material_light = 2131493338;
    public static final int highlighted_text_material_dark = 2131493033;
    public static final int highlighted_text_material_light = 2131493034;
    public static final int abc_background_cache_hint_selector_material_dark = 2131493395;
    public static final int abc_background_cache_hint_selector_material_light = 2131493396;
    public static final int abc_primary_text_disable_only_material_dark = 2131493397;
    public static final int abc_primary_text_disable_only_material_light = 2131493398;
    public static final int abc_primary_text_material_dark = 2131493399;
    public static final int abc_primary_text_material_light = 2131493400;
    public static final int abc_search_url_text = 2131493401;
    public static final int abc_secondary_text_material_dark = 2131493402;
    public static final int abc_secondary_text_material_light = 2131493403;
    public static final int hint_foreground_material_dark = 2131493035;
    public static final int hint_foreground_material_light = 2131493036;
    public static final int link_text_material_dark = 2131493086;
    public static final int link_text_material_light = 2131493087;
    public static final int ripple_material_dark = 2131493289;
    public static final int ripple_material_light = 2131493290;
    public static final int switch_thumb_material_dark = 2131493421;
    public static final int material_blue_grey_800 = 2131493111;
    public static final int material_blue_grey_900 = 2131493112;
    public static final int material_blue_grey_950 = 2131493113;
    public static final int material_deep_teal_200 = 2131493117;
    public static final int material_deep_teal_500 = 2131493118;
    /**
     * Declared last but assigned first in the static block. The block's order does not matter,
     * because no assignment there reads another field.
     */
    public static final int black;

    static {
        // Runs once, on first initialization of the class, for example the first read of
        // ColorRes.red. A static initializer placed above this block that read these fields
        // through the class name would see 0 instead of the assigned values.
        black = 2131492913;
        eplayer_activity_bg = 2131493017;
        eplayer_face_unselect = 2131493018;
        eplayer_pad_title_bg = 2131493020;
        eplayer_pad_title_bg2 = 2131493021;
        grid_line_bg = 2131493030;
        red = 2131493276;
        white = 2131493394;
    }
}
