/*
 * Dialog button handler that destroys the shared player session and then finishes the activity,
 * whatever button was pressed, since which is never read.
 */
package com.belroria.EplayerPluginLibary;

import android.content.DialogInterface;

import com.belroria.player.model.message.PlayerSessionInfo;

class ExitDialogListener implements DialogInterface.OnClickListener
{
	final EplayerPluginActivity activity;

	ExitDialogListener(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		PlayerSessionInfo.destroy();
		activity.finish();
	}
}
