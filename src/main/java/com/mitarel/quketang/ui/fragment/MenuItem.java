/*
 * Plain holder pairing a title and resource id with a selection flag and separate icon ids for the
 * normal and selected states.
 */
package com.mitarel.quketang.ui.fragment;

class MenuItem {
	String title;
	int resourceId;
	boolean isSelected;
	int icon;
	int iconSelected;

	public MenuItem(String title, int resourceId, boolean isSelected,
			int icon, int iconSelected) {
		this.title = title;
		this.resourceId = resourceId;
		this.isSelected = isSelected;
		this.icon = icon;
		this.iconSelected = iconSelected;
	}
}
