/*
 * Toggles playback from the button: a playing video is paused, any other state is resumed, and the
 * icon changes to show the next action.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final BdVideoPlayerActivity activity;

    PlayPauseClickListener(BdVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The icon changes before the player call. The progress refresh loop keeps running, so the
        // labels go on updating while paused.
        if (activity.videoView.isPlaying()) {
            activity.playButton.setImageResource(DrawableResources.video_play);
            activity.videoView.pause();
        } else {
            activity.playButton.setImageResource(DrawableResources.video_pause);
            activity.videoView.resume();

        }
    }
}
