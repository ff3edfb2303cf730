/*
 * Drives the review screens, and the explore and search screens opened by name, as real activities
 * under Robolectric, using the school server that SchoolTest holds. Each test starts on the home
 * screen and follows started intents with AppDriver.follow. Screens started for a result are built
 * by hand from the intent the parent recorded. Their results are handed back with receiveResult,
 * so a parent reacts only when the test delivers the result. Checks read the visible texts, and
 * where the UI cannot show an outcome, such as an edited review, they ask the server directly.
 */
package com.mitarel.quketang.course;

import static com.mitarel.quketang.AppDriver.app;
import static com.mitarel.quketang.AppDriver.visibleTexts;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Course.CourseGridAdapter;
import com.mitarel.quketang.ui.FragmentPageActivity;
import com.mitarel.quketang.ui.common.SearchActivity;
import com.mitarel.quketang.ui.course.CoursePaperActivity;
import com.mitarel.quketang.ui.course.CourseReviewActivity;
import com.mitarel.quketang.ui.course.CourseReviewsListActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.fragment.CourseFragment;
import com.mitarel.quketang.ui.widget.QuGridView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.mitarel.quketang.SchoolTest;

/** Job 7 (reviews) and job 26 (explore and search, opened by name), against the stand-in. */
public class CourseReviewTest extends SchoolTest {

    /**
     * Gives -1 while the list has no adapter yet, so a wait for a real count such as 1 cannot pass
     * before loading has set one.
     */
    private static int rows(CourseReviewsListActivity list) {
        RecyclerView view = list.findViewById(R.id.course_review_list);
        return view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    /** From the course page: the reviews list, loaded. */
    private static CourseReviewsListActivity reviews(CoursePaperActivity page, int count) {
        // Tapping the page's review entry starts the list. The wait then holds until the adapter
        // reports exactly count rows, so callers pass the number the server holds for that course.
        page.findViewById(R.id.course_review).performClick();
        CourseReviewsListActivity list = AppDriver.follow(page, CourseReviewsListActivity.class);
        waitUntil(() -> rows(list) == count);
        return list;
    }

    /**
     * Robolectric records the form's start but does not launch it, so the form is built from the
     * recorded intent. The request code the list chose is checked first. Clearing the recorded
     * starts keeps later reads of started activities from seeing this one.
     */
    private static CourseReviewActivity form(CourseReviewsListActivity list, int requestCode) {
        list.findViewById(R.id.review_submit_btn).performClick();
        ShadowActivity.IntentForResult open = Shadows.shadowOf(list).getNextStartedActivityForResult();
        assertEquals(requestCode, open.requestCode);
        Shadows.shadowOf(list).clearNextStartedActivities();
        return Robolectric.buildActivity(CourseReviewActivity.class, open.intent).setup().get();
    }

    /**
     * The form sends nothing until it has a star rating and then some text, and each refusal is a
     * toast. After the third press it finishes with result 3004, and the list, given that result,
     * reloads from one row to two.
     */
    @Test
    public void aMemberWritesAReviewThatTheListShowsAndEditsAnOldOne() throws Exception {
        IndexTabActivity home = startSignedIn("13800000001");
        CoursePaperActivity page = CoursePageTest.openCourseOne(home);
        CourseReviewsListActivity list = reviews(page, 1);
        waitUntil(() -> visibleTexts(list).contains("老师讲得很细致，孩子很喜欢。"));

        CourseReviewActivity write = form(list, 3002);
        View send = write.findViewById(R.id.review_submit_btn);
        send.performClick();
        assertEquals("请给课程打星评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) write.findViewById(R.id.course_review_rating)).setRating(4);
        send.performClick();
        assertEquals("请填写评论或建议内容", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.course_review)).setText("字帖很实用，孩子进步很快");
        send.performClick();
        waitUntil(write::isFinishing);
        assertEquals(3004, Shadows.shadowOf(write).getResultCode());
        // Without this hand-off the list never learns of the new review, and the wait for two rows
        // would not end.
        Shadows.shadowOf(list).receiveResult(write.getIntent(), 3004, Shadows.shadowOf(write).getResultIntent());
        waitUntil(() -> rows(list) == 2);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("小明", "字帖很实用，孩子进步很快")));

