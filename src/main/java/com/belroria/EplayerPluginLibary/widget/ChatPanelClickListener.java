/*
 * Switches the chat from keyboard to face panel: hides the soft keyboard, shows the keyboard
 * button, moves focus off the input, hides the face button and has the handler show the panel.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class ChatPanelClickListener implements OnClickListener{
	final MyChatView chatView;
	
	ChatPanelClickListener(MyChatView chatView) {
		this.chatView = chatView;
		
	}


	@Override
	public void onClick(View v) {
		// A muted user's click changes nothing.
		if (chatView.userStatus.isMuted()) {
			return;
		}
		chatView.inputMethodManager.hideSoftInputFromWindow(chatView.inputEdit.getApplicationWindowToken(), 0);
		chatView.keyboardButton.setVisibility(View.VISIBLE);
		chatView.focusView.requestFocus();
		chatView.faceButton.setVisibility(View.GONE);
		// This is skipped when the panel already shows, so no second message is queued.
		if (chatView.facePanel.getVisibility() != View.VISIBLE) {
			// let the handler show the panel once the soft keyboard is gone
			chatView.handler.sendEmptyMessageDelayed(1000121, 100);
		}
	}
}
