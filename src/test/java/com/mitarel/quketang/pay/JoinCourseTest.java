/*
 * Tests joining a course, from the course page through the order screen with its address, coupon
 * and VIP choices, to the cashier, the WeChat pay result screen, and the order screens opened by
 * name. The static helpers open pages and screens and tap by visible text. They also build the
 * intent the WeChat SDK would deliver, because Robolectric neither launches screens started for a
 * result nor has a WeChat app. Outcomes that no screen shows are read from the school server,
 * through Order/show and the coupon and course calls. Every activity started for a result is built
 * by hand, and its result is handed back with receiveResult so that the parent reacts.
 */
package com.mitarel.quketang.pay;

import static com.mitarel.quketang.AppDriver.app;
import static com.mitarel.quketang.AppDriver.visibleTexts;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.R;
import com.mitarel.quketang.SchoolTest;
import com.mitarel.quketang.ui.common.PayCouponSelectActivity;
import com.mitarel.quketang.ui.common.PayOrderSubmitActivity;
import com.mitarel.quketang.ui.common.PaySubmitActivity;
import com.mitarel.quketang.ui.common.PayWaySelectActivity;
import com.mitarel.quketang.ui.course.CoursePaperActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.user.ProfileActivity;
import com.mitarel.quketang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import schoolstub.SchoolServer;

/** Jobs 5 and 25 (pay result): joining a course from its page, coupons, orders and WeChat pay. */
public class JoinCourseTest extends SchoolTest {

    /** Taps the course with this title in the home lists and opens its page once loaded. */
    static CoursePaperActivity tapCourse(IndexTabActivity home, String title) {
        // The home lists load asynchronously, so the title must be visible before the tap can find
        // it.
        waitUntil(() -> visibleTexts(home).contains(title));
        tap(home.getWindow().getDecorView(), title);
        CoursePaperActivity page = AppDriver.follow(home, CoursePaperActivity.class);
        // The page is returned only after it shows the title, which means its course has loaded.
        waitUntil(() -> visibleTexts(page).contains(title));
        return page;
    }

    /** Opens a course page by the engine, as the home lists do for the courses further down. */
    static CoursePaperActivity openCourse(IndexTabActivity home, int courseId, String title) {
        // This is the same bundle route CourseReviewTest takes for course 2, with the course id
        // under "courseId".
        Bundle b = new Bundle();
        b.putInt("courseId", courseId);
        app().mEngine.runNormalPluginWithBundle("CoursePaperActivity", home, b);
        CoursePaperActivity page = AppDriver.follow(home, CoursePaperActivity.class);
        waitUntil(() -> visibleTexts(page).contains(title));
        return page;
    }

    /** Taps 立即报名 and opens the order screen that the page starts for its result. */
    static PayCouponSelectActivity join(CoursePaperActivity page) {
        // Clearing first means the peek below can only see a start caused by this click. The wait
        // allows for the page starting the order screen after some asynchronous work.
        ShadowActivity shadow = Shadows.shadowOf(page);
        shadow.clearNextStartedActivities();
        page.findViewById(R.id.course_pay_btn).performClick();
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadow.getNextStartedActivityForResult();
        assertEquals(CoursePaperActivity.PAY_COURSE_REQUEST, pay.requestCode);
        shadow.clearNextStartedActivities();
        // The order screen is built from the page's own intent, so it carries whatever the page
        // put there.
        return Robolectric.buildActivity(PayCouponSelectActivity.class, pay.intent).setup().get();
    }

