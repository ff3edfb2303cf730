/*
 * Covers the course flows that start from the home banner: banner taps, the course page with its
 * challenge and introduction tabs, favourites and sharing, login and joining for guests and
 * non-members, and each challenge state a member meets. Banner pages are found by the text of
 * their TopBannerTitle, and tests wait for loaded text before asserting, because content arrives
 * asynchronously. Tabs are told apart by fragment tag through shown. One test changes the default
 * time zone; the zone captured with each test instance is restored after every test.
 */
package com.mitarel.quketang.course;

import static com.mitarel.quketang.AppDriver.app;
import static com.mitarel.quketang.AppDriver.visibleTexts;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.R;
import com.mitarel.quketang.model.Challenge;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.model.TokenResult;
import com.mitarel.quketang.ui.common.WebViewActivity;
import com.mitarel.quketang.ui.course.CourseChallengeActivity;
import com.mitarel.quketang.ui.course.CoursePaperActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.fragment.RecordVideoActivity;
import com.mitarel.quketang.view.TopBannerTitle;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.mitarel.quketang.SchoolTest;

import schoolstub.SchoolServer;

/** Jobs 3, 4 and 6: banner taps, the course page and its challenges, against the stand-in. */
public class CoursePageTest extends SchoolTest {

    /**
     * Captured when the instance is made, before any test changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Without this, a zone set by one test would leak into later tests in the same JVM.
        TimeZone.setDefault(zone);
    }

    /** What a login at the school answers, for the app to keep as after its login screen. */
    static TokenResult loginAtSchool(SchoolServer server, String mobile) throws Exception {
        // Logs in with the shared test password and parses the answer as TokenResult, so it can be
        // passed to app().saveToken.
        return app().gson.fromJson(AppDriver.askSchool(server, "User/login", null, "_username", mobile, "_password", "123456"),
                TokenResult.class);
    }

