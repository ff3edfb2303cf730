package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Deletes the last input unit, just like backspace.
 */
class ChatDeleteClickListener implements OnClickListener{
	final MyChatView chatView;
	
	
	/**
	 * Holds the chat view whose last input the button removes.
	 */
	ChatDeleteClickListener(MyChatView chatView) {
		super();
		this.chatView = chatView;
	}


	@Override
	public void onClick(View v) {
		chatView.deleteLastInput();
	}
}
