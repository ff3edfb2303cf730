/*
 * On click, seeks to the seek bar's progress minus 5, then asks ProgressHandler for an immediate
 * refresh.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.view.View;

class RewindClickListener implements View.OnClickListener {
    final BdVideoPlayerActivity activity;

    RewindClickListener(BdVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // No lower bound is applied here: progress 3 passes -2 to seekTo.
        activity.videoView.seekTo(activity.progressSeekBar.getProgress() - 5);
        activity.progressHandler.sendEmptyMessage(1);

    }
}
