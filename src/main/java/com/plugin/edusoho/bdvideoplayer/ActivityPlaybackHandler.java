package com.plugin.edusoho.bdvideoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Runs video start requests on the looper it is given, so the blocking wait below stays off the
 * main thread.
 */
class ActivityPlaybackHandler extends Handler {
    final BdVideoPlayerActivity activity;

    public ActivityPlaybackHandler(BdVideoPlayerActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // If the player is not idle, block until another thread notifies statusLock. The
                // state is checked under that lock, so a notify cannot fall between check and wait.
                // A single wait has no loop, so a spurious wakeup lets playback start early.
                synchronized (activity.statusLock) {
                    if (activity.playerState != ActivityPlayerState.PLAYER_IDLE) {
                        try {
                            activity.statusLock.wait();
                            Log.v("BdVideoPlayerActivity", "wait player status to idle");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The seek is applied once and then cleared, so a later restart begins from zero.
                activity.videoView.setVideoPath(activity.videoPath);
                if (activity.seekPosition > 0) {
                    activity.videoView.seekTo(activity.seekPosition);
                    activity.seekPosition = 0;
                }
                activity.videoView.showCacheInfo(true);
                activity.videoView.start();
                activity.playerState = ActivityPlayerState.PLAYER_PREPARING;
            }
        }
    }

}