    /** Opens the coupon menu once the screen holds the coupons that the school lists for the user. */
    static View couponMenu(SchoolServer server, PayCouponSelectActivity order) throws Exception {
        // The screen's private couponResults list is read by reflection. The menu is opened only
        // once that list holds as many coupons as the server lists for the token, so the menu is
        // never built from a partial list.
        int listed = AppDriver.askSchool(server, "My/myCouponList", app().token).getAsJsonArray().size();
        waitUntil(() -> ((List<?>) ReflectionHelpers.getField(order, "couponResults")).size() == listed);
        order.findViewById(R.id.use_coupon_code_ck).performClick();
        // The popup is reached through the application shadow, which keeps the last popup shown.
        PopupWindow menu = Shadows.shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // Idling runs the posts still queued on the main looper, so the popup's content is filled
        // in before callers search it.
        ShadowLooper.idleMainLooper();
        return menu.getContentView();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view showing this text, or the nearest of its parents that listens for taps. */
    static void tap(View root, String text) {
        // Text often sits in a child of the view that handles the tap. The loop therefore climbs
        // from the matched TextView up to the first parent that has a click listener.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * A depth-first, pre-order search that returns the first TextView whose whole text matches.
     * Because of isShown, text in a hidden or gone subtree is never picked. Views that are not
     * ViewGroups stop the loop at once.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The intent with which WeChat hands a response to the app's entry screen, written by its SDK. */
    static Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        // The bundle holds the response's fields plus the token that marks a WeChat message. The
        // content names the app id from the app's resources.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + app().getString(R.string.app_id);
        args.bundle = bundle;
        // MMessageActV2.send starts the target screen itself. The start is caught on the
        // application shadow, and its intent is returned so the entry screen can be built with it.
        assertTrue(MMessageActV2.send(app(), args));
        Intent sent = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(entry.getName(), sent.getComponent().getClassName());
        return sent;
    }

    /**
     * Robolectric has no WeChat app, so when the app sends a pay request the SDK logs a failed
     * signature check under this tag. That log line is taken as proof that a request was made.
     */
    private boolean wechatWasAskedToPay() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq failed for wechat app signature check failed")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The server reports the order for one term and the token's user. The term id is sent as a
     * string, and the reply carries fields such as status, sn and amount.
     */
    private JsonObject orderShow(String token, int termId) throws Exception {
        return AppDriver.askSchool(server, "Order/show", token, "targetId", "" + termId, "targetType", "term")
                .getAsJsonObject();
    }

    /**
     * A 199 order brought to 0.0 by a coupon needs no payment. Submitting it makes the order
     * screen finish with PAY_COURSE_SUCCESS, the page reloads as a member and hides its bottom
     * bar, and the server shows the order paid and the coupon used up.
     */
    @Test
    public void anOrderThatComesToNothingJoinsAtOnceAndThePageReloadsAsAMember() throws Exception {
        // 李小红 has no address yet and a coupon worth 1000
        IndexTabActivity home = startSignedIn("13800000002");
        CoursePaperActivity page = openCourse(home, 4, "篆书启蒙班");
        PayCouponSelectActivity order = join(page);
        assertTrue(visibleTexts(order).containsAll(Arrays.asList("提交订单", "篆书启蒙班", "￥199.0", "请设置学习工具包收件地址")));
        order.findViewById(R.id.order_submit_btn).performClick();
        // Submitting is refused until an address is set.
        assertEquals("请先填写学习工具包收件地址", ShadowToast.getTextOfLatestToast());

        order.findViewById(R.id.profile_address_layout).performClick();
        ShadowActivity.IntentForResult toProfile = Shadows.shadowOf(order).getNextStartedActivityForResult();
        // The address row opens the profile screen with request code 1001, and that screen's title
        // is 收件地址.
        assertEquals(1001, toProfile.requestCode);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, toProfile.intent).setup().get();
        assertEquals("收件地址", profile.getTitle().toString());
        ((TextView) profile.findViewById(R.id.profile_info_post_name)).setText("李妈妈");
        ((TextView) profile.findViewById(R.id.profile_info_post_address)).setText("杭州市西湖区文三路8号");
        ((TextView) profile.findViewById(R.id.profile_info_post_email)).setText("lxh@example.com");
        profile.findViewById(R.id.profile_info_textview_button).performClick();
        waitUntil(profile::isFinishing);
        // Handing back the profile's result code makes the order screen show the new recipient and
        // address.
        Shadows.shadowOf(order).receiveResult(toProfile.intent, Shadows.shadowOf(profile).getResultCode(), null);
        assertTrue(visibleTexts(order).containsAll(Arrays.asList("收件人:李妈妈", "收件地址:杭州市西湖区文三路8号")));

        View menu = couponMenu(server, order);
        // When the user has coupons listed, the field for typing a code stays hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.manual_entercode_edt).getVisibility());
        tap(menu, "GIFT1000");
        menu.findViewById(R.id.select_code_btn).performClick();
        // The shown discount is 199.0, the course price, not the coupon's face value. So 199 − 199
        // leaves ￥0.0.
        waitUntil(() -> "￥0.0".equals(text(order, R.id.checkout_should_pay_price)));
        assertEquals("199.0", text(order, R.id.pay_discount_num));
        assertEquals("使用优惠码立减优惠", text(order, R.id.pay_discount_hint));

        order.findViewById(R.id.order_submit_btn).performClick();
        waitUntil(order::isFinishing);
        ShadowActivity done = Shadows.shadowOf(order);
        assertEquals(CoursePaperActivity.PAY_COURSE_SUCCESS, done.getResultCode());
        // A copy of the order screen's intent stands in for the request intent when the result is
        // returned to the page.
        Shadows.shadowOf(page).receiveResult(new Intent(order.getIntent()), done.getResultCode(), done.getResultIntent());
        waitUntil(() -> page.getCourse().isTermMember);
        assertEquals(View.GONE, page.findViewById(R.id.course_bottom_bar).getVisibility());
        assertEquals("paid", orderShow(app().token, 1004).get("status").getAsString());
        assertEquals(0, AppDriver.askSchool(server, "My/myCouponList", app().token).getAsJsonArray().size());
    }

