/*
 * Consumes each touch-down only to zero mIsShowControllerCount, keeping the controller shown by
 * restarting ControllerHideTask's countdown without toggling it.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.view.MotionEvent;
import android.view.View;

class TouchResetListener implements View.OnTouchListener {
    final BdVideoPlayerFragment fragment;

    TouchResetListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.mIsShowControllerCount = 0;
            return true;
        }
        return false;
    }
}
