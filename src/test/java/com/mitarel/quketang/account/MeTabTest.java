/*
 * Exercises the screens of a signed-in user: the Me tab and its links, the profile editor for
 * name, postal address, city and avatar, and the paged notification list. Tests sign in through
 * startAs, which keeps the token so userAtSchool can read the user back from the school and
 * confirm that edits reached it, not just the screen. Screens started by a tap are caught as
 * intents from the Robolectric shadow; each is either checked as an intent or followed into an
 * activity. Error paths are reached by pointing the app at a bad host or by stopping the server.
 */
package com.mitarel.quketang.account;

import static com.mitarel.quketang.AppDriver.app;
import static com.mitarel.quketang.AppDriver.follow;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static com.mitarel.quketang.account.AccountTest.click;
import static com.mitarel.quketang.account.AccountTest.openMe;
import static com.mitarel.quketang.account.AccountTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.ErrorAdapter;
import com.mitarel.quketang.adapter.profile.UserNotificationAdapter;
import com.mitarel.quketang.model.Profile.Notification;
import com.mitarel.quketang.ui.FragmentPageActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.user.ProfileActivity;
import com.mitarel.quketang.ui.widget.RefreshListWidget;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.mitarel.quketang.SchoolTest;

/** The Me tab, the profile and the notifications of a signed-in user, against the stand-in. */
public class MeTabTest extends SchoolTest {

    /**
     * Set by startAs; userAtSchool reads it, so a test must call startAs before using
     * userAtSchool.
     */
    private String token;

    /** Starts the app as the given user, signed in at an earlier start. */
    private IndexTabActivity startAs(String mobile) throws Exception {
        // startSignedIn comes from SchoolTest and leaves app().token holding the signed-in user's
        // token.
        IndexTabActivity home = startSignedIn(mobile);
        token = app().token;
        openMe(home);
        return home;
    }

    private JsonObject userAtSchool() throws Exception {
        // Reads the "user" object from the school's answer to a token login, which is the school's
        // own copy of the profile.
        return AppDriver.askSchool(server, "User/loginWithToken", token).getAsJsonObject().getAsJsonObject("user");
    }

