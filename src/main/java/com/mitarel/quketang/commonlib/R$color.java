package com.mitarel.quketang.commonlib;

/**
 * Holds int identifiers for color resources. Code passes each value to resource lookups, so a
 * value here must match the resource table packaged with the app, or a lookup returns another
 * color or fails.
 */
public final class R$color {
    /**
     * Constants with a literal initializer are compile-time constants. Classes that read them keep
     * a copy of the number, so changing a value here does not reach code built against the old
     * one.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131493395;
    public static final int abc_background_cache_hint_selector_material_light = 2131493396;
    /**
     * Identifiers are not in name order, and the light/dark pairs are not always adjacent numbers.
     * Never derive one identifier from another by arithmetic; read each field by name.
     */
    public static final int abc_input_method_navigation_guard = 2131492865;
    public static final int abc_primary_text_disable_only_material_dark = 2131493397;
    public static final int abc_primary_text_disable_only_material_light = 2131493398;
    public static final int abc_primary_text_material_dark = 2131493399;
    public static final int abc_primary_text_material_light = 2131493400;
    public static final int abc_search_url_text = 2131493401;
    public static final int abc_search_url_text_normal = 2131492866;
    public static final int abc_search_url_text_pressed = 2131492867;
    public static final int abc_search_url_text_selected = 2131492868;
    public static final int abc_secondary_text_material_dark = 2131493402;
    public static final int abc_secondary_text_material_light = 2131493403;
    public static final int accent_material_dark = 2131492870;
    public static final int accent_material_light = 2131492871;
    public static final int background_floating_material_dark = 2131492886;
    public static final int background_floating_material_light = 2131492887;
    public static final int background_material_dark = 2131492888;
    public static final int background_material_light = 2131492889;
    
    /**
     * Each field must keep a distinct value, because two colors sharing one identifier would
     * resolve to the same resource.
     */
    public static final int background_tab_pressed = 2131492890;
    
    public static final int bright_foreground_disabled_material_dark = 2131492917;
    public static final int bright_foreground_disabled_material_light = 2131492918;
    public static final int bright_foreground_inverse_material_dark = 2131492919;
    public static final int bright_foreground_inverse_material_light = 2131492920;
    public static final int bright_foreground_material_dark = 2131492921;
    public static final int bright_foreground_material_light = 2131492922;
    public static final int button_material_dark = 2131492923;
    public static final int button_material_light = 2131492924;
    public static final int cardview_dark_background = 2131492927;
    public static final int cardview_light_background = 2131492928;
    public static final int cardview_shadow_end_color = 2131492929;
    public static final int cardview_shadow_start_color = 2131492930;
    public static final int dim_foreground_disabled_material_dark = 2131493006;
    public static final int dim_foreground_disabled_material_light = 2131493007;
    public static final int dim_foreground_material_dark = 2131493008;
    public static final int dim_foreground_material_light = 2131493009;
    public static final int highlighted_text_material_dark = 2131493033;
    public static final int highlighted_text_material_light = 2131493034;
    public static final int hint_foreground_material_dark = 2131493035;
    public static final int hint_foreground_material_light = 2131493036;

    /**
     * Declared without an initializer, so this is not a compile-time constant. Other classes read
     * it from this class at run time instead of keeping a copy.
     */
    public static final int holo_blue;
    
    public static final int link_text_material_dark = 2131493086;
    public static final int link_text_material_light = 2131493087;
    public static final int material_blue_grey_800 = 2131493111;
    public static final int material_blue_grey_900 = 2131493112;
    public static final int material_blue_grey_950 = 2131493113;
    public static final int material_deep_teal_200 = 2131493117;
    public static final int material_deep_teal_500 = 2131493118;
    
    /**
     * The double underscore is part of the resource name and must stay as written, since the field
     * name and the resource name have to match.
     */
    public static final int md__defaultBackground = 2131493124;
    
    public static final int primary_dark_material_dark = 2131493178;
    public static final int primary_dark_material_light = 2131493179;
    public static final int primary_material_dark = 2131493180;
    public static final int primary_material_light = 2131493181;
    public static final int primary_text_default_material_dark = 2131493182;
    public static final int primary_text_default_material_light = 2131493183;
    public static final int primary_text_disabled_material_dark = 2131493184;
    public static final int primary_text_disabled_material_light = 2131493185;
    public static final int ripple_material_dark = 2131493289;
    public static final int ripple_material_light = 2131493290;
    public static final int secondary_text_default_material_dark = 2131493303;
    public static final int secondary_text_default_material_light = 2131493304;
    public static final int secondary_text_disabled_material_dark = 2131493305;
    public static final int secondary_text_disabled_material_light = 2131493306;
    public static final int switch_thumb_disabled_material_dark = 2131493335;
    public static final int switch_thumb_disabled_material_light = 2131493336;
    /**
     * This pair sits apart numerically from the neighbouring switch_thumb entries; keep each value
     * as listed rather than renumbering the block.
     */
    public static final int switch_thumb_material_dark = 2131493421;
    public static final int switch_thumb_material_light = 2131493422;
    public static final int switch_thumb_normal_material_dark = 2131493337;
    public static final int switch_thumb_normal_material_light = 2131493338;

    static {
        // The value is assigned once, when the class initializes. The field is final, so nothing
        // can reassign it later, and readers never see an unset zero after initialization.
        holo_blue = 2131493038;
    }
}
