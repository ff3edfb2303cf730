/*
 * Drives the account flows through the app's own screens and checks each step against the school
 * server. Each test starts the app, opens the Me tab from the drawer, fills fields and taps
 * buttons by view id, then waits for a toast or for the screen to finish, because school requests
 * complete asynchronously. Assertions check the views and the app-wide state in app() (loginUser,
 * token, saved preferences). Some assertions also ask the school directly through
 * AppDriver.askSchool. The static helpers are package-visible so MeTabTest reuses them.
 */
package com.mitarel.quketang.account;

import static com.mitarel.quketang.AppDriver.app;
import static com.mitarel.quketang.AppDriver.follow;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.EdusohoApp;
import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.FragmentPageActivity;
import com.mitarel.quketang.ui.common.LoginActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.fragment.LeftMenuFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.mitarel.quketang.SchoolTest;

/** Log in and out, register, reset a forgotten password: from the Me tab, against the stand-in. */
public class AccountTest extends SchoolTest {

    /** Opens the Me tab from the drawer (its fourth item). */
    static void openMe(IndexTabActivity home) {
        // The drawer fragment is looked up by its container id, so the home activity must already
        // be set up with the drawer attached.
        LeftMenuFragment menu = (LeftMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.id_left_menu_container);
        // performItemClick takes a null view, position 3 and id 3; reordering the drawer entries
        // breaks every test that calls this.
        menu.getListView().performItemClick(null, 3, 3);
        // Runs the main-thread tasks that Robolectric has queued, so the tab switch finishes
        // before the caller looks up views in it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text in one call without key events; the cast fails if the id is not a TextView, of
     * which EditText is a subclass.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the click listener synchronously; a missing id throws a
     * NullPointerException here, not a failed assertion.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Compares with equals against the latest toast, so a null toast simply keeps the wait going;
     * the match is exact, punctuation included.
     */
    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Covers an empty form, a wrong password, a success, a restore from the saved token on a later
     * start, and a logout that the school also honours.
     */
    @Test
    public void logInStaysLoggedInAcrossStartsAndLogsOut() throws Exception {
        IndexTabActivity home = AppDriver.start();
        openMe(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.mine_none_login_layout).getVisibility());
        click(home, R.id.mine_login_btn);
        LoginActivity login = follow(home, LoginActivity.class);

        // The empty-field check runs before any request, so its toast is there at once and no wait
        // is needed.
        click(login, R.id.login_btn);
        assertEquals("请输入手机号或邮箱", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_email_edt, "13800000001");
        type(login, R.id.login_pass_edt, "654321");
        click(login, R.id.login_btn);
        // A wrong password needs a round trip to the school, so the test polls for the toast
        // instead of reading it at once.
        waitForToast("用户名或密码错误");
        assertNull(app().loginUser);
        assertFalse(login.isFinishing());

        type(login, R.id.login_pass_edt, "123456");
        click(login, R.id.login_btn);
        // A successful login finishes LoginActivity with LOGIN_SUCCESS, and the home screen shows
        // the user's name on the logged-in layout.
        waitUntil(login::isFinishing);
        assertEquals(LoginActivity.LOGIN_SUCCESS, Shadows.shadowOf(login).getResultCode());
        assertEquals("王小明", ((TextView) home.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mine_login_layout).getVisibility());

        // The next start: the app comes back with only the stored token, which the school accepts.
        String token = app().token;
        // Only the in-memory fields are cleared; the token saved in the SETTINGS preferences
        // stays, and the later equality check shows that the same token is reused, not a new one
        // issued.
        app().loginUser = null;
        app().token = null;
        IndexTabActivity next = AppDriver.start();
        // The user is filled in asynchronously, only after the school accepts the restored token.
        waitUntil(() -> app().loginUser != null);
        assertEquals(token, app().token);
        openMe(next);
        assertEquals("王小明", ((TextView) next.findViewById(R.id.tv_nickname)).getText().toString());

        click(next, R.id.my_logout);
        // Logout asks for confirmation in a popup, confirmed through its popup_ok_btn.
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_ok_btn).performClick();
        waitUntil(() -> app().token == null);
        assertNull(app().loginUser);
        assertEquals(View.VISIBLE, next.findViewById(R.id.mine_none_login_layout).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.my_logout).getVisibility());
        // The token key must be gone from the preferences too, or the next start would sign the
        // user back in.
        assertFalse(app().getSharedPreferences(EdusohoApp.SETTINGS, Context.MODE_PRIVATE).contains("token"));
        // After logout the school answers the old token with an "error" field.
        assertTrue(AppDriver.askSchool(server, "User/loginWithToken", token).getAsJsonObject().has("error"));
    }

    @Test
    public void registerWithTheSmsCodeAfterReadingTheTerms() {
        IndexTabActivity home = AppDriver.start();
        openMe(home);
        click(home, R.id.mine_register_btn);
        FragmentPageActivity page = follow(home, FragmentPageActivity.class);

        // The terms label opens a second FragmentPageActivity, followed from the registration
        // page, not from home.
        click(page, R.id.regist_info_lable);
        FragmentPageActivity terms = follow(page, FragmentPageActivity.class);
        WebView web = terms.findViewById(R.id.webvideo_webview);
        assertEquals(server.address() + "/mapi_v2/serviceProtocol", Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("服务条款", ((Toolbar) terms.findViewById(R.id.toolbar)).getTitle().toString());

        // The field checks, in order, then the code.
        click(page, R.id.reg_mobile_btn);
        // With every field empty, the name check fires first; each later step fills one more field
        // to reach the next check.
        assertEquals("请输入正确的孩子姓名", ShadowToast.getTextOfLatestToast());
        type(page, R.id.reg_username_edt, "张小花");
        // Seven digits fail the mobile check; the eleven-digit number that follows passes it.
        type(page, R.id.reg_mobile_edt, "1390000");
        click(page, R.id.reg_mobile_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.reg_mobile_edt, "13900000009");
        // The password field is masked: text class with the password variation, both flags set.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((TextView) page.findViewById(R.id.reg_pass_edt)).getInputType());
        // Three characters fail the six-character minimum; "abc123" passes it.
        type(page, R.id.reg_pass_edt, "abc");
        click(page, R.id.reg_mobile_btn);
        assertEquals("请输入六位以上数字或字母的密码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.reg_pass_edt, "abc123");
        click(page, R.id.reg_mobile_btn);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        // The school can't be reached: the code button comes back for another try.
        String schoolHost = app().schoolHost;
        // Points requests at a local port where nothing is expected to listen, so the code request
        // fails.
        app().schoolHost = "http://127.0.0.1:1/mapi_v2/";
        click(page, R.id.reg_sms_btn);
        TextView smsButton = page.findViewById(R.id.reg_sms_btn);
        // The code button stays unclickable while its request runs; after the failure it becomes
        // clickable again with its original label.
        waitUntil(() -> smsButton.isClickable());
        assertEquals("获取验证码", smsButton.getText().toString());
        app().schoolHost = schoolHost;

        click(page, R.id.reg_sms_btn);
        // The school keeps the last code sent to each mobile; polling waits for the real request
        // to land.
        waitUntil(() -> server.lastSmsCode("13900000009") != null);
        String code = server.lastSmsCode("13900000009");
        // Always a code other than the real one: if the real one is 000000 the test types 111111,
        // otherwise 000000.
        type(page, R.id.reg_verifycode_edt, code.equals("000000") ? "111111" : "000000");
        click(page, R.id.reg_mobile_btn);
        waitForToast("注册未完成！请重新尝试！!");
        assertNull(app().loginUser);
        assertFalse(page.isFinishing());

        type(page, R.id.reg_verifycode_edt, code);
        click(page, R.id.reg_mobile_btn);
        waitUntil(page::isFinishing);
        // Registration finishes the page with result code 1, and the new user is then signed in.
        assertEquals(1, Shadows.shadowOf(page).getResultCode());
        assertEquals("张小花", app().loginUser.truename);
        assertEquals("张小花", ((TextView) home.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() {
        IndexTabActivity home = AppDriver.start();
        openMe(home);
        click(home, R.id.mine_login_btn);
        LoginActivity login = follow(home, LoginActivity.class);
        click(login, R.id.forget_password);
        // The reset form opens inside the same LoginActivity, so no new screen is followed; idling
        // lets it show.
        ShadowLooper.idleMainLooper();

        type(login, R.id.forget_password_phone_edt, "13800000002");
        click(login, R.id.forget_password_code_btn);
        // The confirmation toast masks the middle digits: 13800000002 is shown as 138****0002.
        waitForToast("验证码已发送至 138****0002");
        String code = server.lastSmsCode("13800000002");
        // Same wrong-code choice as in registration: 111111 if the real code is 000000, else
        // 000000.
        type(login, R.id.forget_password_code, code.equals("000000") ? "111111" : "000000");
        type(login, R.id.forget_password_new_password_edt, "shu-fa2024");
        click(login, R.id.forget_password_btn);
        // This failure toast ends with a full-width exclamation mark, unlike the login one;
        // waitForToast needs the exact text.
        waitForToast("用户名或密码错误！");
        assertNull(app().loginUser);
        assertFalse(login.isFinishing());

        type(login, R.id.forget_password_code, code);
        click(login, R.id.forget_password_btn);
        // A successful reset logs the user in and finishes the screen with LOGIN_SUCCESS.
        waitUntil(login::isFinishing);
        assertEquals(LoginActivity.LOGIN_SUCCESS, Shadows.shadowOf(login).getResultCode());
        assertEquals("李小红", app().loginUser.truename);

        // Drops the token so the user is signed out locally and the login screen can be used
        // again.
        app().removeToken();
        LoginActivity.startForResult(home);
        LoginActivity again = follow(home, LoginActivity.class);
        type(again, R.id.login_email_edt, "13800000002");
        type(again, R.id.login_pass_edt, "123456");
        click(again, R.id.login_btn);
        // The old password is now refused; only the new one logs in.
        waitForToast("用户名或密码错误");
        type(again, R.id.login_pass_edt, "shu-fa2024");
        click(again, R.id.login_btn);
        waitUntil(again::isFinishing);
        assertEquals("李小红", app().loginUser.truename);
    }
}
