/*
 * Robolectric test of the video section, reached from the left menu of the started app. It opens
 * the video list, waits for the items to load and opens one video's detail screen. There it checks
 * the shown texts, the player intent and the share panel's link.
 */
package com.mitarel.quketang.video;

import static com.mitarel.quketang.AppDriver.visibleTexts;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.common.WebViewActivity;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.fragment.LeftMenuFragment;
import com.mitarel.quketang.ui.microvideo.MicroVideoDetailActivity;
import com.mitarel.quketang.ui.widget.QuGridView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.mitarel.quketang.SchoolTest;

public class MicroVideoTest extends SchoolTest {

    @Test
    public void theVideoTabListsTheVideosAndOpensOneToPlayAndShare() {
        IndexTabActivity home = AppDriver.start();
        LeftMenuFragment menu = (LeftMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.id_left_menu_container);
        ListView items = menu.getListView();
        // Item 2 of the left menu switches the home screen to the video list. The list view only
        // exists after the switch, hence the wait for it below.
        items.performItemClick(items.getChildAt(2), 2, items.getAdapter().getItemId(2));
        waitUntil(() -> home.findViewById(R.id.micro_video_list) != null);
        QuGridView list = home.findViewById(R.id.micro_video_list);
        // Waits until all 4 videos are in the adapter and at least one child is laid out, because
        // the next steps read visible text and click a child.
        waitUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        assertTrue(visibleTexts(home).contains("一分钟学会握毛笔"));

        // Child 1 is the second laid-out item. Its detail page shows the title and duration
        // asserted below.
        list.getChildAt(1).performClick();
        MicroVideoDetailActivity detail = AppDriver.follow(home, MicroVideoDetailActivity.class);
        assertTrue(visibleTexts(detail).contains("永字八法"));
        assertTrue(visibleTexts(detail).contains("03:20"));

        detail.findViewById(R.id.micro_video_start_video_btn).performClick();
        Intent play = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), play.getComponent().getClassName());
        // Playing opens WebViewActivity with the video's page on the test server as mediaUrl, here
        // tv-2.html.
        assertEquals(server.address() + "/files/tv-2.html", play.getStringExtra("mediaUrl"));

        detail.findViewById(R.id.work_share).performClick();
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // The share message ends with the video's public link, whose last segment is the video id
        // 2.
        assertTrue(Shadows.shadowOf(panel).getMessage().toString().endsWith(server.address() + "/quketang/tv/2"));
    }
}
