/*
 * Lets a caller add string entries to a request's parameter map.
 */
package com.mitarel.listener;

import java.util.HashMap;

public interface RequestParamsCallback {
	public void addParams(HashMap<String, String> params);
}
