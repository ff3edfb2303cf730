/*
 * Passes the clicked view's id to the chat view's handleClick, so one instance can serve several
 * views, each told apart by its id.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class ChatViewIdClickListener implements OnClickListener{
	final MyChatView chatView;
	
	
	ChatViewIdClickListener(MyChatView chatView) {
		super();
		this.chatView = chatView;
	}


	@Override
	public void onClick(View v) {
		chatView.handleClick(v.getId());
	}

}
