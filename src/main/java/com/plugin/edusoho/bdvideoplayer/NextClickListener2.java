package com.plugin.edusoho.bdvideoplayer;

import android.util.Log;
import android.view.View;

class NextClickListener2 implements View.OnClickListener {
    final BdVideoPlayerFragment fragment;

    NextClickListener2(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only logs the click; it starts no playback.
     */
    public void onClick(View v) {
        Log.v("BdVideoPlayerFragment", "next btn clicked");
    }
}
