/*
 * Screens post a message code through sendMessage, and the service turns it into a request on the
 * app's shared AQuery. It reports back through the app's message engine and reads and changes the
 * token and signed-in user held on the app.
 */
package com.mitarel.quketang.Service;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.mitarel.quketang.EdusohoApp;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.TokenResult;
import com.mitarel.quketang.ui.fragment.MineFragment;

/**
 * The app's background work that screens ask for by message code. Code 1 checks the stored
 * token with the school (User/loginWithToken): a good one signs the user in, a bad one is
 * dropped, and MineFragment is told either way (message 16).
 */
public class EdusohoMainService {
    public static final int LOGIN_WITH_TOKEN = 1;
    private static final int MSG_LOGIN_WITH_TOKEN = 16;

    private final EdusohoApp mApp;

    public EdusohoMainService(EdusohoApp app) {
        mApp = app;
    }

    public void sendMessage(int what, Object obj) {
        // Any other code is ignored, and obj is never read.
        if (what == LOGIN_WITH_TOKEN) {
            loginWithToken();
        }
    }

    private void loginWithToken() {
        // With no stored token there is nothing to check, and once a user is loaded no request is
        // sent, so repeated calls after sign-in cost nothing.
        if (mApp.token == null || mApp.loginUser != null) {
            return;
        }
        RequestUrl url = mApp.bindUrl("User/loginWithToken", true);
        url.getParams().put("token", mApp.token);
        AjaxCallback<String> callback = new AjaxCallback<String>() {
            @Override
            public void callback(String url, String json, AjaxStatus status) {
                // A failed request or an empty body leaves the token and user as they are, and no
                // message is sent.
                if (status.getCode() != 200 || json == null) {
                    return;
                }
                TokenResult result = null;
                // Malformed JSON is swallowed here and leaves result null, so it is handled like a
                // rejected token below.
                try {
                    result = mApp.gson.fromJson(json, TokenResult.class);
                } catch (Exception e) {
                }
                if (result != null && result.user != null) {
                    mApp.loginUser = result.user;
                } else {
                    mApp.removeToken();
                }
                mApp.sendMsgToTarget(MSG_LOGIN_WITH_TOKEN, null, MineFragment.class);
            }
        };
        // bindUrl put the token into heads, but the AQuery callback does not read RequestUrl, so
        // each header is copied onto the callback before sending.
        for (java.util.Map.Entry<String, String> head : url.heads.entrySet()) {
            callback.header(head.getKey(), head.getValue());
        }
        callback.url(url.url).type(String.class).params(url.getAllParams());
        mApp.query.ajax(callback);
    }
}
