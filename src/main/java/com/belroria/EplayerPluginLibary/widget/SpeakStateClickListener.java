/*
 * Switches the chat input to STATE_QUESTION on click, the reverse of QuestionStateClickListener,
 * and always passes true to switchState.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class SpeakStateClickListener implements OnClickListener{
	final MyChatView chatView;
	SpeakStateClickListener(MyChatView chatView) {
		this.chatView = chatView;
	}


	@Override
	public void onClick(View v) {
		chatView.switchState(ChatInputState.STATE_QUESTION, true);
	}
}