        // his old review of course 2 comes back into the form to be edited
        Bundle b = new Bundle();
        b.putInt("courseId", 2);
        // Course 2 is opened through the plugin engine by name, with its id in the bundle, the
        // same way JoinCourseTest.openCourse does it.
        app().mEngine.runNormalPluginWithBundle("CoursePaperActivity", home, b);
        CoursePaperActivity two = AppDriver.follow(home, CoursePaperActivity.class);
        waitUntil(() -> visibleTexts(two).contains("行书进阶班"));
        assertEquals("已截止报名", ((TextView) two.findViewById(R.id.course_pay_btn)).getText().toString());
        // For this course the list opens the form with request code 3003 instead of 3002. The form
        // then loads the member's earlier review, with its text and its 4-star rating.
        CourseReviewActivity edit = form(reviews(two, 1), 3003);
        EditText content = edit.findViewById(R.id.course_review);
        waitUntil(() -> "行书有难度，但很有收获。".equals(content.getText().toString()));
        assertEquals(4f, ((RatingBar) edit.findViewById(R.id.course_review_rating)).getRating(), 0.01);
        content.setText("行书有难度，坚持下来收获很大。");
        edit.findViewById(R.id.review_submit_btn).performClick();
        waitUntil(edit::isFinishing);
        // The edit is checked against the server, because the form only finishes. Review 2 must
        // now hold the new text.
        JsonObject old = AppDriver.askSchool(server, "Course/getReview", null, "reviewId", "2").getAsJsonObject();
        assertEquals("行书有难度，坚持下来收获很大。", old.getAsJsonObject("data").get("content").getAsString());
    }

    /**
     * A guest who taps submit is sent to LoginActivity. Once a token is saved and login reports
     * back, the list closes with result 103. The course page, given that result, reloads. The
     * signed-in user is not a member, so the reopened list hides the submit button.
     */
    @Test
    public void aGuestLogsInBeforeReviewingAndANonMemberMayNot() throws Exception {
        CoursePaperActivity page = CoursePageTest.openCourseOne(AppDriver.start());
        CourseReviewsListActivity list = reviews(page, 1);
        list.findViewById(R.id.review_submit_btn).performClick();
        ShadowActivity.IntentForResult login = Shadows.shadowOf(list).getNextStartedActivityForResult();
        assertEquals("com.mitarel.quketang.ui.common.LoginActivity", login.intent.getComponent().getClassName());
        app().saveToken(CoursePageTest.loginAtSchool(server, "13800000003"));
        Shadows.shadowOf(list).receiveResult(login.intent, 1003, null);
        assertTrue(list.isFinishing());
        assertEquals(103, Shadows.shadowOf(list).getResultCode());

        // The page's own start of the list is still recorded, and its intent is what the page's
        // result is matched against.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(page).getNextStartedActivityForResult();
        Shadows.shadowOf(page).clearNextStartedActivities();
        // This comparison is by reference. The wait ends only once the reload has replaced the
        // page's course object.
        Object before = page.getCourse();
        Shadows.shadowOf(page).receiveResult(opened.intent, 103, Shadows.shadowOf(list).getResultIntent());
        waitUntil(() -> page.getCourse() != before);
        CourseReviewsListActivity again = reviews(page, 1);
        assertEquals(View.GONE, again.findViewById(R.id.review_submit_btn).getVisibility());
    }

    @Test
    public void exploreAndSearchOpenByName() {
        IndexTabActivity home = AppDriver.start();
        // The callback adds the fragment name to the starting intent, and that name makes
        // FragmentPageActivity host CourseFragment in its container.
        app().mEngine.runNormalPlugin("FragmentPageActivity", home, intent -> intent.putExtra("fragment", "CourseFragment"));
        FragmentPageActivity page = AppDriver.follow(home, FragmentPageActivity.class);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CourseFragment);
        QuGridView grid = page.findViewById(R.id.course_data);
        // The grid loads on its own, so the wait covers both the adapter type and a full load of
        // 10 courses.
        waitUntil(() -> grid.getAdapter() instanceof CourseGridAdapter && grid.getAdapter().getItemCount() == 10);
        assertTrue(visibleTexts(page).contains("楷书基础班（春季）"));

        // No intent callback is needed here. The test only checks that the hot-search words
        // appear.
        app().mEngine.runNormalPlugin("SearchActivity", home, null);
        SearchActivity search = AppDriver.follow(home, SearchActivity.class);
        assertTrue(visibleTexts(search).containsAll(Arrays.asList("热门搜索", "JAVA", "明朝是如何灭亡的", "大大泡泡糖")));
    }
}
