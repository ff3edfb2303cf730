/*
 * Login form. It checks that both fields are filled, then posts them to User/login behind a
 * loading dialog. If the answer holds a user, it saves the token, tells MineFragment to refresh
 * and closes the login screen with LoginActivity.LOGIN_SUCCESS. Otherwise it shows the server's
 * error message or a fallback toast. It also listens for its own LOGIN_SUCCESS message, so a
 * sign-in finished on another screen closes the login screen the same way.
 */
package com.mitarel.quketang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.ErrorResult;
import com.mitarel.quketang.model.MessageType;
import com.mitarel.quketang.model.TokenResult;
import com.mitarel.quketang.model.WidgetMessage;
import com.mitarel.quketang.ui.common.LoginActivity;

/**
 * Signs the user in with mobile (or email) and password (User/login); links to register and to
 * reset a forgotten password.
 */
public class LoginFragment extends BaseFragment {
    /**
     * Message code, separate from LoginActivity.LOGIN_SUCCESS, which is the activity result code.
     */
    public static final int LOGIN_SUCCESS = 8;

    private EditText mUserEdt;
    private EditText mPassEdt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.login_fragment);
    }

    @Override
    protected void initView(View view) {
        // Back from the reset-password form, which titles the screen its own way.
        mActivity.setTitle("登录");
        mUserEdt = (EditText) view.findViewById(R.id.login_email_edt);
        mPassEdt = (EditText) view.findViewById(R.id.login_pass_edt);
        view.findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        view.findViewById(R.id.login_regist_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration opens in its own FragmentPageActivity rather than in the login
                // container.
                app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity, new PluginRunCallback() {
                    @Override
                    public void setIntentData(Intent startIntent) {
                        startIntent.putExtra("fragment", "RegistFragment");
                    }
                });
            }
        });
        view.findViewById(R.id.forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) mActivity).showFragment("ForgetPasswordFragment", true);
            }
        });
    }

    private void login() {
        // The account is trimmed but the password is not, so spaces in the password are kept.
        String user = mUserEdt.getText().toString().trim();
        String password = mPassEdt.getText().toString();
        if (TextUtils.isEmpty(user)) {
            mActivity.longToast("请输入手机号或邮箱");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mActivity.longToast("请输入密码");
            return;
        }
        RequestUrl url = app.bindUrl("User/login", false);
        // Sent as the form fields _username and _password.
        url.setParams("_username", user, "_password", password);
        mActivity.ajaxPostByLoding(url, new ResultCallback() {
            @Override
            public void callback(String url, String json, AjaxStatus status) {
                TokenResult result = mActivity.parseJsonValue(json, new TypeToken<TokenResult>() {
                });
                // A 200 reply without a user counts as a refused login. It is read again as
                // ErrorResult to show the server's message, e.g. for a wrong password; if that
                // parse also fails, a generic text is shown.
                if (result == null || result.user == null) {
                    ErrorResult error = mActivity.parseJsonValue(json, new TypeToken<ErrorResult>() {
                    });
                    mActivity.longToast(error != null && error.error != null ? error.error.message : "登录失败，请重试");
                    return;
                }
                // The token is saved before MineFragment is told to refresh and the screen closes.
                app.saveToken(result);
                app.sendMsgToTarget(MineFragment.REFRESH, null, MineFragment.class);
                loginFinish();
            }

            @Override
            public void error(String url, AjaxStatus status) {
                // Both network failures and non-200 replies arrive here.
                mActivity.longToast("登录失败，请检查网络");
            }
        });
    }

    private void loginFinish() {
        // This result code is read by the screen that called LoginActivity.startForResult.
        mActivity.setResult(LoginActivity.LOGIN_SUCCESS);
        mActivity.finish();
    }

    @Override
    public MessageType[] getMsgTypes() {
        return new MessageType[] { new MessageType(LOGIN_SUCCESS, getClass().getSimpleName()) };
    }

    /**
     * A login made elsewhere (a reset password) closes the login screen as a success.
     */
    @Override
    public void invoke(WidgetMessage message) {
        // The isFinishing test stops loginFinish from running twice once the screen is already
        // closing; the loginUser test ignores the message when nobody is signed in.
        if (message.type.code == LOGIN_SUCCESS && app.loginUser != null && !mActivity.isFinishing()) {
            loginFinish();
        }
    }
}
