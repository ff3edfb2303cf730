/*
 * Looks up a resource id by name and type in the app's own package; getIdentifier returns 0 when
 * nothing matches.
 */
package com.belroria.EplayerPluginLibary.util;

import android.content.Context;

public class ResourceUtil {
	 public static int getResourceId(Context context, String name, String defType) {
		 String pkgName = context.getApplicationInfo().packageName;
		 int resID = context.getResources().getIdentifier(name, defType, pkgName);
		return resID;
	}
}
