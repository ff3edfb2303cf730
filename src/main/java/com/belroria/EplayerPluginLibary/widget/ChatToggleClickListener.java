package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Despite its name, this deletes the last input unit, just like backspace.
 */
class ChatToggleClickListener implements OnClickListener{
	final MyChatView chatView;
	
	
	ChatToggleClickListener(MyChatView chatView) {
		super();
		this.chatView = chatView;
	}


	@Override
	public void onClick(View v) {
		chatView.deleteLastInput();
	}
}
