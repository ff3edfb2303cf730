/*
 * Receives the outcome of an AndroidQuery request for a URL: a result, an updated result or an
 * error.
 */
package com.mitarel.listener;

import com.androidquery.callback.AjaxStatus;

public interface AjaxResultCallback {

	public void callback(String url, String jsonString, AjaxStatus status);

	public void update(String url, String jsonString, AjaxStatus status);

	public void error(String url, AjaxStatus status);

}