    /** The picture of the home banner's page with this title. */
    static View banner(Activity home, String title) {
        ViewPager pager = home.findViewById(R.id.banner);
        // A missing pager gives null instead of an exception, so callers can poll until the banner
        // loads.
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                View v = page.getChildAt(j);
                // The page whose title view matches gives back its first child, the picture that
                // takes the tap.
                if (v instanceof TopBannerTitle && title.equals(((TextView) v).getText().toString())) {
                    return page.getChildAt(0);
                }
            }
        }
        return null;
    }

    /** Taps the home banner of course 1 and opens its page once loaded. */
    static CoursePaperActivity openCourseOne(IndexTabActivity home) {
        // Banner pages arrive after an asynchronous load, so the test waits for this title before
        // tapping it.
        waitUntil(() -> banner(home, "楷书基础班火热报名") != null);
        banner(home, "楷书基础班火热报名").performClick();
        CoursePaperActivity page = AppDriver.follow(home, CoursePaperActivity.class);
        waitUntil(() -> visibleTexts(page).contains("楷书基础班（春季）"));
        return page;
    }

    private static boolean shown(CoursePaperActivity page, String tag) {
        Fragment f = page.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment counts as shown only if it is found, added and not hidden.
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void bannerTapsOpenTheWebPageTheCourseAndTheWork() {
        IndexTabActivity home = AppDriver.start();
        ShadowActivity shadow = Shadows.shadowOf(home);
        waitUntil(() -> banner(home, "学员服务条款") != null);

        // A web banner starts a FragmentPageActivity with WebFragment and the terms URL.
        banner(home, "学员服务条款").performClick();
        Intent web = shadow.getNextStartedActivity();
        assertEquals("com.mitarel.quketang.ui.FragmentPageActivity", web.getComponent().getClassName());
        assertEquals("WebFragment", web.getStringExtra("fragment"));
        assertEquals(server.address() + "/mapi_v2/serviceProtocol", web.getStringExtra("url"));

        banner(home, "优秀作品：横与竖").performClick();
        // A work banner starts WorkPageActivity with the work's homework id.
        Intent work = shadow.getNextStartedActivity();
        assertEquals("com.mitarel.quketang.ui.work.WorkPageActivity", work.getComponent().getClassName());
        assertEquals(1, work.getIntExtra("homeworkId", 0));

        // The course banner opens the page of course 1.
        assertEquals(1, openCourseOne(home).getCourse().id);
    }

    @Test
    public void aMemberSeesTheCourseItsChallengesFavouritesAndSharesIt() throws Exception {
        // This account is a member of course 1.
        CoursePaperActivity page = openCourseOne(startSignedIn("13800000001"));
        assertTrue(visibleTexts(page).containsAll(Arrays.asList("299.00", "周墨然", "书法导师 · 楷书行书", "评论(1)")));
        // For a member the challenge tab comes up by itself, with the introduction hidden.
        waitUntil(() -> shown(page, "CourseChallengeFragment"));
        assertFalse(shown(page, "CourseIntroductionFragment"));
        assertTrue(visibleTexts(page).containsAll(Arrays.asList("第一课 横与竖", "第二课 撇与捺", "第三课 点与钩")));
        // Members see no bottom bar for joining.
        assertEquals(View.GONE, page.findViewById(R.id.course_bottom_bar).getVisibility());

        page.findViewById(R.id.course_tab_intro).performClick();
        waitUntil(() -> shown(page, "CourseIntroductionFragment") && !shown(page, "CourseChallengeFragment"));
        WebView intro = page.findViewById(R.id.course_intro_webview);
        // The introduction is loaded with loadDataWithBaseURL, so its HTML is checked instead of a
        // URL.
        assertTrue(Shadows.shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("适合7-12岁零基础学员"));

        // Each tap toggles the favourite; favourited confirms the state at the school after each
        // toast.
        page.findViewById(R.id.course_favorite).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourited(1));
        page.findViewById(R.id.course_favorite).performClick();
        waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourited(1));

        page.findViewById(R.id.course_share).performClick();
        // Sharing opens an AlertDialog whose message carries the course title and its link.
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        String said = String.valueOf(Shadows.shadowOf((AlertDialog) panel).getMessage());
        assertTrue(said, said.contains("《楷书基础班（春季）》") && said.contains(server.address() + "/course/1"));
        assertFalse(page.isFinishing());
    }

    private boolean favourited(int courseId) throws Exception {
        // Reads hasFavorited from the school's course answer for the current token.
        return AppDriver.askSchool(server, "Course/getCourseAndChallenges", app().token, "courseId", "" + courseId)
                .getAsJsonObject().getAsJsonObject("course").get("hasFavorited").getAsBoolean();
    }

    @Test
    public void aGuestLogsInFirstAndANonMemberIsToldToJoin() throws Exception {
        IndexTabActivity home = AppDriver.start();
        CoursePaperActivity page = openCourseOne(home);
        ShadowActivity shadow = Shadows.shadowOf(page);
        assertFalse(shown(page, "CourseChallengeFragment"));
        page.findViewById(R.id.course_tab_challenge).performClick();
        waitUntil(() -> shown(page, "CourseChallengeFragment"));
        assertFalse(visibleTexts(page).contains("第一课 横与竖"));
        // For a guest each of the three controls starts LoginActivity for result with request code
        // 1001.
        for (int id : new int[] {R.id.course_challenge_login_btn, R.id.course_favorite, R.id.course_pay_btn}) {
            page.findViewById(id).performClick();
            ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
            assertEquals("com.mitarel.quketang.ui.common.LoginActivity", login.intent.getComponent().getClassName());
            assertEquals(1001, login.requestCode);
            if (id == R.id.course_pay_btn) {
                // 陈小宇 logs in, a member of no course: the page reloads for him
                app().saveToken(loginAtSchool(server, "13800000003"));
                Course before = page.getCourse();
                // Result code 1003 makes the page reload; the wait compares Course objects by
                // identity to see the new one.
                shadow.receiveResult(login.intent, 1003, null);
                waitUntil(() -> page.getCourse() != before);
            }
        }
        // Clears the queue so the pay check below sees only the pay screen.
        shadow.clearNextStartedActivities();
        page.findViewById(R.id.course_tab_challenge).performClick();
        waitUntil(() -> shown(page, "CourseChallengeFragment"));
        // Signed in, the login button hides, but the lessons stay hidden for a non-member.
        assertFalse(page.findViewById(R.id.course_challenge_login_btn).isShown());
        assertFalse(visibleTexts(page).contains("第一课 横与竖"));

        // joining asks the school, which finds no paid order: the pay screen gets the term
        page.findViewById(R.id.course_pay_btn).performClick();
        // The pay screen opens only after the school answers, so the test peeks without taking it
        // off the queue until it is there.
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadow.getNextStartedActivityForResult();
        assertEquals("com.mitarel.quketang.ui.common.PayCouponSelectActivity", pay.intent.getComponent().getClassName());
        // The pay screen gets the term id 1001 and the price 299.0.
        assertEquals(1001, pay.intent.getIntExtra("termId", 0));
        assertEquals(299.0, pay.intent.getDoubleExtra("price", 0), 0.001);
        // the pay result message (WXPayEntryActivity) reaches the page
        app().sendMsgToTarget(CoursePaperActivity.PAY_COURSE_SUCCESS, null, CoursePaperActivity.class);
        // Once paid, the bottom bar for joining is hidden.
        waitUntil(() -> page.findViewById(R.id.course_bottom_bar).getVisibility() == View.GONE);

        // an open course plays only for its members
        Bundle b = new Bundle();
        b.putInt("courseId", 13);
        // Opens course 13 through the plugin engine with a courseId bundle, not through a banner.
        app().mEngine.runNormalPluginWithBundle("CoursePaperActivity", home, b);
        CoursePaperActivity open = AppDriver.follow(home, CoursePaperActivity.class);
        // Clears earlier starts so the null check below sees only the video tap.
        Shadows.shadowOf(open).clearNextStartedActivities();
        waitUntil(() -> visibleTexts(open).contains("公开课：执笔与坐姿"));
        open.findViewById(R.id.course_start_video_btn).performClick();
        assertEquals("你不是本课程学员，请先加入课程", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void aMemberOpensChallengesWatchesThemAndHandsInWork() throws Exception {
        IndexTabActivity home = startSignedIn("13800000002");
        // a zone where the challenges start in the afternoon, so the 24-hour clock shows
        long utcHour = System.currentTimeMillis() / 3600000 % 24;
        // Chooses the offset that puts local time at 15 o'clock, kept in -12 to 11; +36 keeps the
        // sum positive. For a UTC hour of 20: (15 - 20 + 36) % 24 - 12 = -5, so GMT-5; for 3: 48 %
        // 24 - 12 = -12.
        long offset = (15 - utcHour + 36) % 24 - 12;
        // %+d always writes a sign, as in GMT-5 or GMT+3.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        CoursePaperActivity page = openCourseOne(home);
        waitUntil(() -> visibleTexts(page).contains("第一课 横与竖"));
        Challenge first = page.getCourse().challenges[0];
        // Formats the first medium's start in the new zone; startTimeSec is in seconds, and 1000L
        // keeps the product in long.
        String time = new SimpleDateFormat("HH:mm").format(new Date(first.medias[0].startTimeSec * 1000L));
        // An hour of 13 or more can only appear on a 24-hour clock.
        assertTrue(Integer.parseInt(time.substring(0, 2)) >= 13);
        assertTrue(visibleTexts(page).contains(time));

        // 第一课, recorded, her work handed in
        clickText(page, "第一课 横与竖");
        CourseChallengeActivity one = AppDriver.follow(page, CourseChallengeActivity.class);
        TextView submit = one.findViewById(R.id.submit_homework_btn);
        // This challenge already has her work, so the button opens it instead of handing in.
        assertEquals("我的作品", submit.getText().toString());
        one.findViewById(R.id.course_start_video_btn).performClick();
        RecordVideoActivity video = AppDriver.follow(one, RecordVideoActivity.class);
        // A recorded challenge plays its m3u8 file in RecordVideoActivity.
        assertEquals(server.address() + "/files/record-101.m3u8",
                Shadows.shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoURIString());
        submit.performClick();
        Intent work = Shadows.shadowOf(one).getNextStartedActivity();
        assertEquals("com.mitarel.quketang.ui.work.WorkPageActivity", work.getComponent().getClassName());
        assertEquals(1, work.getIntExtra("homeworkId", 0));

        // 第二课, live now, nothing handed in yet
        clickText(page, "第二课 撇与捺");
        CourseChallengeActivity two = AppDriver.follow(page, CourseChallengeActivity.class);
        two.findViewById(R.id.course_start_video_btn).performClick();
        WebViewActivity live = AppDriver.follow(two, WebViewActivity.class);
        // A live challenge opens its live page in WebViewActivity, titled with a live suffix.
        assertEquals(server.address() + "/files/live-102.html",
                Shadows.shadowOf((WebView) live.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("第二课 撇与捺直播中", live.getTitle().toString());
        submit = two.findViewById(R.id.submit_homework_btn);
        assertEquals("提交作品", submit.getText().toString());
        submit.performClick();
        ShadowActivity.IntentForResult hand = Shadows.shadowOf(two).getNextStartedActivityForResult();
        assertEquals("com.mitarel.quketang.ui.work.HomeworkSubmitActivity", hand.intent.getComponent().getClassName());
        // Handing in starts HomeworkSubmitActivity with request code 101 and the challenge id,
        // course id and title.
        assertEquals(101, hand.requestCode);
        assertEquals(102, hand.intent.getIntExtra("challengeId", 0));
        assertEquals(1, hand.intent.getIntExtra("courseId", 0));
        assertEquals("第二课 撇与捺", hand.intent.getStringExtra("challengeTitle"));
        // Result code 102 with homework id 7 flips the button to view that work, and the next tap
        // opens id 7.
        Shadows.shadowOf(two).receiveResult(hand.intent, 102, new Intent().putExtra("homeworkId", 7));
        assertEquals("我的作品", submit.getText().toString());
        submit.performClick();
        assertEquals(7, Shadows.shadowOf(two).getNextStartedActivity().getIntExtra("homeworkId", 0));

        // 第三课 starts in two days and is still locked
        Shadows.shadowOf(page).clearNextStartedActivities();
        clickText(page, "第三课 点与钩");
        // A locked challenge only shows a toast and starts nothing.
        assertEquals("挑战还未开锁", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
    }

    private static void clickText(Activity activity, String text) {
        // Searches the whole window from its decor view; a missing text throws a
        // NullPointerException on the click.
        View found = find(activity.getWindow().getDecorView(), text);
        found.performClick();
    }

    /**
     * Depth-first, children in order, returning the first TextView with exactly this text, or null
     * if none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
