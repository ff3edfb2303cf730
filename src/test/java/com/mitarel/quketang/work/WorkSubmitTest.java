/*
 * Drives the submit screen under Robolectric, both to edit an existing work and to create a new
 * one for a challenge, then checks what the school server stored and serves. Gallery picks and the
 * crop screen are simulated by feeding results back through the activity's shadow. pickCover
 * answers the pick request with a generated picture and returns the crop request the app starts
 * next; pickAndCropCover then runs the real crop activity on that request and hands its result
 * back. Pictures are written into the app's external cache as PNG files by ImageIO on the test
 * JVM. The token field is set after signing in, so askWork reads works as that user.
 */
package com.mitarel.quketang.work;

import static com.mitarel.quketang.AppDriver.app;
import static com.mitarel.quketang.AppDriver.askSchool;
import static com.mitarel.quketang.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mitarel.quketang.AppDriver;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Homework.HomeworkGridAdapter;
import com.mitarel.quketang.ui.course.IndexTabActivity;
import com.mitarel.quketang.ui.fragment.HomeworkFragment;
import com.mitarel.quketang.ui.fragment.LeftMenuFragment;
import com.mitarel.quketang.ui.work.HomeworkSubmitActivity;
import com.mitarel.quketang.ui.work.WorkPageActivity;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import jp.wasabeef.richeditor.RichEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.mitarel.quketang.SchoolTest;

/** Submitting and editing a work: the editor, its pictures, the cover and the upload (job 22). */
public class WorkSubmitTest extends SchoolTest {

    /**
     * Token of the signed-in user, set by the tests that sign in and used by askWork.
     */
    private String token;

    /** A picture on the device, as the gallery hands it over. */
    private static Uri picture(String name, int width, int height) throws Exception {
        // Creates the cache folder if needed and writes a black PNG of the given size; the file
        // Uri is what the app receives as the picked image.
        File file = new File(app().getExternalCacheDir(), name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** Picks the cover in the gallery; the app then asks the crop screen for it. */
    private static ShadowActivity.IntentForResult pickCover(HomeworkSubmitActivity submit) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(submit);
        // Tapping the cover starts the crop library's pick request. Once that request returns a
        // 640 by 480 picture, the app must start CropImageActivity for a result next.
        submit.findViewById(R.id.default_work_cover).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture("cover.png", 640, 480)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        return crop;
    }

    /** Picks the cover and crops it on the crop screen. */
    private static void pickAndCropCover(HomeworkSubmitActivity submit) throws Exception {
        ShadowActivity.IntentForResult crop = pickCover(submit);
        // Runs the real crop screen on the app's own intent, so the cropped file it writes is what
        // the app receives.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The crop frame is ready once its "please wait" dialog is gone.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        // The result code and intent only exist once the crop screen has finished, so they are
        // read after this wait and passed to the submit screen as its returned result.
        waitUntil(cropper::isFinishing);
        ShadowActivity cropShadow = Shadows.shadowOf(cropper);
        Shadows.shadowOf(submit).receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());
    }

