/*
 * Counts timer ticks while the controller is shown and, once the count passes five, zeroes it and
 * posts message 2 so UiUpdateHandler hides the controller on its own thread.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.util.Log;

import java.util.TimerTask;

class ControllerHideTask extends TimerTask {
    final BdVideoPlayerFragment fragment;

    ControllerHideTask(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (fragment.mIsShowController) {
            // From zero, six ticks raise the count to 6 and the seventh posts the hide.
            if (fragment.mIsShowController && fragment.mIsShowControllerCount > 5) {
                fragment.mIsShowControllerCount = 0;
                fragment.mUIHandler.obtainMessage(2).sendToTarget();
            } else {
                fragment.mIsShowControllerCount++;
                Log.d(null, "mIsShowControllerCount " + fragment.mIsShowControllerCount);
            }
        }
    }
}
