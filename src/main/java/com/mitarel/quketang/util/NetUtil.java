/*
 * Runs a string request through the app-wide AQuery instance behind a loading dialog. modelAjax
 * shows the dialog, starts the asynchronous call, and on completion dismisses the dialog before
 * handing the raw body to the caller's ModelAjaxCallback.
 */
package com.mitarel.quketang.util;

import android.content.Context;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.mitarel.quketang.EdusohoApp;
import com.mitarel.quketang.view.dialog.LoadDialog;

public class NetUtil {
    public static abstract class ModelAjaxCallback<T> {
        public abstract void callback(T obj);
    }

    public static void modelAjax(Context cxt, String url,
                                 final ModelAjaxCallback<String> callback) {
        final LoadDialog loadDialog = LoadDialog.create(cxt);
        loadDialog.show();
        // The callback receives only the body and not the AjaxStatus, so a caller cannot see
        // status codes or error details.
        EdusohoApp.app.query.ajax(url, String.class,
                new AjaxCallback<String>() {
                    @Override
                    public void callback(String url, String html, AjaxStatus status) {
                        super.callback(url, html, status);
                        loadDialog.dismiss();
                        callback.callback(html);
                    }
                });
    }
}
