/*
 * Drives the on-screen progress. Each what-1 message copies the player's position and duration
 * into the time labels and the seek bar, then posts itself again 200 ms later. This forms a loop
 * that runs until pending what-1 messages are removed, as SeekBarListener does when a drag begins.
 * Other what values are ignored.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.os.Handler;
import android.os.Message;

/**
 * Uses Handler's no-argument constructor, so it binds to the Looper of the thread that creates it,
 * and handleMessage runs on that thread.
 */
class ProgressHandler extends Handler {
    final BdVideoPlayerActivity activity;


    ProgressHandler(BdVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int position = activity.videoView.getCurrentPosition();
                int duration = activity.videoView.getDuration();


                activity.setTimeText(activity.currentTimeView, position);
                activity.setTimeText(activity.totalTimeView, duration);
                // setMax comes before setProgress because the bar clamps progress to its current
                // max. With an old max of 100, position 30000 would be shown as 100.
                activity.progressSeekBar.setMax(duration);
                activity.progressSeekBar.setProgress(position);


                // keep refreshing the progress while playing
                activity.progressHandler.sendEmptyMessageDelayed(1, 200);
                break;
        }
    }
}
