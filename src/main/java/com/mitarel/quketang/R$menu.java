package com.mitarel.quketang;

/**
 * Menu ids use type 0x0f. 2131689472 is 0x7f0f0000, and the three entries run 0 to 2 in name
 * order.
 */
public final class R$menu {
    public static final int empty_menu=2131689472;
    public static final int html_app_menu=2131689473;
    public static final int menu_search=2131689474;
}
