/*
 * Handles a praise click in one of three cases: a muted user gets a toast, a user allowed to
 * praise has the praise marked and "zan" sent as a reward message, and anyone else gets a
 * different toast.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.belroria.EplayerPluginLibary.util.ToastUtils;
import com.belroria.data.bean.type.MessageChatType;
import com.belroria.service.chat.ChatReporter;

class PraiseClickListener implements OnClickListener{
	final MyChatView chatView;
	
	
	PraiseClickListener(MyChatView chatView) {
		super();
		this.chatView = chatView;
	}


	@Override
	public void onClick(View v) {
		if (chatView.userStatus.isMuted()) {
			ToastUtils.showToast(chatView.context, "\u60a8\u5df2\u88ab\u7981\u8a00\uff0c\u6682\u65e0\u6cd5\u7ed9\u8001\u5e08\u6253\u8d5e");
        } else if (chatView.canPraise) {
            // markPraised runs before send; canPraise is only read here, never changed.
            ChatReporter.markPraised();
            ChatReporter.send("zan", MessageChatType.MessageChatTypeReward.getValue());
        } else {
            ToastUtils.showToast(chatView.context, "\u60a8\u521a\u521a\u5df2\u7ecf\u70b9\u8fc7\u8d5e\u4e86\uff0c\u8bf72\u5206\u949f\u540e\u518d\u8bd5");
        }
	}
}
