/*
 * Handles video view and media player events for EplayerPluginActivity, turning them into control
 * visibility changes, load and error timers, and a URL fetch for replays. Live sessions, where
 * connection.replay is false, schedule TIMETASK_LOAD when loading or buffering starts and cancel
 * it when either ends. Most player-event methods read PlayerSessionInfo's shared connection.
 */
package com.belroria.EplayerPluginLibary;

import android.view.View;

import com.belroria.AppConfig;
import com.belroria.EplayerPluginLibary.util.LogUtil;
import com.belroria.EplayerPluginLibary.util.TimerTaskType;
import com.belroria.EplayerPluginLibary.widget.FullscreenCallback;
import com.belroria.EplayerPluginLibary.widget.ScreenMode;
import com.belroria.player.model.message.PlayerSessionInfo;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoViewCallback implements FullscreenCallback {
    final EplayerPluginActivity activity;

    VideoViewCallback(final EplayerPluginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReturnPressed() {

        activity.toggleControls();
    }

    @Override
    public void onVisibilityRestore() {
        if (AppConfig.isOnline) {
            // Offline sessions ignore this callback. In full-screen video mode, visible controls
            // are hidden first; otherwise they toggle.
            if (activity.screenMode == ScreenMode.FULLSCREEN_VIDEOVIEW &&
                    activity.videoControls != null &&
                    activity.videoControls.getVisibility() == View.VISIBLE) {
                activity.videoControls.setVisibility(View.INVISIBLE);
            } else if (activity.screenMode == ScreenMode.FULLSCREEN_VIDEOVIEW) {
                activity.toggleControls();
            }
        }
    }

    @Override
    public void onVideoViewClick() {
        LogUtil.debugWithTag(EplayerPluginActivity.TAG, "my_videoview onClick MotionEvent.ACTION_DOWN");
        // Taps in other screen modes are ignored. In full-screen video mode, the first tap hides
        // visible controls and the next one toggles them.
        if (activity.screenMode == ScreenMode.NORMAL ||
                activity.screenMode == ScreenMode.FULLSCREEN_VIDEOVIEW) {
            if (activity.screenMode == ScreenMode.FULLSCREEN_VIDEOVIEW &&
                    activity.videoControls != null &&
                    activity.videoControls.getVisibility() == View.VISIBLE) {
                activity.videoControls.setVisibility(View.INVISIBLE);
            } else {
                activity.toggleControls();
            }
        }
    }

    @Override
    public void onPlayStart(IMediaPlayer mp) {
        // Only replay sessions start a UrlFetchThread, passing the room URL and the token id
        // turned into a string with + "".
        if (PlayerSessionInfo.getInstance().connection.replay) {
            UrlFetchThread urlFetchThread = new UrlFetchThread(activity,
                    PlayerSessionInfo.getInstance().roomInfo.url, PlayerSessionInfo.getInstance().connection.tokenId + "");
            urlFetchThread.start();
        }
    }

    @Override
    public void onBufferingChanged(IMediaPlayer mp, boolean buffering) {
        activity.buffering = buffering;
        if (!PlayerSessionInfo.getInstance().connection.replay) {
            if (buffering) {
                // Buffering schedules the load task with 3, 15 * 1000 and false only when
                // loadTimerArmed is set. When buffering ends, the flag is set and the task
                // cancelled.
                if (activity.loadTimerArmed) {
                    activity.timerTasks.scheduleTask(TimerTaskType.TIMETASK_LOAD, 3, 15 * 1000, false);
                }
            } else {
                activity.loadTimerArmed = true;
                activity.timerTasks.cancelTask(TimerTaskType.TIMETASK_LOAD);
            }
            // The play-state update is posted to the UI thread only when no control overlay is
            // showing.
            if (activity.videoControls == null || !activity.videoControls.isShowing()) {
                activity.runOnUiThread(new PlayStateRunnable(this));
            }
        }
    }

    @Override
    public boolean onMediaError(IMediaPlayer mp, int framework_err, int impl_err) {
        LogUtil.debugWithTag(EplayerPluginActivity.TAG, "OnErrorListener.MEDIA_MISS_VIDEO");
        if (activity.playbackController != null) {
            activity.playbackController.cancelSeek();
        }
        // An error schedules TIMETASK_ERROR after 5 * 1000, and returning true tells the player
        // the error was handled.
        activity.timerTasks.scheduleTask(TimerTaskType.TIMETASK_ERROR, 3, 5 * 1000, false, true);
        return true;
    }

    @Override
    public void onLoadingStart(IMediaPlayer mp) {
        LogUtil.debug("onVideoSizeChanged  onLoadingStart");
        activity.loading = true;
        if (!PlayerSessionInfo.getInstance().connection.replay) {
            // Initial loading gets a longer timer than buffering: 30 * 1000 instead of 15 * 1000.
            activity.timerTasks.scheduleTask(TimerTaskType.TIMETASK_LOAD, 3, 30 * 1000, false);
        }
    }

    @Override
    public void onLoadingEnd(IMediaPlayer mp) {
        LogUtil.debug("onVideoSizeChanged  onLoadingEnd");
        activity.loading = false;
        if (!PlayerSessionInfo.getInstance().connection.replay) {
            // The end of loading cancels both timers and sends 100011400, the code
            // PadMessageHandler uses to re-enable the control bar.
            activity.timerTasks.cancelTask(TimerTaskType.TIMETASK_ERROR);
            activity.timerTasks.cancelTask(TimerTaskType.TIMETASK_LOAD);
            activity.mainHandler.sendEmptyMessage(100011400);
        }
    }
}
