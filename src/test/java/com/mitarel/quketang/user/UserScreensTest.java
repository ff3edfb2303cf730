/*
 * Robolectric tests for the screens reached from a user's page and for the signed-in user's own
 * screens, run against the inherited server. Most tests open a UserPageActivity through userPage
 * and then follow a link with open or launch a screen by plugin name with byName. They locate
 * lists with find and grid, wait until count reports the expected size, and compare titles and the
 * intents that tap and assertOpens inspect. Started activities come from Robolectric's shadow
 * queue, so each getNextStartedActivity call consumes one intent. The last two tests bind adapters
 * directly to check that a reused row keeps no image or text from the item shown before.
 */
package com.mitarel.quketang.user;

import static com.mitarel.quketang.AppDriver.app;
import static com.mitarel.quketang.AppDriver.follow;
import static com.mitarel.quketang.AppDriver.visibleTexts;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.reflect.TypeToken;
import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.ListBaseAdapter;
import com.mitarel.quketang.adapter.Course.CourseGridAdapter;
import com.mitarel.quketang.adapter.Course.MyCourseAdapter;
import com.mitarel.quketang.adapter.Course.UserCourseAdapter;
import com.mitarel.quketang.adapter.Homework.FoundWorkistAdapter;
import com.mitarel.quketang.adapter.Homework.HomeworkGridAdapter;
import com.mitarel.quketang.adapter.Homework.MyFavoriteWorksAdapter;
import com.mitarel.quketang.model.Author;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.model.homework.Homework;
import com.mitarel.quketang.model.homework.HomeworkResult;
import com.mitarel.quketang.ui.FragmentPageActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.course.MyFavoriteTabActivity;
import com.mitarel.quketang.ui.course.UserFavoriteTabActivity;
import com.mitarel.quketang.ui.fragment.MyFavoriteCourseFragment;
import com.mitarel.quketang.ui.fragment.MyFavoriteWorksFragment;
import com.mitarel.quketang.ui.fragment.UserFavoriteCourseFragment;
import com.mitarel.quketang.ui.fragment.UserFavoriteWorksFragment;
import com.mitarel.quketang.ui.fragment.UserLiveCourseFragment;
import com.mitarel.quketang.ui.fragment.UserOpenCourseFragment;
import com.mitarel.quketang.ui.user.UserPageActivity;
import com.mitarel.quketang.ui.widget.RefreshGridViewWidget;
import com.mitarel.quketang.view.dialog.MyMedalDialog;
import com.mitarel.quketang.view.dialog.UserMedalDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import com.mitarel.quketang.SchoolTest;

/** A user's courses, medals, works, favourites and page, and the screens only a name opens. */
public class UserScreensTest extends SchoolTest {

    /** A user's page, opened as a work's author link opens it. */
    private UserPageActivity userPage(Activity from, int id, String name) {
        // The Author carries the id and name, plus an avatar path on the test server built from
        // the id: id 2 gives /files/avatar-2.png.
        Author author = new Author();
        author.id = id;
        author.name = name;
        author.avatar = server.address() + "/files/avatar-" + id + ".png";
        app().mEngine.runNormalPlugin("UserPageActivity", from,
                intent -> intent.putExtra(UserPageActivity.USER_DATA, author));
        // The engine only starts the activity, and follow returns the screen it started from the
        // given activity.
        return follow(from, UserPageActivity.class);
    }

    private static <T extends Activity> T open(Activity from, int link, Class<T> screen) {
        from.findViewById(link).performClick();
        return follow(from, screen);
    }

    /** The screen that the engine opens under the name, with the extras the test puts. */
    private static <T extends Activity> T byName(Activity from, String name, Class<T> screen, Bundle extras) {
        // The extras go unchanged to the engine, and the plugin name alone picks the screen. The
        // caller passes the class it expects back.
        app().mEngine.runNormalPluginWithBundle(name, from, extras);
        return follow(from, screen);
    }

    private static Bundle fragment(String name) {
        Bundle extras = new Bundle();
        // FragmentPageActivity reads this "fragment" extra to choose its content, for example
        // "MyCourseFragment".
        extras.putString("fragment", name);
        return extras;
    }

