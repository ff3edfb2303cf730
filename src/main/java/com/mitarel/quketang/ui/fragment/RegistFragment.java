/*
 * Runs phone registration: the user enters a name, mobile number, password and SMS code, asks the
 * server for a code, then sends all of it as one registration request. The SMS button checks the
 * number first. getSMSCode then posts the code request and, once the server answers without error,
 * starts a 60-second TimeCount that relabels and locks that button until it ends. The register
 * button calls doRegister, which checks the fields in order and posts only when all of them pass.
 * When the result carries a user, it stores the token and login user, tells MineFragment to
 * refresh and closes the activity with result OK.
 */
package com.mitarel.quketang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.NewResultCallback;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.TokenResult;
import com.mitarel.quketang.ui.widget.ButtonWidget;
import com.mitarel.quketang.util.StringUtil;

import java.util.HashMap;

public class RegistFragment extends BaseFragment {

    public static final String TAG = "RegistFragment";
    /**
     * Result code given to setResult after a successful registration, so whatever started this
     * activity can tell success from a plain back press.
     */
    public static final int OK = 1;

    EditText mMobileEdt;
    private EditText mUsernameEdt,mPassEdt,mCodeEdt;
    private View mRegistInfoBtn;
    ButtonWidget mSmsBtn, mRegistBtn;

