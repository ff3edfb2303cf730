/*
 * Restarts playback through the event handler: stops the view unless idle, drops any queued start
 * message so only one runs, then posts start code 0.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.util.Log;
import android.view.View;

class FragmentPreClickListener implements View.OnClickListener {
    final BdVideoPlayerFragment fragment;

    FragmentPreClickListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        Log.v("BdVideoPlayerFragment", "pre btn clicked");
        if (fragment.mPlayerStatus != PlayerState.PLAYER_IDLE) {
            fragment.mVV.stopPlayback();
        }
        if (fragment.mEventHandler.hasMessages(0)) {
            fragment.mEventHandler.removeMessages(0);
        }
        fragment.mEventHandler.sendEmptyMessage(0);
    }
}
