/*
 * On click, only writes a verbose log line tagged BdVideoPlayerActivity; the player, its state and
 * its handlers stay untouched.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.util.Log;
import android.view.View;

class NextClickListener implements View.OnClickListener {
    final BdVideoPlayerActivity activity;
    NextClickListener(BdVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.v("BdVideoPlayerActivity", "next btn clicked");
    }
}
