/*
 * When the chat input gains focus, this shows the face button in place of the keyboard button and
 * closes the face panel with its hide animation if it was open. Losing focus changes nothing.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class InputFocusChangeListener implements OnFocusChangeListener{
	final MyChatView chatView;

	InputFocusChangeListener(MyChatView chatView) {
		super();
		this.chatView = chatView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			chatView.keyboardButton.setVisibility(View.GONE);
			chatView.faceButton.setVisibility(View.VISIBLE);
			if (chatView.facePanel.getVisibility() == View.VISIBLE) {
				chatView.facePanel.setVisibility(View.GONE);
				chatView.facePanel.startAnimation(chatView.panelHideAnimation);
			}
		}
	}
}