    private static void insertPicture(HomeworkSubmitActivity submit, String name) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(submit);
        // Inserting a picture uses a plain ACTION_PICK gallery request, unlike the cover, which
        // goes through the crop library.
        submit.findViewById(R.id.insert_img_btn).performClick();
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture(name, 800, 600)));
    }

    private JsonObject askWork(int id) throws Exception {
        return askSchool(server, "Homework/getHomeworkById", token, "homeworkId", "" + id).getAsJsonObject();
    }

    private static HttpResponse<byte[]> fetch(String url) throws Exception {
        // A bare GET through the JDK client, keeping the body as bytes, to check that uploaded
        // files are really served.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anAuthorEditsAWorkWithANewCoverAndPicturesAndTheWorkPageShowsThem() throws Exception {
        IndexTabActivity home = startSignedIn("13800000001");
        token = app().token;
        LeftMenuFragment menu = (LeftMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.id_left_menu_container);
        // The drawer item is clicked with a null view. The wait needs the grid's first holder
        // bound before it is tapped.
        menu.getListView().performItemClick(null, 1, 1);
        waitUntil(() -> {
            HomeworkFragment f = (HomeworkFragment) home.getSupportFragmentManager().findFragmentByTag("HomeworkFragment");
            RecyclerView grid = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.square_work);
            return grid != null && grid.getAdapter() instanceof HomeworkGridAdapter && grid.findViewHolderForAdapterPosition(0) != null;
        });
        HomeworkFragment square = (HomeworkFragment) home.getSupportFragmentManager().findFragmentByTag("HomeworkFragment");
        ((RecyclerView) square.getView().findViewById(R.id.square_work)).findViewHolderForAdapterPosition(0).itemView.performClick();
        WorkPageActivity work = AppDriver.follow(home, WorkPageActivity.class);
        waitUntil(() -> "第二课 撇与捺_小明".equals(text(work, R.id.work_info_title)));
        // The signed-in user can edit work 3, so its page shows the edit button.
        assertEquals(View.VISIBLE, work.findViewById(R.id.edit_work_btn).getVisibility());

        work.findViewById(R.id.edit_work_btn).performClick();
        // Peeking leaves the intent queued for AppDriver.follow. Its request code 100 and intent
        // are kept so the editor's result can be delivered to the work page later.
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(work).peekNextStartedActivityForResult();
        assertEquals(100, edit.requestCode);
        HomeworkSubmitActivity submit = AppDriver.follow(work, HomeworkSubmitActivity.class);
        // The button reads "提交修改" only once the existing work has loaded into the form, so the
        // other checks wait for it.
        waitUntil(() -> "提交修改".equals(text(submit, R.id.submit_homework_btn)));
        assertEquals("第二课 撇与捺_小明", text(submit, R.id.homework_title));
        RichEditor editor = submit.findViewById(R.id.editor);
        assertTrue(editor.getHtml().contains("撇捺练习"));

        pickAndCropCover(submit);
        insertPicture(submit, "page1.png");
        insertPicture(submit, "page2.png");
        // Both PNG pictures show up in the editor as .jpg images, and the last one closes the
        // HTML.
        assertTrue(editor.getHtml().endsWith(".jpg\" alt=\"worksimg\">"));
        ((EditText) submit.findViewById(R.id.homework_title)).setText("第二课 撇与捺_小明（改）");
        submit.findViewById(R.id.submit_homework_btn).performClick();
        waitUntil(submit::isFinishing);
        ShadowActivity submitted = Shadows.shadowOf(submit);
        // Submitting finishes the screen with result code 102 and the edited work's id, 3.
        assertEquals(102, submitted.getResultCode());
        assertEquals(3, submitted.getResultIntent().getIntExtra("homeworkId", 0));

        JsonObject saved = askWork(3);
        assertEquals("第二课 撇与捺_小明（改）", saved.get("title").getAsString());
        String content = saved.get("content").getAsString();
        // The saved content holds no "*img*" marker. Its two img tags point, in that order, at
        // files named work-3-1- and work-3-2-, and each is served with status 200 and a non-empty
        // body.
        assertFalse(content.contains("*img*"));
        Matcher images = Pattern.compile("<img src='([^']+)'>").matcher(content);
        for (int i = 1; i <= 2; i++) {
            assertTrue(images.find());
            assertTrue(images.group(1).contains("/files/work-3-" + i + "-"));
            HttpResponse<byte[]> image = fetch(images.group(1));
            assertEquals(200, image.statusCode());
            assertTrue(image.body().length > 0);
        }
        assertTrue(saved.get("cover").getAsString().contains("/files/work-3-cover-"));
        assertEquals(200, fetch(saved.get("cover").getAsString()).statusCode());

        // Hands the editor's result to the work page through the request it started with. After
        // the loop, images.group(1) is still the second picture's URL, which the reloaded WebView
        // must contain.
        Shadows.shadowOf(work).receiveResult(edit.intent, 102, submitted.getResultIntent());
        WebView shown = work.findViewById(R.id.work_info_content_reload);
        waitUntil(() -> shown.getVisibility() == View.VISIBLE && Shadows.shadowOf(shown).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(shown).getLastLoadDataWithBaseURL().data.contains(images.group(1)));
        assertEquals("第二课 撇与捺_小明（改）", text(work, R.id.work_info_title));
    }

    /** The submit screen as a challenge's page opens it for a new work. */
    private static HomeworkSubmitActivity openForChallenge(int challengeId, String title) {
        // Builds the intent a challenge page would send for a new work, with course 1; setup runs
        // the activity through create, start and resume.
        Intent intent = new Intent(app(), HomeworkSubmitActivity.class);
        intent.putExtra("challengeId", challengeId);
        intent.putExtra("courseId", 1);
        intent.putExtra("challengeTitle", title);
        return Robolectric.buildActivity(HomeworkSubmitActivity.class, intent).setup().get();
    }

    private static String submitAndToast(HomeworkSubmitActivity submit) {
        ShadowToast.reset();
        submit.findViewById(R.id.submit_homework_btn).performClick();
        // Ends on a toast or on the screen finishing, so it returns null when a submit succeeds
        // without a toast.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || submit.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theToolbarsBackArrowAsksBeforeLeavingTheForm() throws Exception {
        startSignedIn("13800000001");
        HomeworkSubmitActivity submit = openForChallenge(103, "第三课 点与钩");
        View arrow = null;
        // Takes the toolbar's ImageButton child as the navigation arrow; if there were several,
        // the last one would win.
        for (int i = 0; i < submit.mToolbar.getChildCount(); i++) {
            if (submit.mToolbar.getChildAt(i) instanceof ImageButton) {
                arrow = submit.mToolbar.getChildAt(i);
            }
        }
        arrow.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定放弃对当前作品的修改吗？", ((TextView) ask.findViewById(R.id.popup_message)).getText().toString());
        // Cancel keeps the form open; only the confirm button finishes it.
        ask.findViewById(R.id.popup_cancel_btn).performClick();
        assertFalse(submit.isFinishing());
        arrow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_ok_btn).performClick();
        assertTrue(submit.isFinishing());
    }

    @Test
    public void aNewWorkNeedsTitleCoverAndContentAndAFailedUploadSaysSo() throws Exception {
        startSignedIn("13800000001");
        token = app().token;
        HomeworkSubmitActivity submit = openForChallenge(103, "第三课 点与钩");
        // The title starts as the challenge title followed by an underscore and a suffix; the test
        // clears it to hit the title check first.
        assertEquals("第三课 点与钩_小明", text(submit, R.id.homework_title));
        ((EditText) submit.findViewById(R.id.homework_title)).setText("");
        // The checks run in a fixed order: title, then cover, then content. Each one stops the
        // submit with its own toast.
        assertEquals("请输入作品标题", submitAndToast(submit));
        ((EditText) submit.findViewById(R.id.homework_title)).setText("第三课 点与钩_小明");
        assertEquals("请上传作品封面图片", submitAndToast(submit));

        ShadowToast.reset();
        // A failed crop returns Crop.RESULT_ERROR with a Throwable under "error", and the app
        // toasts that Throwable's message.
        Shadows.shadowOf(submit).receiveResult(pickCover(submit).intent, Crop.RESULT_ERROR,
                new Intent().putExtra("error", new IllegalStateException("图片无法读取")));
        assertEquals("图片无法读取", ShadowToast.getTextOfLatestToast());
        pickAndCropCover(submit);
        assertEquals("请填写作品内容", submitAndToast(submit));

        ((RichEditor) submit.findViewById(R.id.editor)).setHtml("<p>点要像瓜子。</p>");
        // With title, cover and content set, the new work is created. The result carries its id,
        // under which the server holds challenge 103, the exact content and a cover it serves.
        submitAndToast(submit);
        waitUntil(submit::isFinishing);
        assertEquals(102, Shadows.shadowOf(submit).getResultCode());
        int id = Shadows.shadowOf(submit).getResultIntent().getIntExtra("homeworkId", 0);
        JsonObject saved = askWork(id);
        assertEquals(103, saved.get("challengeId").getAsInt());
        assertEquals("<p>点要像瓜子。</p>", saved.get("content").getAsString());
        assertEquals(200, fetch(saved.get("cover").getAsString()).statusCode());

        HomeworkSubmitActivity again = openForChallenge(103, "第三课 点与钩");
        ((RichEditor) again.findViewById(R.id.editor)).setHtml("<p>第二次</p>");
        pickAndCropCover(again);
        // Logging the token out on the server makes this submit fail with a toast, and the first
        // work's content stays as it was.
        askSchool(server, "User/logout", token);
        assertEquals("作品提交未成功", submitAndToast(again));
        assertFalse(again.isFinishing());
        assertEquals("<p>点要像瓜子。</p>", askWork(id).get("content").getAsString());
        // the form opens again for another try, also when the school can't be reached
        View title = again.findViewById(R.id.homework_title);
        assertTrue(title.isEnabled() && again.findViewById(R.id.submit_homework_btn).isEnabled());
        // With the server stopped, the click disables the form at once, and the form is enabled
        // again when the attempt fails.
        server.stop();
        again.findViewById(R.id.submit_homework_btn).performClick();
        assertFalse(title.isEnabled());
        waitUntil(title::isEnabled);
        assertTrue(again.findViewById(R.id.submit_homework_btn).isEnabled());
    }
}
