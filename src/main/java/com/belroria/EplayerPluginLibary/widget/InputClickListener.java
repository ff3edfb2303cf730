/*
 * Switches the chat from the face panel back to the keyboard: focuses the input, forces the soft
 * keyboard open, swaps the keyboard and face buttons, and hides the panel with its animation.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class InputClickListener implements OnClickListener{
	final MyChatView chatView;
	InputClickListener(MyChatView chatView) {
		this.chatView = chatView;
	}


	@Override
	public void onClick(View v) {
		if (chatView.userStatus.isMuted()) {
			return;
		}
		// It acts only while the face button is hidden, the state ChatPanelClickListener leaves
		// behind; muted users get no change.
		if (chatView.faceButton.getVisibility() != View.VISIBLE) {
			chatView.inputEdit.requestFocus();
			chatView.inputMethodManager.showSoftInput(chatView.inputEdit, InputMethodManager.SHOW_FORCED);
			chatView.keyboardButton.setVisibility(View.GONE);
			chatView.faceButton.setVisibility(View.VISIBLE);
			chatView.facePanel.setVisibility(View.GONE);
			chatView.facePanel.startAnimation(chatView.panelHideAnimation);
		}
	}
}
