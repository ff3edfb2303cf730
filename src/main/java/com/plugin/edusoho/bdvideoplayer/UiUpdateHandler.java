/*
 * Applies UI changes on the looper of the thread that built it as codes arrive from the timer
 * task, listeners and EventHandler: 1 refreshes time labels and seek bar, 2 hides the controller,
 * 3 and 4 set play or pause icons, 5 shows the error dialog, 6 reveals the replay button.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class UiUpdateHandler extends Handler {
    final BdVideoPlayerFragment fragment;

    UiUpdateHandler(BdVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                int currPosition = fragment.mVV.getCurrentPosition();
                int duration = fragment.mVV.getDuration();
                fragment.updateTextViewWithTimeFormat(fragment.mCurrPostion, currPosition);
                fragment.updateTextViewWithTimeFormat(fragment.mDuration, duration);
                // The bar's max is the duration, so its progress shares the units of
                // getCurrentPosition and seekTo.
                fragment.mProgress.setMax(duration);
                fragment.mProgress.setProgress(currPosition);
                // Reposting itself every 200 ms keeps the refresh running until message 1 is
                // removed, as the seek bar listener does while dragging.
                fragment.mUIHandler.sendEmptyMessageDelayed(1, 200);
                break;
            }

            case 2: {
                fragment.hideController();
                break;
            }
            case 3: {
                Log.d("BdVideoPlayerFragment", "UI_EVENT_PAUSE");
                fragment.mPlaybtn.setImageResource(DrawableResources.video_play);
                break;
            }
            case 4: {
                fragment.mPlaybtn.setImageResource(DrawableResources.video_pause);
                break;
            }
            case 5: {
                fragment.showErrorDialog();
                break;
            }
            case 6: {
                fragment.mReplayBtn.setVisibility(View.VISIBLE);
                fragment.mPlaybtn.setImageResource(DrawableResources.video_play);
                break;
            }
        }
    }

}
