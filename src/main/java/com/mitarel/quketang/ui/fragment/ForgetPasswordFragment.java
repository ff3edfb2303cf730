/*
 * Drives a password-reset screen with two server requests. One button asks the server to text a
 * verification code to the typed phone number. The other posts that code, the new password and the
 * number, and on a reply carrying a user it stores the token, closes the host activity and
 * notifies other screens. Both requests check the phone locally first, then go through the host
 * activity's loading-style POST, whose callback parses the JSON reply with the app's Gson.
 * onResume uses the AQuery wrapper built in initView.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.HandlerResult;
import com.mitarel.quketang.model.TokenResult;
import com.mitarel.quketang.ui.common.LoginActivity;
import com.mitarel.quketang.util.StringUtil;

import java.util.HashMap;

public class ForgetPasswordFragment extends BaseFragment {
	public static final String TAG = "ForgetPasswordFragment";
	/**
	 * AQuery wrapper over the inflated layout, used both to bind the two click handlers and to
	 * focus the phone field in onResume.
	 */
	private AQuery aq;
	
	TextView mPhone;
	TextView mCode;
	TextView mNewPassword;
	private Button mForgetPassword;
	
	@Override
	protected void initView(View view) {
		mPhone= (TextView) view.findViewById(R.id.forget_password_phone_edt);
		mCode = (TextView) view.findViewById(R.id.forget_password_code);
		mNewPassword = (TextView) view.findViewById(R.id.forget_password_new_password_edt);
		mForgetPassword = (Button) view.findViewById(R.id.forget_password_btn);
		aq = new AQuery(view);
		// Requests the SMS verification code for the entered phone number
		aq.id(R.id.forget_password_code_btn).clicked(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The number is checked before any request is built, so a malformed number never
				// reaches the server.
				if (!StringUtil.isMobileNO(mPhone.getText().toString())) {
					mActivity.longToast("请输入正确的手机号");
					return;
				}
				RequestUrl requestUrl = app.bindUrl(
						"Reg/requestSms", false);
				HashMap<String, String> params = requestUrl.getParams();
				params.put("to", mPhone.getText().toString());
				params.put("sms_type", "sms_forget_password");
				requestUrl.setParams(params);
				mActivity.ajaxPostByLoding(requestUrl,
						new ResultCallback() {

							@Override
							public void callback(String url, String jsonStr,
									AjaxStatus status) {
								HandlerResult result = app.gson
										.fromJson(
												jsonStr,
												new TypeToken<HandlerResult>() {
												}.getType());
								// The error is checked before success, so a reply carrying both
								// shows only the error message, and a reply with neither shows
								// nothing.
								if (result.error != null) {
									mActivity.longToast(result.error.message);
								} else if (result.success != null) {
									mActivity.longToast(result.success.message);
								}
							}
						});
			}
		});
		
		
		// Resets the password and logs in with the returned token
		aq.id(R.id.forget_password_btn).clicked(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!StringUtil.isMobileNO(mPhone.getText().toString())) {
					mActivity.longToast("请输入正确的手机号");
					return;
				}
				// Only the phone and password are checked locally; the code field is sent as is,
				// even when empty, and left to the server to judge.
				if (!StringUtil.isPassword(mNewPassword.getText().toString())) {
					mActivity.longToast("密码需要在6-20位之间");
					return;
				}

				RequestUrl requestUrl = app.bindUrl(
						"My/passwordReset", false);
				HashMap<String, String> params = requestUrl.getParams();
				params.put("sms_code", mCode.getText().toString());
				// Phone and password are trimmed before sending, but the code is sent as typed,
				// and the phone check above ran on the untrimmed text.
				params.put("password", mNewPassword.getText().toString().trim());
				params.put("mobile", mPhone.getText().toString().trim());
				requestUrl.setParams(params);
				mActivity.ajaxPostByLoding(requestUrl,
						new ResultCallback() {

							@Override
							public void callback(String url, String jsonStr,
									AjaxStatus status) {
								TokenResult result = app.gson
										.fromJson(
												jsonStr,
												new TypeToken<TokenResult>() {
												}.getType());
								// Only an answer with a user counts as success; the server's
								// error answer parses too, with no user.
								if (result != null && result.user != null) {
									app.saveToken(result);
									// The LOGIN_SUCCESS result code tells whoever started this
									// activity that a login happened before it finishes.
									mActivity.setResult(LoginActivity.LOGIN_SUCCESS);
									mActivity.finish();
									app.sendMessage(
											"login_success",
											null);
									// Besides the general login_success message, targeted messages
									// go to LoginFragment and MineFragment, each with its own
									// code.
									app.sendMsgToTarget(
											LoginFragment.LOGIN_SUCCESS,
											null,
											LoginFragment.class);
									app.sendMsgToTarget(
											MineFragment.REFRESH,
											null,
											MineFragment.class);
									mActivity.longToast("密码修改成功,即将登录");
								} else {
									mActivity.longToast("用户名或密码错误！");
								}
							}
						});
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is registered here in onCreate, and initView then looks up its views by id.
		setContainerView(R.layout.login_forget_password_fragment);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		Log.d(null, "ForgetPasswordFragment->onCreateOptionsMenu");
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public String getTitle() {
		// This title string differs from the one set in onResume, which is what the activity shows
		// while this screen is resumed.
		return "登录";
	}

	@Override
	public void onResume() {
		super.onResume();
		mActivity.setTitle("忘记密码");
		
		// Focus returns to the phone field every time the screen resumes.
		aq.id(R.id.forget_password_phone_edt).getView().requestFocus();
		Log.d(null, "ForgetPasswordFragment->onResume");
	}
	

}