    /**
     * Countdown built anew in each getSMSCode call and started only from the SMS callback when the
     * server reports no error; it reaches mSmsBtn through its own fragment reference.
     */
    TimeCount time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.reg_mobile_fragment);

    }

    @Override
    public String getTitle() {
        return "手机注册";
    }

    @Override
    protected void initView(View v) {
        mActivity.initToolBarTakeView(v);
        mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
        mActivity.setInVisibleMenu();
        mActivity.setTitle(getResources().getString(R.string.reg_mobile_title));

        mUsernameEdt = (EditText) v.findViewById(R.id.reg_username_edt);
        // Focus starts on the name field, which is also the first field doRegister checks.
        mUsernameEdt.requestFocus();

        mRegistInfoBtn = v.findViewById(R.id.regist_info_lable);

        mMobileEdt = (EditText) v.findViewById(R.id.reg_mobile_edt);
        mPassEdt = (EditText) v.findViewById(R.id.reg_pass_edt);
        mCodeEdt = (EditText) v.findViewById(R.id.reg_verifycode_edt);
        mSmsBtn = (ButtonWidget) v.findViewById(R.id.reg_sms_btn);
        mRegistBtn = (ButtonWidget) v.findViewById(R.id.reg_mobile_btn);

        mRegistInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service terms page comes from the school host and is shown by a WebFragment
                // inside FragmentPageActivity, with the title fixed to the service_term string.
                final String url = app.schoolHost + "serviceProtocol";
                app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity, new PluginRunCallback() {


                    @Override
                    public void setIntentData(Intent startIntent) {
                        startIntent.putExtra("url", url);
                        startIntent.putExtra("fragment", "WebFragment");
                        startIntent.putExtra("fixedTitle", true);
                        startIntent.putExtra("title", getResources().getString(R.string.service_term));

                    }
                });
            }
        });

        mRegistBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doRegister returns true only when the request was actually posted, so a failed
                // check leaves the button label unchanged.
                if (doRegister()) {
                    mRegistBtn.setText("注 册");
                }
            }
        });

        mSmsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobile = mMobileEdt.getText().toString();
                // Applies the same mobile check that doRegister uses, so no code is requested for
                // a number the form would later reject.
                if (TextUtils.isEmpty(mobile) || !StringUtil.isMobileNO(mobile)) {
                    mActivity.longToast("请输入正确的手机号码");
                    return;
                }
                getSMSCode();
            }
        });

        // The password field accepts only the characters in the only_stringnum_input resource.
        // Overriding getInputType keeps it a masked text field; DigitsKeyListener would otherwise
        // report a numeric input type.
        mPassEdt.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                return getResources().getString(R.string.only_stringnum_input).toCharArray();
            }
        });
    }

    /**
     * Returns true once the request is posted, not when registration succeeds; the outcome arrives
     * later in the callback. Checks run in the order name, mobile, password, code, and the first
     * one that fails shows its own toast and stops, so one tap gives at most one message.
     */
    final boolean doRegister() {
        boolean requestSent = false;

        final String username = mUsernameEdt.getText().toString();
        if (!TextUtils.isEmpty(username) && StringUtil.isValidStringLen(username, 3)) {

            final String mobile = mMobileEdt.getText().toString();
            if (!TextUtils.isEmpty(mobile) && StringUtil.isMobileNO(mobile)) {

                final String password = mPassEdt.getText().toString();
                if (!TextUtils.isEmpty(password) && StringUtil.isValidStringLen(password, 6)) {

                    final String smsCode = mCodeEdt.getText().toString();
                    // An empty code returns false here without reaching requestSent = true.
                    if (TextUtils.isEmpty(smsCode)) {
                        mActivity.longToast("请输入短信验证码");
                        return false;
                    }

                    requestSent = true;
                    RequestUrl url = app.bindUrl("Reg/mobileRegister", true);
                    HashMap<String, String> params = url.getParams();
                    params.put("truename", username);
                    // Only the mobile number goes through StringUtil.trimSpacer; the other fields
                    // are sent exactly as typed.
                    params.put("mobile", StringUtil.trimSpacer(mobile));
                    params.put("password", password);
                    params.put("type", "android");
                    params.put("sms_code", smsCode);

                    mActivity.ajaxPost(url, new ResultCallback() {
                        @Override
                        public void callback(String url, String json, AjaxStatus status) {
                            super.callback(url, json, status);
                            // Callback, error and update each re-enable the register button and
                            // hide the progress indicator, so any outcome lets the user try again.
                            mRegistBtn.setActionMode(true);
                            mActivity.setProgressBarIndeterminateVisibility(false);

                            TokenResult result = mActivity.parseJsonValue(json, new TypeToken<TokenResult>() {
                            });

                            // An answer with no user (a null parse, or the server's error) counts as
                            // failure and the form stays open.
                            if (result == null || result.user == null) {
                                mActivity.longToast("注册未完成！请重新尝试！!");
                            } else {
                                // The token and loginUser are set before REFRESH is sent to
                                // MineFragment; then the activity closes with OK for its caller.
                                app.saveToken(result);
                                app.loginUser = result.user;
                                app.sendMsgToTarget(MineFragment.REFRESH, null, MineFragment.class);
                                mActivity.setResult(OK);
                                mActivity.finish();
                            }
                        }

                        @Override
                        public void error(String url, AjaxStatus status) {
                            // The raw status message from AjaxStatus is shown as it is, prefixed
                            // with "error=".
                            mActivity.longToast("error=" + status.getMessage());
                            mRegistBtn.setActionMode(true);
                            mActivity.setProgressBarIndeterminateVisibility(false);
                        }

                        @Override
                        public void update(String url, String json, AjaxStatus status) {
                            // Shows the update status in a toast before the base handling runs,
                            // then restores the register button and progress indicator the same
                            // way as the other paths.
                            mActivity.longToast("update=" + status.getMessage());
                            super.update(url, json, status);
                            mRegistBtn.setActionMode(true);
                            mActivity.setProgressBarIndeterminateVisibility(false);
                        }
                    });
                } else {
                    mActivity.longToast("请输入六位以上数字或字母的密码");
                }

            } else {
                mActivity.longToast("请输入正确的手机号码");
            }

        } else {
            mActivity.longToast("请输入正确的孩子姓名");
        }

        return requestSent;
    }

    /**
     * 获取验证码
     */
    final void getSMSCode() {
        // The button is locked and relabelled before the request so repeated taps cannot send a
        // second one while waiting. It is unlocked either by the error handler below or by
        // TimeCount.onFinish after the countdown.
        mSmsBtn.setText("获取中");
        mSmsBtn.setClickable(false);
        // 60000 ms in total with 1000 ms ticks gives about a minute of lockout, with the label
        // changing once per second.
        time = new TimeCount(this, 60000, 1000);

        RequestUrl url = app.bindUrl("Reg/requestSms", true);
        HashMap<String, String> params = url.getParams();
        // The "to" parameter carries the mobile text exactly as typed.
        params.put("to", mMobileEdt.getText().toString());
        params.put("sms_type", "sms_registration");

        this.mActivity.ajaxPostNonBlock(url, new NewResultCallback(mActivity) {
                    @Override
                    public void callback(String url, String json, AjaxStatus status) {
                        super.callback(url, json, status);
                        //没有错误的时候才开始读秒
                        if (this.getError() == null) {
                            mActivity.longToast("正在获取短信验证码，若长时间未收到短信，请再次点击获取!");
                            time.start();
                        }
                    }

                    @Override
                    public void error(String url, AjaxStatus status) {
                        // On error the countdown never started, so the button label and
                        // clickability are restored for another request.
                        // Network and HTTP errors come with no error set; NewResultCallback has
                        // already said so.
                        if (this.getError() != null) {
                            mActivity.longToast(this.getError().message);
                        }

                        // Besides restoring the SMS button, the error path also re-enables the
                        // register button.
                        mRegistBtn.setActionMode(true);
                        mSmsBtn.setText("获取验证码");
                        mSmsBtn.setClickable(true);

                    }

                    @Override
                    public void update(String url, String json, AjaxStatus status) {
                        super.update(url, json, status);

                    }
                }
        );
    }

    /**
     * Static nested timer that keeps an explicit fragment reference instead of an implicit outer
     * instance, and drives every label and background change of mSmsBtn during the lockout.
     */
    static class TimeCount extends CountDownTimer {

        final RegistFragment fragment;

        public TimeCount(RegistFragment registFragment, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            fragment = registFragment;
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends, the label, clickability and normal green background come
            // back, so another code can be requested.
            fragment.mSmsBtn.setText("获取验证码");
            fragment.mSmsBtn.setClickable(true);
            fragment.mSmsBtn.setBackgroundResource(R.drawable.qu_btn_green_n);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick reapplies the locked background and unclickable state. The seconds come
            // from integer division, so 45300 ms remaining shows "45s".
            fragment.mSmsBtn.setBackgroundResource(R.drawable.qu_btn_green_x);
            fragment.mSmsBtn.setClickable(false);
            fragment.mSmsBtn.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
