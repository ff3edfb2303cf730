/*
 * Routes the delete key to the chat view's deleteLastInput.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class ChatBackspaceKeyListener implements OnKeyListener{
	final MyChatView chatView;
	
	
	ChatBackspaceKeyListener(MyChatView chatView) {
		super();
		this.chatView = chatView;
	}


	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean result = false;
		// Only KEYCODE_DEL returns true, which consumes the key so the field's default deletion
		// doesn't also run; other keys pass through.
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			chatView.deleteLastInput();
			result = true;
		}
		return result;
	}
}
