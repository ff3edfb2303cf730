/*
 * Handles the server reply to a city update by parsing it into a HandlerResult through Gson and
 * showing a success or busy message. The new city is stored on the logged-in user only when the
 * result carries success, and then the profile fragment is opened again. Any parse or navigation
 * error is only logged, and the loading dialog is closed in every case.
 */
package com.mitarel.quketang.adapter.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.EdusohoApp;
import com.mitarel.quketang.model.HandlerResult;
import com.mitarel.quketang.view.dialog.LoadDialog;

class CityUpdateCallback extends ResultCallback
{
  final String value;
  final CityListAdapter adapter;
  final LoadDialog loading;

  CityUpdateCallback(CityListAdapter cityListAdapter, String value, LoadDialog loading)
  {
    this.adapter = cityListAdapter;
    this.value = value;
    this.loading = loading;
  }

  public void callback(String url, String response, AjaxStatus status)
  {
    try
    {
      HandlerResult result = this.adapter.activity.gson.fromJson(response, new HandlerResultToken(this).getType());
      String message = result.success != null ? "提交成功" : "系统繁忙,请稍后";
      Toast.makeText(this.adapter.activity, message, Toast.LENGTH_SHORT).show();
      this.adapter.activity.longToast(message);
      if (result.success != null)
      {
        this.adapter.activity.app.loginUser.city = this.value;
      }
      // Navigation runs whether or not the update succeeded, passing the clear-top flag and the
      // current user object to the profile fragment.
      Bundle bundle = new Bundle();
      bundle.putString("fragment", "ProfileFragment");
      bundle.putString("title", this.adapter.activity.app.loginUser.nickname);
      bundle.putInt("flag", Intent.FLAG_ACTIVITY_CLEAR_TOP);
      bundle.putSerializable("follow_user", this.adapter.activity.app.loginUser);
      EdusohoApp.app.mEngine.runNormalPluginWithBundle("FragmentPageActivity", this.adapter.activity, bundle);
    }
    catch (Exception e)
    {
      Log.e("ProfileActivity", e.toString());
    }
    finally
    {
      // The finally block runs after both success and exception, so the dialog does not stay on
      // screen.
      if ((this.loading != null) && (this.loading.isShowing()))
        this.loading.dismiss();
    }
  }
}
