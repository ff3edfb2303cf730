/*
 * Toggles the playback controller on each touch-down, hiding it if shown and showing it if hidden;
 * zeroing mIsShowControllerCount first restarts ControllerHideTask's countdown.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.view.MotionEvent;
import android.view.View;

class ControllerToggleTouchListener implements View.OnTouchListener {
    final BdVideoPlayerFragment fragment;

    ControllerToggleTouchListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.mIsShowControllerCount = 0;
            if (fragment.mIsShowController) {
                fragment.hideController();
            } else {
                fragment.showController();
            }
            // Returning true consumes the down event so the gesture stays here; other actions
            // return false.
            return true;
        }
        return false;
    }
}
