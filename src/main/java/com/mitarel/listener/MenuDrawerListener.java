/*
 * Lets an implementer hand out its MenuDrawer instance to callers.
 */
package com.mitarel.listener;

import net.simonvt.menudrawer.MenuDrawer;

public interface MenuDrawerListener {
	public MenuDrawer getMenuDrawer();
}
