/*
 * Keeps the seek bar, time label and player in step during a drag. It stops the refresh on touch,
 * updates the label as the thumb moves, and on release seeks and restarts the refresh.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.util.Log;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BdVideoPlayerActivity activity;

    SeekBarListener(BdVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so the label updates on every change, whether it comes from a
        // drag or from setProgress.
        activity.setTimeText(activity.currentTimeView, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh loop so its periodic setProgress calls do not pull the thumb away from
        // the finger mid-drag.
        activity.progressHandler.removeMessages(1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        activity.videoView.seekTo(progress);
        Log.v("BdVideoPlayerActivity", "seek to " + progress);
        // Restarts the refresh loop that onStartTrackingTouch removed.
        activity.progressHandler.sendEmptyMessage(1);
    }
}
