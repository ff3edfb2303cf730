/*
 * Submits the option chosen earlier through selectedIndex, which the option and judge listeners
 * set when the layout mode is not 0.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.belroria.EplayerPluginLibary.util.ToastUtils;

class VoteSubmitClickListener implements OnClickListener{
	final VoteControllerView controller;
	VoteSubmitClickListener(VoteControllerView controller) {
		this.controller = controller;
	}
	@Override
	public void onClick(View v) {
		// A selectedIndex of -1 is treated as no selection, so only a toast is shown and no vote
		// is sent.
		if (controller.selectedIndex == -1) {
			ToastUtils.showToast(controller.context, "\u60a8\u8fd8\u6ca1\u6709\u505a\u51fa\u9009\u62e9");
		} else {
			// Vote types 1 and 2 send selectedIndex plus one; for example, index 2 sends 3. Vote
			// types not listed in the switch send nothing.
			switch (controller.currentVote.voteType) {
            case VoteType1:
            case VoteType2:
                controller.sendVote(controller.currentVote.voteId, controller.currentVote.voteType, controller.selectedIndex + 1);
                break;
            case VoteType3:
            case VoteType4:
            case VoteType5:
                // two-choice votes: the first button sends 1, the other sends 3
                if (controller.selectedIndex == 0) {
                    controller.sendVote(controller.currentVote.voteId, controller.currentVote.voteType, 1);
                } else {
                    controller.sendVote(controller.currentVote.voteId, controller.currentVote.voteType, 3);
                }
                break;
        }
			
		}
	}
}
