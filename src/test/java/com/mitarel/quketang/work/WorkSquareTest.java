/*
 * Drives the app under Robolectric through the homework square, one work's page and that work's
 * discussion, and checks the screens against what the school server answers when asked directly.
 * Each test starts the app signed out or signed in, opens the square through the drawer, and taps
 * into a work or its discussion with the helpers below. The helpers poll with waitUntil because
 * loads finish asynchronously. The lookup helpers give null or -1 while a fragment, view or
 * adapter is not ready, so the polling lambdas can call them again and again without throwing. The
 * token field ties the screens to askWork: only startLoggedIn sets it, so askWork reads works as
 * the user the app signed in as.
 */
package com.mitarel.quketang.work;

import static com.mitarel.quketang.AppDriver.app;
import static com.mitarel.quketang.AppDriver.askSchool;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Homework.HomeworkDiscussListAdapter;
import com.mitarel.quketang.adapter.Homework.HomeworkGridAdapter;
import com.mitarel.quketang.model.Author;
import com.mitarel.quketang.ui.common.LoginActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.fragment.HomeworkFragment;
import com.mitarel.quketang.ui.fragment.LeftMenuFragment;
import com.mitarel.quketang.ui.user.UserPageActivity;
import com.mitarel.quketang.ui.widget.QuGridView;
import com.mitarel.quketang.ui.work.WorkDiscussActivity;
import com.mitarel.quketang.ui.work.WorkPageActivity;
import com.mitarel.quketang.view.TopBannerTitle;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import com.mitarel.quketang.SchoolTest;

/** The homework square, the work page and the discussion of a work (jobs 19 to 21). */
public class WorkSquareTest extends SchoolTest {

    /**
     * Token of the signed-in user, filled by startLoggedIn; it stays null in tests that never sign
     * in.
     */
    private String token;

    /**
     * Signs in with the test phone number through the inherited startSignedIn and copies the app's
     * token, so later direct server queries see this user's state, such as whether a work is
     * favourited.
     */
    private IndexTabActivity startLoggedIn() throws Exception {
        IndexTabActivity home = startSignedIn("13800000001");
        token = app().token;
        return home;
    }

    /** Picks "作品" in the drawer and waits for the square's first page. */
    private static QuGridView openSquare(IndexTabActivity home) {
        LeftMenuFragment menu = (LeftMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.id_left_menu_container);
        ListView items = menu.getListView();
        // Clicking drawer item 1 with a view from the adapter mimics a user's tap. The wait only
        // ends when the grid exists and holds exactly 10 works, the square's first page in this
        // data, which the load-more test counts from.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        waitUntil(() -> square(home) != null && count(square(home)) == 10);
        return square(home);
    }

    private static HomeworkFragment fragment(IndexTabActivity home) {
        // Null until the drawer has shown the square, since the fragment is only looked up by this
        // tag.
        return (HomeworkFragment) home.getSupportFragmentManager().findFragmentByTag("HomeworkFragment");
    }

    private static QuGridView square(IndexTabActivity home) {
        HomeworkFragment f = fragment(home);
        // Gives null while the fragment or its view is not created yet, so waitUntil can poll it
        // from the first tick.
        return f == null || f.getView() == null ? null : (QuGridView) f.getView().findViewById(R.id.square_work);
    }

    private static int count(RecyclerView grid) {
        // Counts items only for the two homework adapters and gives -1 otherwise, so a grid with
        // no adapter, or with another one, never matches an expected count such as 10 or 12.
        return grid.getAdapter() instanceof HomeworkGridAdapter || grid.getAdapter() instanceof HomeworkDiscussListAdapter
                ? grid.getAdapter().getItemCount() : -1;
    }

