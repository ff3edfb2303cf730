/*
 * Toggles playback from the play/pause button: a playing view is paused and shows the play icon,
 * while a stopped one shows the pause icon and continues.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.view.View;

class FragmentPlayPauseClickListener implements View.OnClickListener {
    final BdVideoPlayerFragment fragment;

    FragmentPlayPauseClickListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (fragment.mVV.isPlaying()) {
            fragment.mIsPlayEnd = true;
            fragment.mPlaybtn.setImageResource(DrawableResources.video_play);
            fragment.mVV.pause();
        } else {
            fragment.mIsPlayEnd = false;
            fragment.mPlaybtn.setImageResource(DrawableResources.video_pause);
            // From PLAYER_IDLE the replay button is hidden and playback goes through resumePlay;
            // any other state just resumes the view.
            if (fragment.mPlayerStatus == PlayerState.PLAYER_IDLE) {
                fragment.mReplayBtn.setVisibility(View.GONE);
                fragment.resumePlay();
            } else
                fragment.mVV.resume();
        }
    }
}
