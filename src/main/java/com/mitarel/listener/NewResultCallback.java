/*
 * Handles AndroidQuery responses for an activity. update first runs handleRequest: a cached
 * response goes straight to callback, while a lost connection or a non-200 code shows a toast and
 * goes to error. Only a connected 200 response falls through to update's own callback call.
 * callback parses the JSON as an ErrorResult with the activity's Gson, keeps its error field for
 * getError, and calls error when that field is set; error itself does nothing here.
 */
package com.mitarel.listener;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.quketang.model.Error;
import com.mitarel.quketang.model.ErrorResult;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.util.Const;

public class NewResultCallback implements AjaxResultCallback {

	private ActionBarBaseActivity mActivity;
	private Error error;

	public NewResultCallback(ActionBarBaseActivity activity) {
		this.mActivity = activity;
	}

	/**
	 * Returns true once it has dispatched the response itself (cache hit or failure), and false
	 * only for a connected 200 response that the caller must still pass on.
	 */
	private boolean handleRequest(String url, String jsonString,
			AjaxStatus status, AjaxResultCallback callback) {
		int code = status.getCode();
		boolean handled = true;
		// A cached answer (Const.CACHE_CODE) skips the network and code checks and goes straight to callback.
		if (code == Const.CACHE_CODE) {
			callback.callback(url, jsonString, status);
		} else {
			// 错误处理
			if (!mActivity.app.getNetIsConnect()) {
				mActivity.longToast("当前无网络连接,请检查网络和手机设置!");
				callback.error(url, status);
			} else {
				if (code != 200) {
					mActivity.longToast("服务器访问异常!");
					Log.d(null, "code->" + code);
					callback.error(url, status);
				} else {
					handled = false;
				}
			}
		}
		return handled;
	}

	@Override
	public void callback(String url, String jsonString, AjaxStatus status) {

		// Any parse failure, including a null result from fromJson, is swallowed, and the stored
		// error keeps its previous value.
		try {
			ErrorResult r = mActivity.gson.fromJson(jsonString,
					new TypeToken<ErrorResult>() {
					}.getType());
			this.error = r.error;

			if (error != null) {
				error(url, status);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void update(String url, String jsonString, AjaxStatus status) {
		if (handleRequest(url, jsonString, status, this)) {
			return;
		}
		callback(url, jsonString, status);
	}

	@Override
	public void error(String url, AjaxStatus status) {

	}

	public Error getError() {
		return error;
	}

}
