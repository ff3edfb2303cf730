/*
 * Adds the stored text wrapped in square brackets to the end of the chat input; for example,
 * "smile" is appended as "[smile]".
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class EmojiInsertClickListener2 implements OnClickListener {
	final MyChatView chatView;
	final String text;
	
	EmojiInsertClickListener2(final MyChatView chatView,final String text) {
		this.chatView = chatView;
		this.text = text;
	}
	@Override
    public void onClick(View v) {
        chatView.inputEdit.append("[" + text + "]");
    }
}
