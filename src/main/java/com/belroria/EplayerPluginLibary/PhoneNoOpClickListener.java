/*
 * Click listener whose onClick does nothing; the activity reference is stored but never read here.
 */
package com.belroria.EplayerPluginLibary;

import android.view.View;

class PhoneNoOpClickListener implements View.OnClickListener
{
	final EplayerPluginActivity activity;

	PhoneNoOpClickListener(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
	}
}
