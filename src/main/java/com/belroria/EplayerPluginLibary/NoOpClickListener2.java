package com.belroria.EplayerPluginLibary;

import android.view.View;

/**
 * Consumes clicks without doing anything, so a click does not reach anything else.
 */
class NoOpClickListener2 implements View.OnClickListener
{
	final EplayerPluginActivity activity;

	NoOpClickListener2(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
	}
}
