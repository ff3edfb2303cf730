/*
 * Sends the bound chat message's content to ChatReporter as a reward-type message each time the
 * view is clicked.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.belroria.EplayerPluginLibary.model.ChatMessage;
import com.belroria.data.bean.type.MessageChatType;
import com.belroria.service.chat.ChatReporter;

class ChatRewardClickListener implements OnClickListener {
	final MyChatView chatView;
	final ChatMessage chatItem;
    
	ChatRewardClickListener(MyChatView chatView,final ChatMessage chatItem) {
		this.chatView = chatView;
		this.chatItem = chatItem;
	}
	@Override
    public void onClick(View v) {
		// The content is read from chatItem at click time, and no mute check is made before
		// sending.
		ChatReporter.send(chatItem.getContent(),MessageChatType.MessageChatTypeReward.getValue());
    }
}
