/*
 * Exit button handler: in playback mode while buffering it refuses to leave and shows a toast;
 * otherwise it destroys the shared player session and finishes the activity.
 */
package com.belroria.EplayerPluginLibary;

import android.view.View;

import com.belroria.AppConfig;
import com.belroria.EplayerPluginLibary.util.ToastUtils;
import com.belroria.player.model.message.PlayerSessionInfo;

class PhoneExitClickListener implements View.OnClickListener
{
	final EplayerPluginActivity activity;

	PhoneExitClickListener(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Exit is blocked only when both flags are set; in live mode, buffering never blocks it.
		if(activity.isBuffering && AppConfig.isPlayback)
        {
            ToastUtils.show(activity.context, "播放器正在缓冲中，请稍候退出");
        }
        else{
            PlayerSessionInfo.destroy();
            activity.finish();
        }
	}
}