    /**
     * Searches depth first: each fragment is tested itself before the child fragments of those
     * that are added. The first match in that order is returned, or null if no fragment at any
     * depth matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Waits until the fragment exists and also has a view, because callers read getView or
        // getListView right away. A fragment that is attached but not yet created has no view.
        waitUntil(() -> find(activity.getSupportFragmentManager(), type) != null
                && find(activity.getSupportFragmentManager(), type).getView() != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    private static int count(AdapterView<?> list) {
        // Gives -1 while no adapter is set, so a wait for any count of zero or more can't pass
        // before the list is filled.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    private static AdapterView<?> grid(View root, int id) {
        // The id must name a RefreshGridViewWidget, and the inner grid is the AdapterView that
        // holds the adapter.
        return ((RefreshGridViewWidget) root.findViewById(id)).getRefreshableView();
    }

    private static List<String> titles(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Every item is taken as a Course or else cast to Homework, so a list of any other
            // type throws ClassCastException.
            out.add(item instanceof Course ? ((Course) item).title : ((Homework) item).title);
        }
        return out;
    }

    /** Taps the item and answers the screen it started. */
    private static Intent tap(Activity activity, AdapterView<?> list, int position) {
        // getChildAt takes an index among the visible children, which equals the adapter position
        // only while the list starts at position 0. The position is also passed as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        // Returns null when the click started nothing. assertOpens reports that case with its own
        // message.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, String screen, String key, int id) {
        assertNotNull("nothing was opened", intent);
        // screen is the part after the ui package: "course.CoursePaperActivity" expects
        // com.mitarel.quketang.ui.course.CoursePaperActivity.
        assertEquals("com.mitarel.quketang.ui." + screen, intent.getComponent().getClassName());
        // A missing extra reads as -1, so it fails against any real id.
        assertEquals(id, intent.getIntExtra(key, -1));
    }

