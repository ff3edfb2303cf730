/*
 * Turns replay control-bar actions into player and playbackController calls. Slide steps and
 * seek-bar drags stop the player with autoPlay cleared and cancel any pending seek before moving.
 * Resume and pause are each guarded by the controller's paused state, so a repeated press does
 * nothing.
 */
package com.belroria.EplayerPluginLibary;

import android.widget.SeekBar;

import com.belroria.EplayerPluginLibary.widget.PlaybackControlCallback;
import com.belroria.EplayerPluginLibary.widget.PlayerStatus;
import com.belroria.player.core.util.LogUtils;
import com.belroria.player.model.message.PageInfo;
import com.belroria.player.model.message.PlayerSessionInfo;

class PlaybackControlListener implements PlaybackControlCallback {
    final EplayerPluginPadActivity activity;

    PlaybackControlListener(final EplayerPluginPadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPreviousSlide() {
        PageInfo config = PlayerSessionInfo.getInstance().config;
        if (config != null) {
            // The current slide comes from the shared PageInfo key and offset. A negative index
            // means there is no slide in that direction, and nothing changes.
            int index = activity.playbackController.findPreviousIndex(config.key, config.offset);
            if (index >= 0) {
                activity.autoPlay = false;
                activity.player.stop();
                activity.playbackController.cancelSeek();
                activity.playbackController.seekToIndex(config.key, index);
            }
        }
    }

    @Override
    public void onNextSlide() {
        PageInfo config = PlayerSessionInfo.getInstance().config;
        if (config != null) {
            // Follows the same sequence as onPreviousSlide; only the direction of the index search
            // differs.
            int index = activity.playbackController.findNextIndex(config.key, config.offset);
            if (index >= 0) {
                activity.autoPlay = false;
                activity.player.stop();
                activity.playbackController.cancelSeek();
                activity.playbackController.seekToIndex(config.key, index);
            }
        }
    }

    @Override
    public void onResumePlayback() {
        // Resuming clears the status text and sets the control bar to PLAYERSTATE_PAUSE before the
        // player plays.
        if (activity.playbackController.isPaused()) {
            activity.autoPlay = false;
            activity.player.resume();
            activity.playbackController.cancelSeek();
            activity.controlBar.setPlayerStatus(PlayerStatus.PLAYERSTATE_PAUSE);
            activity.statusText.setText("");
            activity.player.play();
            activity.player.setPlaying(true);
        }
    }

    @Override
    public void onPausePlayback() {
        // Pausing marks the player as not playing, holds the controller position, shows a paused
        // status and sets the bar to PLAYERSTATE_PLAY.
        if (!activity.playbackController.isPaused()) {
            activity.player.setPlaying(false);
            activity.player.startPlayer();
            activity.playbackController.holdPosition();
            activity.statusText.setText("播放暂停");
            activity.controlBar.setPlayerStatus(PlayerStatus.PLAYERSTATE_PLAY);
        }
    }

    /**
     * This is left empty, so intermediate drag positions trigger no seek; only the release seeks.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtils.debug("-----onStartTrackingTouch:" + seekBar.getProgress());
        activity.autoPlay = false;
        activity.player.stop();
        activity.playbackController.cancelSeek();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtils.debug("-----onStopTrackingTouch:" + seekBar.getProgress());
        // Seeks to the bar's final progress, then resumes playback from there.
        activity.playbackController.seekTo(seekBar.getProgress());
        activity.player.resumeAfterSeek();
    }
}
