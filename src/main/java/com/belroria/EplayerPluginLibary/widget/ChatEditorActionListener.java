/*
 * Sends the chat input through the chat view when the soft keyboard reports the IME_ACTION_SEND
 * editor action.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.belroria.EplayerPluginLibary.util.LogUtil;

class ChatEditorActionListener implements OnEditorActionListener{
	final MyChatView chatView;

	ChatEditorActionListener(MyChatView chatView) {
		super();
		this.chatView = chatView;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Only the send action is consumed with true; any other action id returns false, so the
		// editor's default handling still applies.
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			LogUtil.debugWithTag("onEditorAction", "EditorInfo.IME_ACTION_SEND");
			chatView.sendInput();
			handled = true;
		}	
		return handled;
	}
}
