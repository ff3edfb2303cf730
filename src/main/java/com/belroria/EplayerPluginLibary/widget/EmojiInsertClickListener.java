/*
 * Appends the stored text to the chat input in square brackets; for example, "smile" becomes
 * "[smile]", always at the end of the text.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class EmojiInsertClickListener implements OnClickListener {
    final MyChatView chatView;
    final String text;
    
    EmojiInsertClickListener(final MyChatView chatView,final String text) {
		this.chatView = chatView;
		this.text = text;
	}
    @Override
    public void onClick(View v) {
        chatView.inputEdit.append("[" + text + "]");
    }
}
