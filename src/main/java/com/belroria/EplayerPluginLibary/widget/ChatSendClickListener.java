/*
 * Sends the chat input through the chat view's sendInput on click, the same call the keyboard send
 * action makes.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class ChatSendClickListener implements OnClickListener{
	final MyChatView chatView;

	ChatSendClickListener(MyChatView chatView) {
		super();
		this.chatView = chatView;
	}
	
	@Override
	public void onClick(View v) {
		chatView.sendInput();
	}

}
