/*
 * Runs playback commands posted to a looper as message codes: 0 starts playback, 4 pauses the
 * view, 5 asks the UI handler to show the play icon, and 6 restarts the view and seeks to a saved
 * position. Other codes are ignored.
 */
package com.plugin.edusoho.bdvideoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class EventHandler extends Handler {
    final BdVideoPlayerFragment fragment;

    public EventHandler(BdVideoPlayerFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;

    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                Log.d("BdVideoPlayerFragment", "EVENT_START");
                // The head URL plays first only while one is set and its status is not PLAYER_END;
                // otherwise the main video plays.
                if (fragment.mVideoHead != null && fragment.mPlayHeadStatus != PlayHeadStatus.PLAYER_END)
                    fragment.playHeadUrl();
                else
                    fragment.playVideo();
                break;
            }

            case 4: {
                fragment.mVV.pause();
                break;
            }

            case 5: {
                fragment.mUIHandler.sendEmptyMessage(3);
                Log.d("BdVideoPlayerFragment", "EVENT_FINISH");
                break;
            }
            //replay 当前的视频
            case 6: {
                Log.d("BdVideoPlayerFragment", "EVENT_REPLAY");
                fragment.mVV.start();
                fragment.mVV.seekTo(fragment.mLastPos);
                // Clearing mLastPos after the seek means a later replay seeks to zero.
                fragment.mLastPos = 0;
                break;
            }
            default:
                break;
        }
    }
}
