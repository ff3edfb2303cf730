/*
 * Background join step. When caching is disabled it clears the cache first, then runs a
 * DownloadTask synchronously for the room config. It reports to the activity's uiHandler with
 * 1000100 on error code 0, or 1000101 carrying the code in arg1. Any exception sends 1000101 with
 * arg1 left at 0.
 */
package com.belroria.EplayerPluginLibary;

import android.os.Message;

import com.belroria.AppConfig;
import com.belroria.player.model.PlayerConfig;
import com.belroria.player.task.CacheCleaner;
import com.belroria.player.task.DownloadTask;

class RoomJoinThread extends Thread {
    final EplayerPluginPadActivity activity;
    PlayerConfig roomInfo;

    public RoomJoinThread(final EplayerPluginPadActivity activity, PlayerConfig roomInfo) {
        super();
        this.activity = activity;
        this.roomInfo = roomInfo;
    }

    @Override
    public void run() {
        try {
            if (!AppConfig.cacheEnabled) {
                CacheCleaner cleaner = new CacheCleaner();
                cleaner.clean();
            }
            DownloadTask task = new DownloadTask(roomInfo);
            task.execute();
            if (task.errorCode != 0) {
                // Message.obtain takes a message from the shared pool instead of allocating one.
                Message msg = Message.obtain();
                msg.what = 1000101;
                msg.arg1 = task.errorCode;
                activity.uiHandler.sendMessage(msg);
            } else {
                activity.uiHandler.sendEmptyMessage(1000100);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.uiHandler.sendEmptyMessage(1000101);
        }
    }
}
