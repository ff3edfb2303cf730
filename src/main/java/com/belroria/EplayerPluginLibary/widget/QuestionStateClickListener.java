/*
 * Switches the chat input to STATE_SPEAK on click; SpeakStateClickListener does the reverse, so
 * the two listeners toggle the mode.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class QuestionStateClickListener implements OnClickListener {
	final MyChatView chatView;
	QuestionStateClickListener(MyChatView chatView) {
		this.chatView = chatView;
	}


	@Override
	public void onClick(View v) {
		chatView.switchState(ChatInputState.STATE_SPEAK, true);
	}
}
