/*
 * Hides the replay button and restarts playback through resumePlay; UI message 6 is what shows
 * that button.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final BdVideoPlayerFragment fragment;

    ReplayClickListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.mReplayBtn.setVisibility(View.GONE);
        fragment.resumePlay();
    }
}
