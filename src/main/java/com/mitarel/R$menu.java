package com.mitarel;

/**
 * Menu ids use type byte 0x0f; empty_menu is entry 0.
 */
public final class R$menu {
	public static final int empty_menu = 0x7f0f0000;
	public static final int html_app_menu = 0x7f0f0001;
	public static final int menu_search = 0x7f0f0002;
}
