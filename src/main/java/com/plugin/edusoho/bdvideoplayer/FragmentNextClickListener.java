/*
 * Responds to a click on the next button by writing a verbose log entry, leaving playback and
 * fragment state untouched.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.util.Log;
import android.view.View;

class FragmentNextClickListener implements View.OnClickListener {
    final BdVideoPlayerFragment fragment;

    FragmentNextClickListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        Log.v("BdVideoPlayerFragment", "next btn clicked");
    }
}
