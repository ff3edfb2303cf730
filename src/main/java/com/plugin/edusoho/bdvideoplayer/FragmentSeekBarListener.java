/*
 * Links the seek bar to the video: the position label follows the thumb, the periodic refresh
 * pauses during a drag, and releasing seeks to the thumb's value.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.util.Log;
import android.widget.SeekBar;

class FragmentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BdVideoPlayerFragment fragment;

    FragmentSeekBarListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.updateTextViewWithTimeFormat(fragment.mCurrPostion, progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Halting the 200 ms refresh keeps it from moving the thumb while dragging.
        fragment.mUIHandler.removeMessages(1);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        fragment.mVV.seekTo(progress);
        Log.v("BdVideoPlayerFragment", "seek to " + progress);
        // Restarts the refresh loop stopped when the drag began.
        fragment.mUIHandler.sendEmptyMessage(1);
    }
}
