/*
 * Robolectric tests for small plugin-library parts: the progress bar's layout params under two
 * parent types, the seek bar's width callback, posting a task for the next animation frame,
 * finding resource ids by name, starting the vibrator, and writing log lines. Views are built on
 * the shared test application, and timed steps run by idling the main looper.
 */
package com.belroria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import com.belroria.EplayerPluginLibary.PluginDrawableIds;
import com.belroria.EplayerPluginLibary.util.LogUtil;
import com.belroria.EplayerPluginLibary.util.ResourceUtil;
import com.belroria.EplayerPluginLibary.util.VibrationUtil;
import com.belroria.EplayerPluginLibary.widget.MyProgressBar;
import com.belroria.EplayerPluginLibary.widget.MySeekbar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import zoom.ViewPostCompat;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void progressBarTakesTheSizeOfItsLoadingPictureInEitherParent() {
        MyProgressBar bar = new MyProgressBar(app);
        // Mode 1 sets LinearLayout params and mode 2 sets FrameLayout params; in both, a side of
        // 40 is checked, the width after the first and the height after the second.
        bar.applyCenteredLayout(1);
        assertTrue(bar.getLayoutParams() instanceof LinearLayout.LayoutParams);
        assertEquals(40, bar.getLayoutParams().width);
        bar.applyCenteredLayout(2);
        assertTrue(bar.getLayoutParams() instanceof FrameLayout.LayoutParams);
        assertEquals(40, bar.getLayoutParams().height);
    }

    @Test
    public void seekbarReportsItsNewWidth() {
        List<Integer> widths = new ArrayList<>();
        MySeekbar seekbar = new MySeekbar(app);
        // Each new width reported by the seek bar is appended to the list in order.
        seekbar.setListener(widths::add);
        // Laying the bar out from 0 to 320 must give exactly one report, the width 320.
        seekbar.layout(0, 0, 320, 20);
        assertEquals(List.of(320), widths);
    }

    @Test
    public void postOnAnimationRunsTheTaskOnTheNextFrame() {
        boolean[] ran = {false};
        // setup takes the activity through create, start and resume, so the view sits in a live
        // window before the task is posted.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        ViewPostCompat.postOnAnimation(view, () -> ran[0] = true);
        // Advancing the main looper by 50 ms covers several 16 ms frames, so the posted task must
        // have run by then.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(ran[0]);
    }

    @Test
    public void resourcesAreFoundByNameVibrationAndLogsGoOut() {
        assertEquals(PluginDrawableIds.loading01, ResourceUtil.getResourceId(app, "loading01", "drawable"));
        // An unknown name yields 0 instead of throwing.
        assertEquals(0, ResourceUtil.getResourceId(app, "no_such_picture", "drawable"));

        VibrationUtil.vibrate(app, 300);
        // The shadow keeps the last vibration request, so the duration passed to vibrate can be
        // read back in milliseconds.
        ShadowVibrator vibrator = Shadows.shadowOf((android.os.Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        assertEquals(300, vibrator.getMilliseconds());

        LogUtil.debugWithTag("room", "joined");
        LogUtil.error("lost");
        // debugWithTag logs at DEBUG under the caller's tag, while error, given no tag, logs under
        // the fixed tag read on the next line.
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("room").get(0).type);
        assertEquals("lost", ShadowLog.getLogsForTag("---Test Log---").get(0).msg);
    }
}