    /**
     * Ticking VIP gives 259 × 0.95 = 246.05, and unticking returns to 259.0. The discount sent
     * with an order is the one ticked on the same screen. When a coupon is chosen first, for 259 −
     * 50 = 209.0, and then VIP is ticked, the order goes at 246.05, not at 209 × 0.95. Paying then
     * asks WeChat, and the course stays locked until the server marks the order paid.
     */
    @Test
    public void aPaidOrderGoesToWeChatPayAndTheCourseStaysLocked() throws Exception {
        // 王小明 is a VIP: 5% off 隶书入门班 (259)
        IndexTabActivity home = startSignedIn("13800000001");
        CoursePaperActivity page = openCourse(home, 3, "隶书入门班");
        page.findViewById(R.id.course_tab_challenge).performClick();
        PayCouponSelectActivity order = join(page);
        order.findViewById(R.id.use_membervip_ck).performClick();
        assertEquals("使用老会员95折优惠", text(order, R.id.pay_discount_hint));
        assertEquals("￥246.05", text(order, R.id.checkout_should_pay_price));
        // unticked, the order is made at the full price shown
        order.findViewById(R.id.use_membervip_ck).performClick();
        assertEquals("￥259.0", text(order, R.id.checkout_should_pay_price));
        order.findViewById(R.id.order_submit_btn).performClick();
        // The cashier is started without a result code, so the wait peeks the plain
        // started-activity queue.
        waitUntil(() -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        assertTrue(visibleTexts(AppDriver.follow(order, PayWaySelectActivity.class)).contains("订单金额：￥259.0"));
        // ticked here, the discount stays with this screen: another order screen sends none
        order.findViewById(R.id.use_membervip_ck).performClick();
        // A second screen built from the same intent shares nothing with the first, so its order
        // carries no discount.
        PayCouponSelectActivity other = Robolectric.buildActivity(PayCouponSelectActivity.class, order.getIntent()).setup().get();
        other.findViewById(R.id.order_submit_btn).performClick();
        waitUntil(() -> Shadows.shadowOf(other).peekNextStartedActivity() != null);
        assertTrue(visibleTexts(AppDriver.follow(other, PayWaySelectActivity.class)).contains("订单金额：￥259.0"));
        // a coupon, then VIP: the order goes with the VIP discount alone
        View menu = couponMenu(server, order);
        tap(menu, "SPRING50");
        menu.findViewById(R.id.select_code_btn).performClick();
        waitUntil(() -> "￥209.0".equals(text(order, R.id.checkout_should_pay_price)));
        order.findViewById(R.id.use_membervip_ck).performClick();
        order.findViewById(R.id.order_submit_btn).performClick();
        waitUntil(() -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        PayWaySelectActivity cashier = AppDriver.follow(order, PayWaySelectActivity.class);
        // The cashier shows the order number it got in its intent, and the same number is later
        // matched against the server's sn.
        String sn = cashier.getIntent().getStringExtra("orderId");
        assertTrue(visibleTexts(cashier).containsAll(Arrays.asList("收银台", "订单名称：隶书入门班",
                "订单编号：" + sn, "订单金额：￥246.05")));

        // WeChat is asked to pay, but it isn't here: the order stays unpaid and the course locked
        cashier.findViewById(R.id.pay_now_btn).performClick();
        waitUntil(this::wechatWasAskedToPay);
        // With no WeChat app the request fails, so the cashier stays open and starts nothing.
        assertFalse(cashier.isFinishing());
        assertNull(Shadows.shadowOf(cashier).getNextStartedActivity());
        JsonObject shown = orderShow(app().token, 1003);
        assertEquals("created", shown.get("status").getAsString());
        assertEquals(sn, shown.get("sn").getAsString());
        assertEquals(246.05, shown.get("amount").getAsDouble(), 0.001);
        assertFalse(AppDriver.askSchool(server, "Course/getCourseAndChallenges", app().token, "courseId", "3")
                .getAsJsonObject().getAsJsonObject("course").get("isTermMember").getAsBoolean());
        assertEquals(View.VISIBLE, page.findViewById(R.id.course_bottom_bar).getVisibility());

        // paid after all: the page's order check finds it and shows the challenges to the member
        server.markOrderPaid(sn);
        // Once the order is paid on the server, the same button leads the page to reload as a
        // member instead of making another order.
        page.findViewById(R.id.course_pay_btn).performClick();
        waitUntil(() -> visibleTexts(page).contains("认识隶书"));
        assertEquals(View.GONE, page.findViewById(R.id.course_bottom_bar).getVisibility());
    }

    /**
     * The order and its prepay are made straight on the server. The PayExtData that the pay result
     * screen reads comes from the JSON in the response's extData. One PayResp is sent twice, first
     * as cancelled and then as OK, so the two outcomes differ only in errCode.
     */
    @Test
    public void thePayResultMakesAMemberWhenPaidAndClosesWhenNot() throws Exception {
        // 陈小宇 has ordered 楷书基础班 (299) and is back on its page while WeChat pays
        IndexTabActivity home = startSignedIn("13800000003");
        CoursePaperActivity page = tapCourse(home, "楷书基础班（春季）");
        JsonObject made = AppDriver.askSchool(server, "Order/createOrder", app().token, "targetId", "1001",
                "targetType", "term", "couponCode", "").getAsJsonObject();
        String sn = made.get("sn").getAsString();
        // The amount sent is the full 299.0, and the prepay reply supplies the price, the orderId
        // and the prepayId used below.
        JsonObject prepay = AppDriver.askSchool(server, "Order/wechatPrePay", app().token, "sn", sn, "amount", "299.0")
                .getAsJsonObject();
        PayWaySelectActivity.PayExtData ext = new PayWaySelectActivity.PayExtData();
        ext.price = prepay.get("price").getAsDouble();
        ext.orderId = prepay.get("orderId").getAsString();
        ext.courseId = 1;
        ext.courseName = "楷书基础班（春季）";
        ext.title = "楷书基础班（春季）";
        PayResp resp = new PayResp();
        resp.prepayId = prepay.getAsJsonObject("payOrder").get("prepayId").getAsString();
        // The extData is serialized with Gson, so its field names must match what the entry screen
        // parses.
        resp.extData = new Gson().toJson(ext);

        // cancelled in WeChat: the result page closes and nothing changes
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(WXPayEntryActivity.class, resp)).setup().get();
        // A cancel closes the entry screen while it is being set up.
        assertTrue(cancelled.isFinishing());
        // After the pause the page still shows its join bar, and the order is still created, not
        // paid.
        AppDriver.settle(200);
        assertEquals(View.VISIBLE, page.findViewById(R.id.course_bottom_bar).getVisibility());
        assertEquals("created", orderShow(app().token, 1001).get("status").getAsString());

        // paid: WeChat's server has told the school before WeChat answers the app
        server.markOrderPaid(sn);
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(WXPayEntryActivity.class, resp)).setup().get();
        assertFalse(paid.isFinishing());
        assertEquals("支付成功", paid.getTitle().toString());
        assertTrue(visibleTexts(paid).containsAll(Arrays.asList("订单编号：" + sn,
                "订单名称：购买课程《楷书基础班（春季）》", "订单金额：¥299.0")));
        AppDriver.settle(200);
        // The page behind the entry screen, which is not given any result here, hides its join bar
        // and a toast confirms the join.
        assertEquals(View.GONE, page.findViewById(R.id.course_bottom_bar).getVisibility());
        assertEquals("您已成功加入课程", ShadowToast.getTextOfLatestToast());

        paid.findViewById(R.id.pay_view_course).performClick();
        Intent again = Shadows.shadowOf(paid).peekNextStartedActivity();
        // The course view is started with FLAG_ACTIVITY_CLEAR_TOP, and the opened page loads as a
        // member with the first lesson shown.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        CoursePaperActivity course = AppDriver.follow(paid, CoursePaperActivity.class);
        waitUntil(() -> visibleTexts(course).contains("第一课 横与竖"));
        assertTrue(course.getCourse().isTermMember);
        // The other button leads back to IndexTabActivity.
        paid.findViewById(R.id.pay_choose_course).performClick();
        assertEquals(IndexTabActivity.class.getName(),
                Shadows.shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each typed code shows its own hint. Only WELCOME20 lowers the price, from 299 − 20 to 279.0;
     * the other two leave 299.0. A code spent elsewhere before submitting, an ended session, and
     * an unreachable server each end in a toast, with no screen started and the order screen left
     * open.
     */
    @Test
    public void badCouponsAreRefusedAndAnOrderThatFailsStaysToBeSentAgain() throws Exception {
        // 陈小宇 has no coupons of his own, so he types codes
        IndexTabActivity home = startSignedIn("13800000003");
        PayCouponSelectActivity order = join(tapCourse(home, "楷书基础班（春季）"));
        String[][] codes = {{"NOSUCH", "优惠码不存在"}, {"GIFT1000", "该优惠码不属于你"}, {"WELCOME20", "使用优惠码立减优惠"}};
        for (String[] code : codes) {
            CheckBox coupon = order.findViewById(R.id.use_coupon_code_ck);
            // Unticking a ticked box first means the click inside couponMenu ticks it again and
            // reopens the menu.
            if (coupon.isChecked()) {
                coupon.performClick();
            }
            View menu = couponMenu(server, order);
            // This user has no coupons, so the list is hidden and only the code field is used.
            assertEquals(View.GONE, menu.findViewById(R.id.coupon_list).getVisibility());
            ((TextView) menu.findViewById(R.id.manual_entercode_edt)).setText(code[0]);
            menu.findViewById(R.id.select_code_btn).performClick();
            waitUntil(() -> code[1].equals(text(order, R.id.pay_discount_hint)));
            assertEquals(code[0].equals("WELCOME20") ? "￥279.0" : "￥299.0", text(order, R.id.checkout_should_pay_price));
        }

        // the code is spent elsewhere before he sends the order: the school refuses it
        String other = AppDriver.loginAtSchool(server, "13800000002", "123456");
        // Another user spends WELCOME20 on a different term, so by the time this user submits, the
        // code the screen still holds is gone.
        AppDriver.askSchool(server, "Order/createOrder", other, "targetId", "1005", "targetType", "term",
                "couponCode", "WELCOME20");
        ShadowActivity shadow = Shadows.shadowOf(order);
        order.findViewById(R.id.order_submit_btn).performClick();
        waitUntil(() -> "订单尚未创建成功，请再次提交".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadow.getNextStartedActivity());
        // The refused order leaves nothing on the server, so the status for term 1001 is none.
        assertEquals("none", orderShow(app().token, 1001).get("status").getAsString());

        // a session that the school has ended lists no coupons and says so
        AppDriver.askSchool(server, "User/logout", app().token);
        // Resetting the toasts stops an earlier toast from satisfying the wait below.
        ShadowToast.reset();
        // A fresh screen loads its coupons with the ended token, and that failure appears as a
        // network-error toast.
        PayCouponSelectActivity ended = Robolectric.buildActivity(PayCouponSelectActivity.class, order.getIntent()).setup().get();
        waitUntil(() -> "未知网络错误，请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ended.isFinishing());

        // and with the school out of reach
        server.stop();
        order.findViewById(R.id.order_submit_btn).performClick();
        waitUntil(() -> "由于未知原因，订单尚未创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(order.isFinishing());
    }

    /**
     * Both order screens are opened by name from one bundle that is reused. PaySubmitActivity gets
     * only the title and price, and PayOrderSubmitActivity also gets termId and id. A priced order
     * asks WeChat and stays created. At price 0 the screen finishes, opens the course page for id
     * 15, and the server shows the order paid.
     */
    @Test
    public void theOrderScreensOpenedByNameShowTheOrderAndAFreeCourseJoinsAtOnce() throws Exception {
        IndexTabActivity home = startSignedIn("13800000003");
        Bundle b = new Bundle();
        b.putString("title", "楷书基础班（春季）");
        b.putDouble("price", 299);
        app().mEngine.runNormalPluginWithBundle("PaySubmitActivity", home, b);
        PaySubmitActivity shown = AppDriver.follow(home, PaySubmitActivity.class);
        assertTrue(visibleTexts(shown).containsAll(Arrays.asList("提交订单", "楷书基础班（春季）", "￥299.0")));

        b.putInt("termId", 1001);
        b.putInt("id", 1);
        app().mEngine.runNormalPluginWithBundle("PayOrderSubmitActivity", home, b);
        PayOrderSubmitActivity paid = AppDriver.follow(home, PayOrderSubmitActivity.class);
        assertTrue(visibleTexts(paid).containsAll(Arrays.asList("提交订单", "楷书基础班（春季）", "￥299.0")));
        paid.findViewById(R.id.pay_order_submit).performClick();
        waitUntil(this::wechatWasAskedToPay);
        assertEquals("created", orderShow(app().token, 1001).get("status").getAsString());
        assertNull(Shadows.shadowOf(paid).getNextStartedActivity());

        // Overwriting the keys in the same bundle turns it into the free course's request.
        b.putString("title", "公开课：春联怎么写");
        b.putDouble("price", 0);
        b.putInt("termId", 1015);
        b.putInt("id", 15);
        app().mEngine.runNormalPluginWithBundle("PayOrderSubmitActivity", home, b);
        PayOrderSubmitActivity free = AppDriver.follow(home, PayOrderSubmitActivity.class);
        assertTrue(visibleTexts(free).containsAll(Arrays.asList("公开课：春联怎么写", "￥0.0")));
        free.findViewById(R.id.pay_order_submit).performClick();
        waitUntil(free::isFinishing);
        Intent course = Shadows.shadowOf(free).getNextStartedActivity();
        assertEquals(CoursePaperActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(15, course.getIntExtra("courseId", 0));
        assertEquals("paid", orderShow(app().token, 1015).get("status").getAsString());
    }
}