    /** Taps the grid's item at this position, scrolling to it first. */
    private static void tapItem(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        // RecyclerView only creates view holders for positions it has laid out, so right after
        // scrolling the holder can still be null; the wait covers the next layout pass before the
        // click.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Depth-first search that checks root before its children and returns the first match in child
     * order, or null when nothing matches. The casts are guarded by type.isInstance, which is why
     * the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test((T) root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView in the activity's current layout, otherwise the lookup or
        // the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WorkPageActivity openWorkFromBanner(IndexTabActivity home) {
        openSquare(home);
        View banner = fragment(home).getView().findViewById(R.id.banner);
        // The predicate is repeated on the next line because the wait discards what find returned.
        // The banner page titled "本周优秀作品" holds the work that the favourite test later reads back
        // as work 2.
        waitUntil(() -> find(banner, TopBannerTitle.class, t -> "本周优秀作品".contentEquals(t.getText())) != null);
        ViewGroup page = (ViewGroup) find(banner, TopBannerTitle.class, t -> "本周优秀作品".contentEquals(t.getText())).getParent();
        // Clicks the first child of the group that holds that title, which opens the work page;
        // the wait below treats a non-empty title as the sign that the work has loaded.
        page.getChildAt(0).performClick();
        WorkPageActivity work = AppDriver.follow(home, WorkPageActivity.class);
        waitUntil(() -> text(work, R.id.work_info_title).length() > 0);
        return work;
    }

    private JsonObject askWork(int id) throws Exception {
        // Reads the work as the signed-in user, which is how the favourite test sees the
        // hasFavorite flag change on the server.
        return askSchool(server, "Homework/getHomeworkById", token, "homeworkId", "" + id).getAsJsonObject();
    }

    @Test
    public void theSquareShowsBannerAndWorksLoadsMoreRefreshesAndOpensAWork() {
        IndexTabActivity home = AppDriver.start();
        QuGridView grid = openSquare(home);
        View banner = fragment(home).getView().findViewById(R.id.banner);
        waitUntil(() -> find(banner, TopBannerTitle.class, t -> "公开课：执笔与坐姿".contentEquals(t.getText())) != null);

        BGARefreshLayout layout = fragment(home).getView().findViewById(R.id.rl_modulename_refresh);
        // Calls the fragment's load-more callback directly instead of a pull gesture. Page one
        // holds 10 works; the second load adds 2 for 12; a third load finds nothing, toasts and
        // leaves 12.
        fragment(home).onBGARefreshLayoutBeginLoadingMore(layout);
        waitUntil(() -> count(grid) == 12);
        // Clears earlier toasts so that only the toast from this load can satisfy the wait below.
        ShadowToast.reset();
        fragment(home).onBGARefreshLayoutBeginLoadingMore(layout);
        waitUntil(() -> "没有最新数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, count(grid));
        // A refresh replaces the list with the first page again, so the count drops from 12 back
        // to 10.
        fragment(home).onBGARefreshLayoutBeginRefreshing(layout);
        waitUntil(() -> count(grid) == 10);

        // The first tile opens the work with id 3, passed as the homeworkId extra. Its body is
        // checked through the HTML last loaded into the WebView.
        tapItem(grid, 0);
        WorkPageActivity work = AppDriver.follow(home, WorkPageActivity.class);
        assertEquals(3, work.getIntent().getIntExtra("homeworkId", 0));
        waitUntil(() -> "第二课 撇与捺_小明".equals(text(work, R.id.work_info_title)));
        assertEquals("楷书基础班（春季）", text(work, R.id.work_info_challenge_title));
        assertEquals("9岁", text(work, R.id.work_author_age));
        assertTrue(Shadows.shadowOf((WebView) work.findViewById(R.id.work_info_content))
                .getLastLoadDataWithBaseURL().data.contains("撇捺练习"));
    }

    @Test
    public void theWorkPageShowsTheCommentToItsAuthorFavouritesSharesAndLinks() throws Exception {
        WorkPageActivity work = openWorkFromBanner(AppDriver.start());
        // While signed out, the comment block stays hidden, and a favourite tap starts
        // LoginActivity for a result instead of changing anything.
        assertEquals(View.GONE, work.findViewById(R.id.comment_show).getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.comment_line).getVisibility());
        work.findViewById(R.id.work_favorite).performClick();
        ShadowActivity.IntentForResult login = Shadows.shadowOf(work).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        work = openWorkFromBanner(startLoggedIn());
        WorkPageActivity page = work;
        // The same banner work is opened again while signed in. comment_line turns visible only
        // after the work has loaded, so this wait comes before the other checks; the edit button
        // stays hidden for this user on this work.
        waitUntil(() -> page.findViewById(R.id.comment_line).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, work.findViewById(R.id.comment_show).getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.edit_work_btn).getVisibility());
        assertEquals("横平竖直", text(work, R.id.comment_tag_content1));
        assertEquals("认真细致", text(work, R.id.comment_tag_content3));
        assertEquals(5f, ((RatingBar) work.findViewById(R.id.work_rating_bar)).getRating(), 0f);
        assertTrue(Shadows.shadowOf((WebView) work.findViewById(R.id.comment_content)).getLastLoadDataWithBaseURL().data.contains("非常工整"));

        // Favouriting toggles. The first tap sets hasFavorite to 1 on the server and the second
        // sets it back to 0, each confirmed by its own toast.
        work.findViewById(R.id.work_favorite).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, askWork(2).get("hasFavorite").getAsInt());
        work.findViewById(R.id.work_favorite).performClick();
        waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, askWork(2).get("hasFavorite").getAsInt());

        work.findViewById(R.id.work_share).performClick();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        String shared = Shadows.shadowOf(share).getMessage().toString();
        assertTrue(shared.contains("这是我在晨曦书苑的课程作品《第一课 横与竖_小明》"));
        // The shared link is built from the server's address and the work id, here 2.
        assertTrue(shared.endsWith(server.address() + "/course/homework/2"));
        share.dismiss();

        ShadowActivity shadow = Shadows.shadowOf(work);
        // Both taps only start activities, so their intents are read from the shadow's queue. The
        // author's page gets the Author object under "user_data"; the discussion gets the work id
        // and its discussion count, here 1.
        work.findViewById(R.id.work_author_layout).performClick();
        Intent author = shadow.getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("小明", ((Author) author.getSerializableExtra("user_data")).name);
        work.findViewById(R.id.work_comment).performClick();
        Intent discuss = shadow.getNextStartedActivity();
        assertEquals(WorkDiscussActivity.class.getName(), discuss.getComponent().getClassName());
        assertEquals(2, discuss.getIntExtra("homeworkId", 0));
        assertEquals(1, discuss.getIntExtra("discussionCount", 0));

        // taps while the work has not come do nothing
        server.stop();
        // With the server stopped, a fresh page built from the same intent cannot load its work,
        // so none of the four taps below may start anything.
        WorkPageActivity early = Robolectric.buildActivity(WorkPageActivity.class, work.getIntent()).setup().get();
        shadow.clearNextStartedActivities();
        for (int id : new int[] {R.id.work_favorite, R.id.work_share, R.id.work_comment, R.id.work_author_layout}) {
            early.findViewById(id).performClick();
        }
        // Lets pending work run before checking that no activity was started.
        AppDriver.settle(200);
        assertNull(Shadows.shadowOf(early).getNextStartedActivity());
    }

    private static WorkDiscussActivity openDiscussionOfWork1(IndexTabActivity home) {
        // Tile 2 of the square is work 1, the one with two discussions. The wait also needs the
        // second row bound, so callers can read both rows straight away.
        tapItem(openSquare(home), 2);
        WorkPageActivity work = AppDriver.follow(home, WorkPageActivity.class);
        waitUntil(() -> "第一课 横与竖_小红".equals(text(work, R.id.work_info_title)));
        work.findViewById(R.id.work_comment).performClick();
        WorkDiscussActivity discuss = AppDriver.follow(work, WorkDiscussActivity.class);
        RecyclerView list = discuss.findViewById(R.id.work_discuss_list);
        waitUntil(() -> count(list) == 2 && list.findViewHolderForAdapterPosition(1) != null);
        return discuss;
    }

    private static View item(WorkDiscussActivity discuss, int position) {
        RecyclerView list = discuss.findViewById(R.id.work_discuss_list);
        // Unlike tapItem, this does not scroll, so the position must already be laid out.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void post(WorkDiscussActivity discuss, String content) {
        ((EditText) discuss.findViewById(R.id.work_discuss_edit)).setText(content);
        // Resetting first makes the wait end on the toast from this submit, not on one left over
        // from an earlier step.
        ShadowToast.reset();
        discuss.findViewById(R.id.work_discuss_submit).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private int discussionsAtSchool(int workId) throws Exception {
        // Asks without a token and with a limit of 100, and reads total, so the count does not
        // depend on who is signed in.
        return askSchool(server, "Homework/getDiscussion", null, "homeworkId", "" + workId, "limit", "100")
                .getAsJsonObject().get("total").getAsInt();
    }

    @Test
    public void theDiscussionListsPostsRepliesAndDeletes() throws Exception {
        WorkDiscussActivity discuss = openDiscussionOfWork1(startLoggedIn());
        // The title carries the discussion count. Another user's post offers a reply option, while
        // the signed-in user's own post at position 1 offers delete.
        assertEquals("2条评论", discuss.getTitle().toString());
        View first = item(discuss, 0);
        assertEquals("学习了。", ((TextView) first.findViewById(R.id.work_discuss_content)).getText().toString());
        assertEquals("回复", ((TextView) first.findViewById(R.id.work_discuss_option_text)).getText().toString());
        View mine = item(discuss, 1);
        assertEquals("删除", ((TextView) mine.findViewById(R.id.work_discuss_option_text)).getText().toString());
        assertNotNull(find(mine, TextView.class, t -> "谢谢小明！".contentEquals(t.getText())));

        // A new post lands at the top of the list and raises the title count from 2 to 3.
        post(discuss, "很棒的作品");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3条评论", discuss.getTitle().toString());
        RecyclerView list = discuss.findViewById(R.id.work_discuss_list);
        waitUntil(() -> count(list) == 3);
        assertEquals("很棒的作品", ((TextView) item(discuss, 0).findViewById(R.id.work_discuss_content)).getText().toString());

        // After the new post, position 1 is the other user's discussion, so its option is a reply;
        // after two taps the soft keyboard must be showing for the reply text.
        View reply = item(discuss, 1).findViewById(R.id.work_discuss_option);
        reply.performClick();
        reply.performClick();
        assertTrue(Shadows.shadowOf(discuss.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        post(discuss, "一起加油");
        // A reply does not add to the count, so the title stays at 3, and the server nests the
        // reply under the second discussion in its list.
        assertEquals("3条评论", discuss.getTitle().toString());
        JsonObject answered = askSchool(server, "Homework/getDiscussion", null, "homeworkId", "1").getAsJsonObject()
                .getAsJsonArray("discussData").get(1).getAsJsonObject();
        assertEquals("学习了。", answered.get("content").getAsString());
        assertEquals("一起加油", answered.getAsJsonArray("replies").get(0).getAsJsonObject().get("content").getAsString());
        waitUntil(() -> find(item(discuss, 1), TextView.class, t -> "一起加油".contentEquals(t.getText())) != null);

        // Position 0 is the user's own new post, so its option deletes it, taking the list and the
        // server's total back to 2.
        item(discuss, 0).findViewById(R.id.work_discuss_option).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> count(list) == 2);
        assertEquals(2, discussionsAtSchool(1));
    }

    @Test
    public void aFailedPostOrDeleteSaysSoAndAnyAuthorViewOpensTheAuthor() throws Exception {
        WorkDiscussActivity discuss = openDiscussionOfWork1(AppDriver.start());
        // Posting while signed out fails with the toast checked below, and neither the title nor
        // the server's total changes.
        post(discuss, "没登录也想说");
        assertEquals("加载作品信息出现错误！请尝试重新打开！", ShadowToast.getTextOfLatestToast());
        assertEquals("2条评论", discuss.getTitle().toString());
        assertEquals(2, discussionsAtSchool(1));

        // Tapping the author's age in a row opens that author's page; the first row's author has
        // id 3.
        item(discuss, 0).findViewById(R.id.work_discuss_user_age).performClick();
        Intent author = Shadows.shadowOf(discuss).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(3, ((Author) author.getSerializableExtra("user_data")).id);

        discuss = openDiscussionOfWork1(startLoggedIn());
        // Removes discussion 1 on the server behind the list's back, so deleting the user's own
        // row, still shown at position 1, fails with a toast.
        askSchool(server, "Homework/discussDelete", token, "discussId", "1");
        ShadowToast.reset();
        item(discuss, 1).findViewById(R.id.work_discuss_option).performClick();
        waitUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
