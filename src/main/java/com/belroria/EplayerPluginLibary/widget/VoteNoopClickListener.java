/*
 * Click handler that holds the vote controller but has an empty onClick, so a click on its view
 * does nothing here.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class VoteNoopClickListener implements OnClickListener{
	final VoteControllerView controller;
	
	VoteNoopClickListener(VoteControllerView controller) {
		super();
		this.controller = controller;
	}


	@Override
	public void onClick(View v) {
		
	}

}
