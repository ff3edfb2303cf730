/*
 * On click, seeks the player to the seek bar's progress plus 5 (progress 1000 seeks to 1005), then
 * asks ProgressHandler for an immediate refresh.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final BdVideoPlayerActivity activity;

    ForwardClickListener(BdVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.videoView.seekTo(activity.progressSeekBar.getProgress() + 5);
        activity.progressHandler.sendEmptyMessage(1);

    }
}
