/*
 * Runs the app from its launcher against the school server that SchoolTest starts fresh for each
 * test, and checks what a user meets: home courses and the drawer's tabs, data kept across rebuilt
 * screens and fragment views, the double-back exit, paged course loading, the update prompt, the
 * start-up check of a stored token, and the engine that opens screens and fragments by name.
 * Asynchronous loads are awaited by polling on the main looper.
 */
package com.mitarel.quketang;

import static com.mitarel.quketang.AppDriver.app;
import static com.mitarel.quketang.AppDriver.visibleTexts;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.Fragment;

import com.mitarel.quketang.adapter.Course.CourseGridAdapter;
import com.mitarel.quketang.ui.FragmentPageActivity;
import com.mitarel.quketang.ui.StartActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.fragment.LeftMenuFragment;
import com.mitarel.quketang.ui.fragment.course.IndexTabFragment;
import com.mitarel.quketang.ui.fragment.course.PremiumCourseFragment;
import com.mitarel.quketang.ui.widget.QuGridView;
import com.mitarel.quketang.view.dialog.PopupDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends SchoolTest {

    /**
     * Returns -1 until the grid holds a CourseGridAdapter, so a wait keeps polling while data
     * loads instead of failing on a null adapter or a cast.
     */
    private static int count(QuGridView grid) {
        return grid.getAdapter() instanceof CourseGridAdapter ? grid.getAdapter().getItemCount() : -1;
    }

    @Test
    public void startOpensHomeWithTheSchoolsCoursesAndTheDrawer() {
        IndexTabActivity home = AppDriver.start();
        QuGridView premium = home.findViewById(R.id.premium_course_list);
        QuGridView open = home.findViewById(R.id.open_course_list);
        // The server's first pages hold 10 premium and 4 open courses, and the wait polls until
        // both grids show them.
        waitUntil(() -> count(premium) == 10 && count(open) == 4);
        assertTrue(visibleTexts(home).contains("楷书基础班（春季）"));
        // a recycled row that goes to a course without a summary shows none
        CourseGridAdapter adapter = (CourseGridAdapter) open.getAdapter();
        // Binding row 0 first fills the summary text, so the empty text after binding row 1 shows
        // that the adapter clears it instead of keeping the old one.
        CourseGridAdapter.ViewHolder row = adapter.createViewHolder(open, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("", row.courseSummary.getText().toString());

        LeftMenuFragment menu = (LeftMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.id_left_menu_container);
        ListView items = menu.getListView();
        // The drawer lists four entries, in the order of the tab tags below.
        assertEquals(4, items.getAdapter().getCount());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("IndexTabFragment") instanceof IndexTabFragment);
        String[] tabs = {"IndexTabFragment", "HomeworkFragment", "MicroVideoFragment", "MineFragment"};
        // Clicking from the last entry to the first makes each switch hide a tab that was just
        // shown. After each click only the matching tag may be visible, and the assertion message
        // names the tab that failed.
        for (int i = 3; i >= 0; i--) {
            items.performItemClick(null, i, i);
            // settle lets the fragment transaction commit before visibility is read.
            AppDriver.settle(100);
            for (String tab : tabs) {
                Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tab);
                assertEquals(tab, tab.equals(tabs[i]), fragment != null && fragment.isVisible());
            }
        }
    }

    @Test
    public void aRebuiltHomeScreenAndCoursesPageShowTheirDataAgain() {
        // The home screen is built from StartActivity's started intent through a controller, which
        // keeps recreate available; AppDriver.start returns only the activity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ActivityController<IndexTabActivity> home = Robolectric.buildActivity(IndexTabActivity.class,
                Shadows.shadowOf(start).getNextStartedActivity()).setup();
        waitUntil(() -> count(home.get().findViewById(R.id.premium_course_list)) == 10);
        ((LeftMenuFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.id_left_menu_container))
                .getListView().performItemClick(null, 3, 3);
        // Entry 3 switches to the MineFragment tab before the rebuild, so the check below sees
        // whether the home tab comes back in front.
        AppDriver.settle(100);
        // recreate goes through saved state, and the grids must load again in the new instance.
        home.recreate();
        waitUntil(() -> count(home.get().findViewById(R.id.premium_course_list)) == 10
                && count(home.get().findViewById(R.id.open_course_list)) == 4);
        // the home tab again, with the tab shown before hidden behind it
        assertFalse(home.get().getSupportFragmentManager().findFragmentByTag("MineFragment").isVisible());
        // its view rebuilt, the home tab shows its pages again
        Fragment index = home.get().getSupportFragmentManager().findFragmentByTag("IndexTabFragment");
        // Detaching and attaching destroys and rebuilds only the fragment's view, so its child
        // pages must reload their data into the fresh views.
        home.get().getSupportFragmentManager().beginTransaction().detach(index).commitNow();
        home.get().getSupportFragmentManager().beginTransaction().attach(index).commitNow();
        waitUntil(() -> count(index.getView().findViewById(R.id.premium_course_list)) == 10);

        // 小红's courses, as her page opens them
        Bundle extras = new Bundle();
        extras.putString("fragment", "MyCourseTabFragment");
        extras.putString("title", "小红的课程");
        extras.putInt("course_user_id", 2);
        // Opens the page by screen name through the engine, with the fragment name, title and user
        // id as extras, then builds an activity from the intent it started.
        app().mEngine.runNormalPluginWithBundle("FragmentPageActivity", home.get(), extras);
        ActivityController<FragmentPageActivity> page = Robolectric.buildActivity(FragmentPageActivity.class,
                Shadows.shadowOf(home.get()).getNextStartedActivity()).setup();
        // both pages loaded: her live course and her open course
        waitUntil(() -> visibleTexts(page.get()).containsAll(List.of("楷书基础班（春季）", "公开课：笔墨纸砚的故事")));
        // The texts seen after both pages load become the expected result for the recreated
        // activity and for the rebuilt fragment view.
        List<String> shown = visibleTexts(page.get());
        page.recreate();
        waitUntil(() -> visibleTexts(page.get()).equals(shown));
        // and with its view rebuilt
        Fragment tabs = page.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        page.get().getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        page.get().getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        waitUntil(() -> visibleTexts(page.get()).equals(shown));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        IndexTabActivity home = AppDriver.start();
        // The first back press only shows the prompt toast and keeps the screen open.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Clearing the toasts lets the last check show that the second press adds no new one.
        ShadowToast.reset();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second press right after the first, within the two-second window, finishes the
        // activity.
        assertTrue(home.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aCourseListLoadsMorePagesAndRefreshesToTheFirst() {
        IndexTabActivity home = AppDriver.start();
        QuGridView premium = home.findViewById(R.id.premium_course_list);
        waitUntil(() -> count(premium) == 10);
        PremiumCourseFragment fragment = null;
        // The premium page is found among IndexTabFragment's child fragments; if several match,
        // the last one wins.
        for (Fragment f : home.getSupportFragmentManager().findFragmentByTag("IndexTabFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof PremiumCourseFragment) {
                fragment = (PremiumCourseFragment) f;
            }
        }
        BGARefreshLayout layout = home.findViewById(R.id.course_refresh_layout);
        // Calls the refresh layout's callbacks directly. Loading more appends the next page, 2
        // more courses for 12 in total, and refreshing reloads only the first page, back to 10.
        fragment.onBGARefreshLayoutBeginLoadingMore(layout);
        waitUntil(() -> count(premium) == 12);
        fragment.onBGARefreshLayoutBeginRefreshing(layout);
        waitUntil(() -> count(premium) == 10);
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerVersion() {
        AppDriver.start();
        // With the server's default version nothing is newer, so no dialog has appeared after 1.5
        // s.
        AppDriver.settle(1500);
        assertNull(ShadowDialog.getLatestDialog());

        // Publishes version 14 as newer. The "##" in the notes must turn into a line break in the
        // dialog message.
        server.setLatestVersion(14, "更快##更稳", "http://127.0.0.1:" + server.port() + "/files/app.apk");
        IndexTabActivity home = AppDriver.start();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PopupDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("更快\n更稳", ((TextView) dialog.findViewById(R.id.popup_message)).getText().toString());
        // OK must start a view intent for the download URL and close the dialog.
        dialog.findViewById(R.id.popup_ok_btn).performClick();
        Intent download = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/files/app.apk"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStoredTokenIsCheckedAtStartAndABadOneIsDropped() throws Exception {
        // Stores a real token from the server the way the app keeps it after a log in, so start
        // must fetch the user it belongs to.
        String token = AppDriver.loginAtSchool(server, "13800000001", "123456");
        app().getSharedPreferences(EdusohoApp.SETTINGS, Context.MODE_PRIVATE).edit().putString("token", token).commit();
        AppDriver.start();
        waitUntil(() -> app().loginUser != null);
        assertEquals("王小明", app().loginUser.truename);

        // loginUser is cleared first, so the last assertion cannot pass on the user left from the
        // first start. The unknown token must then be dropped at start.
        app().loginUser = null;
        app().getSharedPreferences(EdusohoApp.SETTINGS, Context.MODE_PRIVATE).edit().putString("token", "no-such-token").commit();
        AppDriver.start();
        waitUntil(() -> app().token == null);
        assertNull(app().loginUser);
    }

    @Test
    public void theEngineOpensScreensAndFragmentsByName() {
        IndexTabActivity home = AppDriver.start();
        ShadowActivity shadow = Shadows.shadowOf(home);
        Bundle bundle = new Bundle();
        bundle.putString("mediaUrl", "http://127.0.0.1/live");
        // The screen name resolves to the class in the app's ui.common package, and the bundle
        // arrives as the intent's extras.
        app().mEngine.runNormalPluginWithBundle("WebViewActivity", home, bundle);
        Intent web = shadow.getNextStartedActivity();
        assertEquals("com.mitarel.quketang.ui.common.WebViewActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/live", web.getStringExtra("mediaUrl"));

        // The for-result form passes the request code through and lets the lambda add extras to
        // the intent.
        app().mEngine.runNormalPluginForResult("LoginActivity", home, 1001, intent -> intent.putExtra("from", "home"));
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(1001, forResult.requestCode);
        assertEquals("home", forResult.intent.getStringExtra("from"));
        // Clears the recorded starts so that follow reads the FragmentPageActivity intent next.
        shadow.clearNextStartedActivities();

        app().mEngine.runNormalPlugin("FragmentPageActivity", home, intent -> {
            intent.putExtra("fragment", "IndexTabFragment");
            intent.putExtra("title", "课程");
        });
        // FragmentPageActivity creates the fragment named in its intent and hands the title on in
        // that fragment's arguments.
        FragmentPageActivity page = AppDriver.follow(home, FragmentPageActivity.class);
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof IndexTabFragment);
        assertEquals("课程", shown.getArguments().getString("title"));

        // An unknown screen name starts nothing, and an unknown fragment name gives null instead
        // of throwing.
        app().mEngine.runNormalPlugin("NoSuchScreen", home, null);
        assertNull(shadow.getNextStartedActivity());
        assertNull(app().mEngine.runPluginWithFragment("NoSuchFragment", home, null));
    }
}
