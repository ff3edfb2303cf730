/*
 * Touch listener that pauses chat list refreshes while a finger is down. Each press toggles the
 * chat panel by posting 1000117 to show it or 1000116 to hide it on the activity's uiHandler.
 * Returning false leaves the event to the view's own handling.
 */
package com.belroria.EplayerPluginLibary;

import android.view.MotionEvent;
import android.view.View;

class PadTouchListener implements View.OnTouchListener {
    final EplayerPluginPadActivity activity;

    PadTouchListener(final EplayerPluginPadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.listUpdatesEnabled = false;
                if (activity.chatPanel.getVisibility() != View.VISIBLE) {
                    activity.uiHandler.sendEmptyMessage(1000117);
                } else {
                    activity.uiHandler.sendEmptyMessage(1000116);
                }
                break;
            case MotionEvent.ACTION_UP:
                activity.listUpdatesEnabled = true;
                break;
            // A cancelled gesture also re-enables updates, so an interrupted touch cannot leave
            // refreshes paused.
            case MotionEvent.ACTION_CANCEL:
                activity.listUpdatesEnabled = true;
                break;
            default:
                break;
        }
        return false;
    }
}
