package com.mitarel.quketang;

/**
 * Holds ids of boolean resources. The ids do not follow name order:
 * abc_action_bar_embed_tabs_pre_jb (2131361792) comes before abc_action_bar_embed_tabs
 * (2131361794). Look up by name and never rely on the field order.
 */
public final class R$bool {
    /**
     * The value read through this id can differ by device configuration. Only the id stays fixed.
     */
    public static final int abc_action_bar_embed_tabs = 2131361794;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131361792;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131361795;
    public static final int abc_config_actionMenuItemAllCaps = 2131361796;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131361793;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131361797;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361798;
}
