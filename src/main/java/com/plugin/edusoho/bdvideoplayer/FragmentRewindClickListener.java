/*
 * Jumps back five units from the seek bar's position, then posts message 1 so the time labels and
 * bar refresh.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.view.View;

class FragmentRewindClickListener implements View.OnClickListener {
    final BdVideoPlayerFragment fragment;

    FragmentRewindClickListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.mVV.seekTo(fragment.mProgress.getProgress() - 5);
        fragment.mUIHandler.sendEmptyMessage(1);
    }
}
