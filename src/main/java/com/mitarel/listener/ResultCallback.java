/*
 * Implements every AjaxResultCallback method as empty, so a subclass need override only the
 * methods it uses.
 */
package com.mitarel.listener;

import com.androidquery.callback.AjaxStatus;

public class ResultCallback implements AjaxResultCallback {

	@Override
	public void callback(String url, String jsonString, AjaxStatus status) {

	}

	@Override
	public void update(String url, String jsonString, AjaxStatus status) {
	}

	@Override
	public void error(String url, AjaxStatus status) {

	}

}
