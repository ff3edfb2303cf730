/*
 * On click, logs a line, stops playback unless the activity's state is PLAYER_IDLE, then posts a
 * what-0 message to the activity's event handler.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.util.Log;
import android.view.View;

class PreClickListener implements View.OnClickListener {
    final BdVideoPlayerActivity activity;

    PreClickListener(BdVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Log.v("BdVideoPlayerActivity", "pre btn clicked");

        if (activity.playerState != ActivityPlayerState.PLAYER_IDLE) {
            activity.videoView.stopPlayback();
        }

        // Pending what-0 messages are cleared before the new one is sent, so rapid repeated clicks
        // leave one queued message instead of one per click.
        if (activity.eventHandler.hasMessages(0)) {
            activity.eventHandler.removeMessages(0);
        }
        activity.eventHandler.sendEmptyMessage(0);


    }
}