    private static Intent nextStarted(Activity from) {
        // Takes the next started intent off the shadow's queue, so each call consumes one; null
        // when nothing was started.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * First checks the logged-out Me tab and the about page, then starts again signed in and
     * checks each link's intent.
     */
    @Test
    public void theMeTabLoggedOutAndInItsLinksAndTheAboutPage() throws Exception {
        IndexTabActivity home = AppDriver.start();
        openMe(home);
        assertTrue(AppDriver.visibleTexts(home).containsAll(Arrays.asList("登录", "注册", "关于我们")));
        assertFalse(AppDriver.visibleTexts(home).contains("我的课程"));
        click(home, R.id.my_about);
        FragmentPageActivity about = follow(home, FragmentPageActivity.class);
        assertTrue(AppDriver.visibleTexts(about).containsAll(Arrays.asList("关于我们", "版本 1.2.3")));

        // A new signed-in start replaces the logged-out home screen; the drawer is opened again
        // inside startAs.
        home = startAs("13800000001");
        assertEquals("王小明", text(home, R.id.tv_nickname));
        // This account has unread notifications, so the dot is visible.
        assertTrue(home.findViewById(R.id.my_notification_dot).isShown());
        assertTrue(AppDriver.visibleTexts(home).containsAll(Arrays.asList("我的课程", "通知", "退出登录")));

        click(home, R.id.mine_mycourses_layout);
        // Each tap only records an intent; it is taken off the queue before the next tap so each
        // check sees its own screen.
        Intent courses = nextStarted(home);
        assertEquals("MyCourseTabFragment", courses.getStringExtra("fragment"));
        // The same user id 1 travels under a different extra key for each screen.
        assertEquals(1, courses.getIntExtra("course_user_id", 0));
        click(home, R.id.my_medal_layout);
        Intent medals = nextStarted(home);
        assertEquals("UserMedalFragment", medals.getStringExtra("fragment"));
        assertEquals(1, medals.getIntExtra("medal_user_id", 0));
        click(home, R.id.my_homework_layout);
        Intent works = nextStarted(home);
        assertEquals("UserWorksFragment", works.getStringExtra("fragment"));
        assertEquals(1, works.getIntExtra("work_user_id", 0));
        click(home, R.id.my_favorite_layout);
        Intent favorites = nextStarted(home);
        // Favourites open their own activity, and the id sits inside the "fragment_data" bundle
        // instead of a top-level extra.
        assertEquals("com.mitarel.quketang.ui.course.UserFavoriteTabActivity", favorites.getComponent().getClassName());
        assertEquals(1, favorites.getBundleExtra("fragment_data").getInt("favorite_user_id"));
        click(home, R.id.my_notification);
        assertEquals("MyNotificationFragment", nextStarted(home).getStringExtra("fragment"));
        click(home, R.id.edit_profile);
        Intent profile = nextStarted(home);
        assertEquals(FragmentPageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("ProfileFragment", profile.getStringExtra("fragment"));
    }

    @Test
    public void editTheProfileFieldsTheCityAndTheAvatar() throws Exception {
        IndexTabActivity home = startAs("13800000001");
        click(home, R.id.myinfo_logo);
        Intent toProfile = nextStarted(home);
        // The avatar tap only records an intent, so the profile page is built from it by hand; the
        // controller is kept for the pause and resume below.
        ActivityController<FragmentPageActivity> pageController = Robolectric.buildActivity(FragmentPageActivity.class, toProfile).setup();
        FragmentPageActivity page = pageController.get();
        assertEquals("王小明", text(page, R.id.profile_info_truename_show));
        assertEquals("上海 浦东新区", text(page, R.id.profile_info_city_show));

        // A name: empty is refused, a new one is saved.
        click(page, R.id.profile_info_truename_layout);
        ProfileActivity name = follow(page, ProfileActivity.class);
        assertEquals("王小明", text(name, R.id.profile_info_textview_edit));
        // Two spaces count as an empty name and are refused before any request.
        type(name, R.id.profile_info_textview_edit, "  ");
        click(name, R.id.profile_info_textview_button);
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(name, R.id.profile_info_textview_edit, "王大明");
        click(name, R.id.profile_info_textview_button);
        waitUntil(name::isFinishing);
        // A saved field finishes ProfileActivity with result code 200.
        assertEquals(200, Shadows.shadowOf(name).getResultCode());
        assertEquals("王大明", userAtSchool().get("truename").getAsString());
        // Cycling pause and resume lets the page redraw before its shown name is checked.
        pageController.pause().resume();
        assertEquals("王大明", text(page, R.id.profile_info_truename_show));

        // The postal address, with its email checked.
        click(page, R.id.profile_info_address_layout);
        ProfileActivity address = follow(page, ProfileActivity.class);
        assertEquals("王爸爸", text(address, R.id.profile_info_post_name));
        type(address, R.id.profile_info_post_address, "上海市徐汇区漕溪北路1号");
        // An address without "@" fails the email check before any request.
        type(address, R.id.profile_info_post_email, "wang.example.com");
        click(address, R.id.profile_info_textview_button);
        assertEquals("请输入正确格式的邮件地址", ShadowToast.getTextOfLatestToast());
        type(address, R.id.profile_info_post_email, "wang@example.com");
        click(address, R.id.profile_info_textview_button);
        waitUntil(address::isFinishing);
        // At the school the postal address is kept in varcharField2 and the email in
        // varcharField3.
        assertEquals("上海市徐汇区漕溪北路1号", userAtSchool().get("varcharField2").getAsString());
        assertEquals("wang@example.com", userAtSchool().get("varcharField3").getAsString());

        // Province, then city.
        click(page, R.id.profile_info_city_layout);
        ProfileActivity provinces = follow(page, ProfileActivity.class);
        ListView provinceList = provinces.findViewById(R.id.profile_info_city_province);
        // getView builds a fresh row for position 4, the fifth province, and the click goes to
        // that row's city_name text, not to the list.
        provinceList.getAdapter().getView(4, null, provinceList).findViewById(R.id.city_name).performClick();
        ProfileActivity cities = follow(provinces, ProfileActivity.class);
        assertEquals("选择城市", ((Toolbar) cities.findViewById(R.id.toolbar)).getTitle().toString());
        ListView cityList = cities.findViewById(R.id.profile_info_city_province);
        // Position 0 of the chosen province's city list.
        TextView guangzhou = cityList.getAdapter().getView(0, null, cityList).findViewById(R.id.city_name);
        assertEquals("广州", guangzhou.getText().toString());
        guangzhou.performClick();
        // The city is stored as province and city joined by one space; the wait is on loginUser
        // because saving is asynchronous.
        waitUntil(() -> "广东 广州".equals(app().loginUser.city));
        assertEquals("广东 广州", userAtSchool().get("city").getAsString());
        // After the city is saved, the city screen opens the profile page again.
        assertEquals("ProfileFragment", nextStarted(cities).getStringExtra("fragment"));

        // The avatar: a photo from the phone, cropped, uploaded and shown on the Me tab.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), "photo1.jpg");
        byte[] bytes = new byte[60000];
        // A fixed seed gives the same 60000 bytes on every run.
        new Random(1).nextBytes(bytes);
        Files.write(photo.toPath(), bytes);
        photo.setLastModified(System.currentTimeMillis() - 60000);
        ResolveInfo crop = new ResolveInfo();
        crop.activityInfo = new ActivityInfo();
        crop.activityInfo.packageName = "com.example.gallery";
        crop.activityInfo.name = "com.example.gallery.CropActivity";
        Shadows.shadowOf(page.getPackageManager())
                .addResolveInfoForIntent(new Intent("com.android.camera.action.CROP").setType("image/*"), crop);

        click(page, R.id.profile_info_head_layout);
        ProfileActivity photos = follow(page, ProfileActivity.class);
        GridView grid = photos.findViewById(R.id.profile_info_head_photo);
        // The grid holds two cells, and the file written above is at position 1.
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.head_photo_img).performClick();
        ShadowActivity.IntentForResult cropping = Shadows.shadowOf(photos).getNextStartedActivityForResult();
        // The crop request carries CROP_PHOTO as its request code and the chosen file as its data
        // Uri.
        assertEquals(ProfileActivity.CROP_PHOTO, cropping.requestCode);
        assertEquals(Uri.fromFile(photo), cropping.intent.getData());
        // a crop that hands back no picture uploads nothing
        Shadows.shadowOf(photos).receiveResult(cropping.intent, Activity.RESULT_OK, new Intent());
        assertFalse(photos.isFinishing());
        // A 200 by 200 bitmap in the "data" extra is what the crop result hands back.
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Shadows.shadowOf(photos).receiveResult(cropping.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitUntil(photos::isFinishing);
        // The avatar URL the app keeps must equal the one the school stored.
        String avatar = app().loginUser.mediumAvatar;
        assertEquals(avatar, userAtSchool().get("mediumAvatar").getAsString());
        // Downloads the avatar from its URL with java.net.http to compare bytes.
        byte[] uploaded = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(avatar)).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        // The upload must equal the portrait file the app wrote under getSDPath.
        assertArrayEquals(Files.readAllBytes(new File(photos.getSDPath() + "MitaRelMitaRel_Portrait.jpg").toPath()), uploaded);
        // Both the Me tab and the profile page show the cropped bitmap itself.
        assertEquals(cropped, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.myinfo_logo)).getDrawable()).getBitmap());
        assertEquals(cropped, ((BitmapDrawable) ((ImageView) page.findViewById(R.id.profile_info_head_show)).getDrawable()).getBitmap());

        // With the school out of reach, each save puts its busy dialog away again.
        server.stop();
        for (int field : new int[] {R.id.profile_info_truename_layout, R.id.profile_info_address_layout}) {
            click(page, field);
            ProfileActivity offline = follow(page, ProfileActivity.class);
            click(offline, R.id.profile_info_textview_button);
            // A failed save enables the button again, and its busy dialog must be closed by then.
            waitUntil(() -> offline.findViewById(R.id.profile_info_textview_button).isEnabled());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        click(page, R.id.profile_info_head_layout);
        ProfileActivity offline = follow(page, ProfileActivity.class);
        // Delivers a crop result directly to the new screen, without the photo grid or a crop
        // request.
        Shadows.shadowOf(offline).receiveResult(cropping.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A failed upload leaves the photo screen open.
        assertFalse(offline.isFinishing());
    }

    /** Drags the list up from its bottom, past the pull distance: loads the next page. */
    private static void pullUp(RefreshListWidget widget) {
        ListView list = widget.getRefreshableView();
        // Jumps to the last row first, as the drag starts from the bottom of the list; settle then
        // lets the list lay out.
        list.setSelection(list.getCount() - 1);
        AppDriver.settle(200);
        long t = SystemClock.uptimeMillis();
        // The finger starts centred and at 90% of the widget's height.
        float x = widget.getWidth() / 2f, y = widget.getHeight() * 0.9f;
        // Down, a 20-pixel move, then 250 pixels up, then lift there; with a height of 1000 the y
        // values are 900, 880, 650 and 650.
        float[] ys = {y, y - 20, y - 250, y - 250};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Each event is 50 ms after the previous one with the same down time; recycle returns
            // it to the pool after dispatch.
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], x, ys[i], 0);
            widget.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void notificationsLoadByPageRetryAfterAFailureAndAreMarkedRead() throws Exception {
        // This account has unread notifications, so the dot shows before the list is opened.
        IndexTabActivity home = startAs("13800000003");
        assertTrue(home.findViewById(R.id.my_notification_dot).isShown());

        String schoolHost = app().schoolHost;
        // A path the school does not serve, so the first load fails while the server itself stays
        // up.
        app().schoolHost = server.address() + "/gone/";
        click(home, R.id.my_notification);
        FragmentPageActivity page = follow(home, FragmentPageActivity.class);
        RefreshListWidget list = page.findViewById(R.id.my_notification_list);
        // On failure the list gets an ErrorAdapter whose single row offers a retry.
        waitUntil(() -> list.getAdapter() instanceof ErrorAdapter);
        assertEquals("加载失败，请点击重试", list.getAdapter().getItem(0));
        app().schoolHost = schoolHost;
        ListView rows = list.getRefreshableView();
        // Tapping the error row retries, now with the real host restored.
        list.getAdapter().getView(0, null, rows).performClick();
        // The first page holds 10 notifications.
        waitUntil(() -> list.getAdapter() instanceof UserNotificationAdapter && list.getAdapter().getCount() == 10);
        assertEquals("你的作品获得了一个赞。", ((Notification) list.getAdapter().getItem(0)).message);
        // Opening the list marks all as read: the count becomes the string "0" and the dot hides.
        assertEquals("0", app().loginUser.newNotificationNum);
        assertFalse(home.findViewById(R.id.my_notification_dot).isShown());

        pullUp(list);
        // The pull loads the second page, which adds one row: 11 in all.
        waitUntil(() -> list.getAdapter().getCount() == 11);
        assertEquals("欢迎加入晨曦书苑！", ((Notification) list.getAdapter().getItem(10)).message);
        // The school's count is reset too, not only the app's copy.
        assertEquals("0", AppDriver.askSchool(server, "User/getUserNum", token).getAsJsonObject().get("newNotificationNum").getAsString());
    }
}
