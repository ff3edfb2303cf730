/*
 * Handles the exit button. While online with playbackLocked set, it only shows a toast asking the
 * user to wait for buffering; otherwise it finishes the activity.
 */
package com.belroria.EplayerPluginLibary;

import android.view.View;

import com.belroria.AppConfig;
import com.belroria.EplayerPluginLibary.util.ToastUtils;

class ExitClickListener implements View.OnClickListener {
    final EplayerPluginPadActivity activity;

    ExitClickListener(final EplayerPluginPadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.playbackLocked && AppConfig.isOnline) {
            ToastUtils.show(activity.context, "播放器正在缓冲中，请稍候退出");
        } else {
            activity.finish();
        }
    }
}
