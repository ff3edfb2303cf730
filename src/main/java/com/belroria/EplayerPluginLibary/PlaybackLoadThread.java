/*
 * Background thread that builds a PlaybackLoader for the given room and stream, stores it on the
 * activity and loads it. It then posts two messages to the activity's handler and stops the login
 * timer task.
 */
package com.belroria.EplayerPluginLibary;

import com.belroria.EplayerPluginLibary.util.TimerTaskType;
import com.belroria.playback.PlaybackLoader;

class PlaybackLoadThread extends Thread
{
	String roomId = "";
	String streamUrl = "";

	final EplayerPluginActivity activity;

	public PlaybackLoadThread(EplayerPluginActivity activity, String roomIdP, String streamUrlP)
	{
		this.activity = activity;
		roomId = roomIdP;
		streamUrl = streamUrlP;
	}

	@Override
	public void run()
	{
		// A failed load is only printed. The messages below are still sent, so the handler's
		// follow-up steps run whether or not loading succeeded.
		try
		{
			activity.playbackLoader = new PlaybackLoader();
			activity.playbackLoader.roomId = roomId;
			activity.playbackLoader.streamUrl = streamUrl;
			activity.playbackLoader.load();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// In the handler, 1000113 reveals the content layout and sets up playback UI, and
		// 100011300 notifies the playback preparer.
		activity.handler.sendEmptyMessage(1000113);
		activity.handler.sendEmptyMessage(100011300);
		activity.timerTaskController.stopTask(TimerTaskType.TIMETASK_LOGIN);
	}
}