    /** A finger drawn down the view from its top, far enough to refresh. */
    private static void pullDown(View view) {
        // All events share one down time, and each event time grows with y, so time never runs
        // backwards across the gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        // Eight moves at y 60, 110 and so on up to 410, each 50 pixels on. The finger travels 400
        // pixels in total from the down point at y 10.
        for (int y = 60; y <= 410; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 410, 0));
    }

    @Test
    public void aUsersCoursesShowInTheLiveAndOpenTabsAndOpenTheCourse() {
        UserPageActivity page = userPage(AppDriver.start(), 1, "小明");
        FragmentPageActivity courses = open(page, R.id.user_page_courses_layout, FragmentPageActivity.class);
        assertEquals("小明的课程", courses.mToolbar.getTitle().toString());
        AdapterView<?> live = find(courses, UserLiveCourseFragment.class).getListView();
        AdapterView<?> open = find(courses, UserOpenCourseFragment.class).getListView();
        // Both tabs load separately, so the test waits until the live tab holds 2 courses and the
        // open tab holds 1 before reading either.
        waitUntil(() -> count(live) == 2 && count(open) == 1);
        assertEquals(List.of("行书进阶班", "楷书基础班（春季）"), titles(live));
        assertEquals(List.of("公开课：执笔与坐姿"), titles(open));
        assertTrue(visibleTexts(courses).containsAll(List.of("直播课程", "公开课", "行书进阶班")));

        // The first live course has id 2 and the only open course has id 13. These match the
        // titles asserted above in the same order.
        assertOpens(tap(courses, live, 0), "course.CoursePaperActivity", "courseId", 2);
        assertOpens(tap(courses, open, 0), "course.CoursePaperActivity", "courseId", 13);
    }

    @Test
    public void aUsersMedalsShowTheirCountsAndOpenTheDialogTheCourseAndTheWork() {
        UserPageActivity page = userPage(AppDriver.start(), 1, "小明");
        FragmentPageActivity medals = open(page, R.id.user_page_medals_layout, FragmentPageActivity.class);
        LinearLayout rows = medals.findViewById(R.id.user_medal_loop_layout);
        // The test waits for all five rows before reading any of them.
        waitUntil(() -> rows.getChildCount() == 5);
        assertEquals("1枚", ((TextView) medals.findViewById(R.id.user_medal_task_num_text)).getText().toString());
        assertEquals("1枚", ((TextView) medals.findViewById(R.id.user_medal_super_num_text)).getText().toString());
        assertEquals("2枚", ((TextView) medals.findViewById(R.id.user_medal_challenge_num_text)).getText().toString());
        assertEquals("小明", ((TextView) medals.findViewById(R.id.user_medal_name_text)).getText().toString());

        View normal = null, course = null, challenge = null;
        // Each row is sorted by its action text into the course row, the work row, or a plain
        // medal row. A later row of the same kind replaces an earlier one. A kind missing from the
        // first four rows leaves its variable null, and the click on it then throws.
        for (int i = 0; i < 4; i++) {
            View row = rows.getChildAt(i);
            String type = ((TextView) row.findViewById(R.id.user_medal_detail_type_text)).getText().toString();
            if (type.equals("查看课程")) {
                course = row;
            } else if (type.equals("查看作品")) {
                challenge = row;
            } else {
                normal = row;
            }
        }
        normal.findViewById(R.id.user_medal_icon_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserMedalDialog && dialog.isShowing());
        assertEquals("新生勋章", ((TextView) dialog.findViewById(R.id.my_medal_detail_popup_name_text)).getText().toString());
        assertEquals("加入晨曦书苑", ((TextView) dialog.findViewById(R.id.my_medal_detail_popup_explain_text)).getText().toString());
        dialog.findViewById(R.id.my_medal_detail_popup_close_image).performClick();
        assertFalse(dialog.isShowing());

        course.findViewById(R.id.user_medal_detail_layout).performClick();
        assertOpens(Shadows.shadowOf(medals).getNextStartedActivity(), "course.CoursePaperActivity", "courseId", 13);

        challenge.findViewById(R.id.user_medal_detail_layout).performClick();
        // This start arrives later, so peek, which leaves the intent queued, is polled first, and
        // get then consumes it.
        waitUntil(() -> Shadows.shadowOf(medals).peekNextStartedActivity() != null);
        Intent workPage = Shadows.shadowOf(medals).getNextStartedActivity();
        assertEquals("com.mitarel.quketang.ui.work.WorkPageActivity", workPage.getComponent().getClassName());
        int work = workPage.getIntExtra("homeworkId", 0);
        // Which work row wins depends on row order, so either work is accepted as long as its
        // title matches its id. Any other id is compared with "?" and fails.
        assertEquals(work == 2 ? "第一课 横与竖_小明" : work == 4 ? "执笔与坐姿_小明" : "?", workPage.getStringExtra("title"));

        medals.findViewById(R.id.bottom_bar_share).performClick();
        String shared = Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
        assertTrue(shared, shared.contains("小明同学在星光课堂学习在线课程获得的勋章"));
        // The medal share link ends with the user's id, here /user/1/medal.
        assertTrue(shared, shared.endsWith(server.address() + "/user/1/medal"));
    }

    @Test
    public void aUsersWorksShowAndOpenAndAPullDownLoadsThemAfresh() {
        UserPageActivity page = userPage(AppDriver.start(), 1, "小明");
        FragmentPageActivity works = open(page, R.id.user_page_works_layout, FragmentPageActivity.class);
        AdapterView<?> grid = grid(works.getWindow().getDecorView(), R.id.user_works_gridview);
        waitUntil(() -> count(grid) == 3);
        assertEquals(List.of("第二课 撇与捺_小明", "执笔与坐姿_小明", "第一课 横与竖_小明"), titles(grid));
        assertTrue(visibleTexts(works).contains("第二课 撇与捺_小明"));

        pullDown(works.findViewById(R.id.user_works_gridview));
        AppDriver.settle(1000);
        // The count stays at 3 after the pull-down, so a reload that added the items a second time
        // would fail here.
        assertEquals(3, count(grid));

        // Position 1 is the second title in the list above, whose work id is 4.
        assertOpens(tap(works, grid, 1), "work.WorkPageActivity", "homeworkId", 4);
    }

    @Test
    public void aUsersFavouritesShowWhatTheUserMarkedInTwoTabs() throws Exception {
        IndexTabActivity home = startSignedIn("13800000001");
        // Marks course 5 as a favourite through the school API with the signed-in token before the
        // page opens. That is why the course at position 0 opens id 5 further down.
        AppDriver.askSchool(server, "Course/favoriteCourse", app().token, "courseId", "5");
        UserFavoriteTabActivity favorites = open(userPage(home, 1, "小明"), R.id.user_page_favorite_layout,
                UserFavoriteTabActivity.class);
        assertEquals("小明的收藏", favorites.mToolbar.getTitle().toString());
        // Both tabs use the same grid id, so each grid is looked up in its own fragment's view. A
        // lookup across the whole activity would return the same grid twice.
        AdapterView<?> courses = grid(find(favorites, UserFavoriteCourseFragment.class).getView(), R.id.favorite_gridview);
        AdapterView<?> works = grid(find(favorites, UserFavoriteWorksFragment.class).getView(), R.id.favorite_gridview);
        waitUntil(() -> count(courses) == 3 && count(works) == 1);
        assertEquals(List.of("硬笔书法提高班", "公开课：笔墨纸砚的故事", "隶书入门班"), titles(courses));
        assertEquals(List.of("第一课 横与竖_小红"), titles(works));
        assertTrue(visibleTexts(favorites).containsAll(List.of("收藏的课程", "收藏的作品", "硬笔书法提高班")));

        assertOpens(tap(favorites, courses, 0), "course.CoursePaperActivity", "courseId", 5);
        assertOpens(tap(favorites, works, 0), "work.WorkPageActivity", "homeworkId", 1);
    }

    @Test
    public void anotherUsersPageLinksToThatUsersScreens() {
        UserPageActivity page = userPage(AppDriver.start(), 2, "小红");
        assertEquals("小红的主页", page.mToolbar.getTitle().toString());
        assertTrue(visibleTexts(page).contains("小红"));

        // For another user only the started intents are checked. The user's id goes in a flat
        // extra for courses and medals but sits inside the fragment_data bundle for favourites.
        page.findViewById(R.id.user_page_courses_layout).performClick();
        Intent courses = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("MyCourseTabFragment", courses.getStringExtra("fragment"));
        assertEquals(2, courses.getIntExtra("course_user_id", 0));
        page.findViewById(R.id.user_page_medals_layout).performClick();
        Intent medals = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(2, medals.getIntExtra("medal_user_id", 0));
        assertEquals("小红", medals.getStringExtra("medal_user_name"));
        page.findViewById(R.id.user_page_favorite_layout).performClick();
        Intent favorites = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(2, favorites.getBundleExtra("fragment_data").getInt("favorite_user_id"));

        FragmentPageActivity works = open(page, R.id.user_page_works_layout, FragmentPageActivity.class);
        AdapterView<?> grid = grid(works.getWindow().getDecorView(), R.id.user_works_gridview);
        waitUntil(() -> count(grid) == 1);
        assertEquals(List.of("第一课 横与竖_小红"), titles(grid));
        assertEquals("小红的作品", works.mToolbar.getTitle().toString());
    }

    @Test
    public void aUserWithNothingSeesTheEmptyTexts() {
        UserPageActivity page = userPage(AppDriver.start(), 3, "宇宇");
        FragmentPageActivity works = open(page, R.id.user_page_works_layout, FragmentPageActivity.class);
        // User 3 has no data, so each screen must show its empty-state text. The test waits for
        // each text because every list loads separately.
        waitUntil(() -> visibleTexts(works).contains("您尚未提交任何作品"));
        FragmentPageActivity courses = open(page, R.id.user_page_courses_layout, FragmentPageActivity.class);
        waitUntil(() -> visibleTexts(courses).contains("暂无课程"));
        UserFavoriteTabActivity favorites = open(page, R.id.user_page_favorite_layout, UserFavoriteTabActivity.class);
        waitUntil(() -> visibleTexts(favorites).contains("您尚未收藏任何课程"));
    }

    @Test
    public void theMyScreensOpenedByNameShowTheLoggedInUsersData() throws Exception {
        IndexTabActivity home = startSignedIn("13800000001");

        FragmentPageActivity courses = byName(home, "FragmentPageActivity", FragmentPageActivity.class, fragment("MyCourseFragment"));
        AdapterView<?> courseGrid = grid(courses.getWindow().getDecorView(), R.id.mycourse_gridview);
        waitUntil(() -> count(courseGrid) == 3);
        assertEquals(List.of("公开课：执笔与坐姿", "行书进阶班", "楷书基础班（春季）"), titles(courseGrid));
        // In the signed-in user's course grid, position 1 is the second title listed above, which
        // has id 2.
        assertOpens(tap(courses, courseGrid, 1), "course.CoursePaperActivity", "courseId", 2);

        FragmentPageActivity works = byName(home, "FragmentPageActivity", FragmentPageActivity.class, fragment("MyWorksFragment"));
        AdapterView<?> workGrid = grid(works.getWindow().getDecorView(), R.id.myworks_gridview);
        waitUntil(() -> count(workGrid) == 3);
        assertTrue(visibleTexts(works).containsAll(List.of("我的作品", "执笔与坐姿_小明")));

        FragmentPageActivity medals = byName(home, "FragmentPageActivity", FragmentPageActivity.class, fragment("MyMedalFragment"));
        LinearLayout rows = medals.findViewById(R.id.my_medal_loop_layout);
        // The signed-in user's medal screen builds 4 rows.
        waitUntil(() -> rows.getChildCount() == 4);
        assertEquals("2枚", ((TextView) medals.findViewById(R.id.my_medal_challenge_num_text)).getText().toString());
        assertEquals("1枚", ((TextView) medals.findViewById(R.id.my_medal_super_num_text)).getText().toString());
        // Clicks the icon of each row whose name matches. The dialog checked next is the newest
        // one shown, so it comes from that click.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.my_medal_detail_text)).getText().toString().equals("新生勋章")) {
                rows.getChildAt(i).findViewById(R.id.my_medal_icon_image).performClick();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyMedalDialog && dialog.isShowing());
        assertEquals("新生勋章", ((TextView) dialog.findViewById(R.id.my_medal_detail_popup_name_text)).getText().toString());

        Bundle extras = new Bundle();
        extras.putString("title", "我的收藏");
        // lists and titles are parallel arrays, one tab name and one tab label per index. An empty
        // fragment_data bundle is also supplied.
        extras.putStringArray("lists", new String[] {"MyFavoriteCourseFragment", "MyFavoriteWorksFragment"});
        extras.putStringArray("titles", new String[] {"收藏的课程", "收藏的作品"});
        extras.putBundle("fragment_data", new Bundle());
        MyFavoriteTabActivity favorites = byName(home, "MyFavoriteTabActivity", MyFavoriteTabActivity.class, extras);
        // As with the other user's favourites, both tabs share the grid id, so each grid is found
        // in its own fragment's view.
        AdapterView<?> favCourses = grid(find(favorites, MyFavoriteCourseFragment.class).getView(), R.id.favorite_gridview);
        AdapterView<?> favWorks = grid(find(favorites, MyFavoriteWorksFragment.class).getView(), R.id.favorite_gridview);
        waitUntil(() -> count(favCourses) == 2 && count(favWorks) == 1);
        assertEquals(List.of("公开课：笔墨纸砚的故事", "隶书入门班"), titles(favCourses));
        assertTrue(visibleTexts(favorites).containsAll(List.of("我的收藏", "收藏的课程", "公开课：笔墨纸砚的故事")));
    }

    /** Binds row 0 to a recycled view whose image shows a cover, then row 1 to it; row 1 has no image. */
    private static <T> void recycle(ListBaseAdapter<T> adapter, ArrayList<T> items, int image, ViewGroup parent) {
        adapter.addItems(items);
        // The image is set directly after binding row 0, so the check doesn't depend on loading
        // the cover from its address. Binding row 1, whose cover is empty, into the same view must
        // then clear it.
        View row = adapter.getView(0, null, parent);
        ((ImageView) row.findViewById(image)).setImageBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        adapter.getView(1, row, parent);
        assertNull(((ImageView) row.findViewById(image)).getDrawable());
    }

    @Test
    public void aRecycledRowShowsNoCoverIconAgeOrAvatarOfTheRowBefore() throws Exception {
        IndexTabActivity home = AppDriver.start();
        String cover = "http://127.0.0.1:9/cover.png";
        // Gson's fromJson parses leniently, which accepts these single quotes and bare names.
        // Course A has a cover and free set; course B has an empty cover and no free field.
        ArrayList<Course> courses = app().gson.fromJson("[{title:'A',type:'toBusiness',free:1,coverImg:'" + cover
                + "'},{title:'B',type:'toBusiness',coverImg:''}]", new TypeToken<ArrayList<Course>>() {}.getType());
        // Work A has all three cover sizes plus an author with age and avatar. Work B has empty
        // covers and an author with only a name.
        ArrayList<Homework> works = app().gson.fromJson("[{title:'A',coverImg:{small:'" + cover + "',middle:'" + cover
                + "',large:'" + cover + "'},author:{name:'小红',age:'12岁',avatar:'" + cover
                + "'}},{title:'B',coverImg:{small:'',middle:'',large:''},author:{name:'小明'}}]",
                new TypeToken<ArrayList<Homework>>() {}.getType());
        ViewGroup parent = new LinearLayout(home);
        recycle(new MyCourseAdapter(home, R.layout.my_course_list_item), courses, R.id.course_cover, parent);
        recycle(new UserCourseAdapter(home, R.layout.user_course_list_item), courses, R.id.course_cover, parent);
        recycle(new MyFavoriteWorksAdapter(home, R.layout.homework_grid_item), works, R.id.work_list_pic, parent);
        recycle(new FoundWorkistAdapter(home, R.layout.horizontal_course_item), works, R.id.course_pic, parent);

        CourseGridAdapter grid = new CourseGridAdapter(home, home, R.layout.course_list_item);
        grid.addItems(courses);
        // Binds one holder first to course A and then to course B. The date view's left compound
        // drawable must be gone after B is bound.
        CourseGridAdapter.ViewHolder course = grid.createViewHolder(parent, grid.getItemViewType(0));
        grid.bindViewHolder(course, 0);
        grid.bindViewHolder(course, 1);
        assertNull(course.mCourseDate.getCompoundDrawables()[0]);

        // With no author, the grid adapter must show the no-author text and an empty age.
        works.get(1).author = null;
        HomeworkGridAdapter square = new HomeworkGridAdapter(home, R.layout.homework_grid_item);
        square.addItems(works);
        HomeworkGridAdapter.ViewHolder work = square.createViewHolder(parent, square.getItemViewType(0));
        square.bindViewHolder(work, 0);
        // Setting an avatar after binding row 0 makes any image left over from that row visible to
        // the null check.
        work.mAuthorPic.setImageBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        square.bindViewHolder(work, 1);
        assertEquals("暂无作者", work.mAuthorName.getText().toString());
        assertEquals("", work.mAge.getText().toString());
        assertNull(work.mAuthorPic.getDrawable());
    }

    @Test
    public void theFoundWorksAdapterShowsEachWorkWithItsAuthor() throws Exception {
        IndexTabActivity home = AppDriver.start();
        // Fetches the homework list without a token and parses the raw reply into HomeworkResult.
        HomeworkResult result = app().gson.fromJson(AppDriver.askSchool(server, "Homework/getHomeworkList", null),
                HomeworkResult.class);
        FoundWorkistAdapter adapter = new FoundWorkistAdapter(home, R.layout.horizontal_course_item);
        adapter.addItems(result.homework);
        ViewGroup parent = new LinearLayout(home);
        View row = adapter.getView(0, null, parent);
        assertEquals(result.homework.get(0).title, ((TextView) row.findViewById(R.id.course_title)).getText().toString());
        // The second getView reuses the row built above, so the author nickname is checked on a
        // rebound view.
        assertEquals(result.homework.get(0).author.nickname,
                ((TextView) adapter.getView(0, row, parent).findViewById(R.id.course_teacher)).getText().toString());
    }
}
