/*
 * Small helpers: date formatting from milliseconds, lenient integer parsing, and an update check
 * that posts this build's version code to the school and reports the answer to a StatusCallback.
 */
package com.mitarel.quketang.util;

import android.app.Activity;

import com.androidquery.callback.AjaxStatus;
import com.mitarel.BuildConfig;
import com.mitarel.listener.ResultCallback;
import com.mitarel.listener.StatusCallback;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.AppUpdateInfo;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtil {

    public static String formatTime(long millis, String pattern) {
        // A new SimpleDateFormat on each call, using the device's default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * 0 for text that is no number.
     */
    public static int parseInt(String text) {
        try {
            // Surrounding spaces are dropped first, so " 42 " gives 42; null text throws inside
            // the try and also gives 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Asks the school whether a newer version of the app is out: success with its update info
     * when one is, error otherwise.
     */
    public static void checkUpdateApp(Activity activity, final StatusCallback<AppUpdateInfo> callback) {
        // The activity must be an ActionBarBaseActivity, which supplies the app, the request and
        // the JSON parsing.
        final ActionBarBaseActivity baseActivity = (ActionBarBaseActivity) activity;
        RequestUrl url = baseActivity.app.bindUrl("About/loadAppUpdateInfo", false);
        url.setParams("code", String.valueOf(BuildConfig.VERSION_CODE));
        baseActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void callback(String url, String json, AjaxStatus status) {
                AppUpdateInfo info = baseActivity.parseJsonValue(json, new com.google.gson.reflect.TypeToken<AppUpdateInfo>() {
                });
                // An empty or missing updateUrl counts as no update; error then gets the parsed
                // info, which may be null.
                if (info != null && info.updateUrl != null && info.updateUrl.length() > 0) {
                    callback.success(info);
                } else {
                    callback.error(info);
                }
            }
        });
    }
}
