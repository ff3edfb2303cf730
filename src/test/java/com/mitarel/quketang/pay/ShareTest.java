/*
 * Robolectric tests for sharing. The first test starts the app, opens a course through
 * JoinCourseTest.tapCourse and taps its share button. It then reads the newest dialog's title,
 * message and platform labels; the labels are gathered in layout order by the recursive texts
 * helper. The second test hands WeChat responses with chosen error codes to a freshly built
 * WXEntryActivity, then checks the toast it shows and that it finishes.
 */
package com.mitarel.quketang.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.R;
import com.mitarel.quketang.SchoolTest;
import com.mitarel.quketang.ui.course.CoursePaperActivity;
import com.mitarel.quketang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 24 and 25 (share result): the share panel from the course page, and WeChat's answer. */
public class ShareTest extends SchoolTest {

    /**
     * Walks the tree depth first and adds each TextView's text before its children's texts, so the
     * list follows layout order. The loop re-checks instanceof on each pass, so a view that is not
     * a group runs no passes and the cast is never reached.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theSharePanelOffersWeChatAndQQWithTheCoursesTextLinkAndCover() {
        CoursePaperActivity page = JoinCourseTest.tapCourse(AppDriver.start(), "楷书基础班（春季）");
        page.findViewById(R.id.course_share).performClick();
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        assertEquals("分享到", Shadows.shadowOf(panel).getTitle().toString());
        ViewGroup platforms = (ViewGroup) Shadows.shadowOf(panel).getView();
        List<String> shown = new ArrayList<>();
        texts(platforms, shown);
        assertEquals(Arrays.asList("微信", "微信朋友圈", "QQ空间", "QQ"), shown);

        // the panel says what the app handed over: the course's title, text and link
        String text = "少年商学院直播课程《楷书基础班（春季）》，一起加入吧！";
        // The expected message is the course text twice, then the link built from the inherited
        // server's address and the course id, 1 here.
        assertEquals(text + "\n" + text + "\n" + server.address() + "/course/1",
                Shadows.shadowOf(panel).getMessage().toString());

        // Child 3 is the fourth label, QQ in the list asserted above. Picking any platform must
        // dismiss the panel.
        platforms.getChildAt(3).performClick();
        assertFalse(panel.isShowing());
    }

    @Test
    public void theShareResultSaysHowTheShareWentAndCloses() {
        // codes and says are parallel arrays: index 1 pairs ERR_USER_CANCEL with the cancel text.
        // Each pass builds a new activity from the intent that JoinCourseTest.fromWeChat returns,
        // so the newest toast belongs to that pass.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED};
        String[] says = {"分享成功！", "取消分享", "分享失败！"};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                    JoinCourseTest.fromWeChat(WXEntryActivity.class, resp)).setup().get();
            assertEquals(says[i], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
