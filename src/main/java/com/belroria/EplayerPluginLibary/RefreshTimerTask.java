package com.belroria.EplayerPluginLibary;

import java.util.TimerTask;

/**
 * Runs on a Timer thread, so it only posts a message. The list itself is updated on the handler's
 * thread.
 */
class RefreshTimerTask extends TimerTask
{
	final EplayerPluginActivity activity;

	RefreshTimerTask(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		// ask the handler to refresh the chat list
		activity.handler.sendEmptyMessage(1000103);
	}
}
