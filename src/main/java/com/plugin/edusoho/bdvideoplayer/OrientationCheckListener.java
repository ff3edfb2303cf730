/*
 * Flips the hosting activity between landscape and portrait whenever the toggle changes. isChecked
 * is ignored, so each change flips orientation whatever the checked state.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.content.pm.ActivityInfo;
import android.widget.CompoundButton;

class OrientationCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BdVideoPlayerFragment fragment;

    OrientationCheckListener(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Any request other than landscape, including unspecified, leads to landscape.
        if(fragment.mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //切换竖屏
            fragment.mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//也可以用数字代替，1表示竖屏。
        }else {
            //切换横屏
            fragment.mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//0表示横屏。

        }

    }
}
