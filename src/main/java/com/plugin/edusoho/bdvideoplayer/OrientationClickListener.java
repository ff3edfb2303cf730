/*
 * Each click switches the host activity's requested screen orientation between landscape and
 * portrait.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.content.pm.ActivityInfo;
import android.view.View;

class OrientationClickListener implements View.OnClickListener {
    final BdVideoPlayerActivity activity;

    OrientationClickListener(BdVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Compares the requested orientation, not the current one. Any value other than
        // SCREEN_ORIENTATION_LANDSCAPE, such as unspecified or sensor, falls to the else branch
        // and requests landscape.
        if (activity.hostActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
