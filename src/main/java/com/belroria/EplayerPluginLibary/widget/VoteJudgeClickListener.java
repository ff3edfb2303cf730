/*
 * Handles a click on a judge button of the current vote. Layout mode 0 sends the vote right away.
 * Any other mode only records the index in selectedIndex and highlights the clicked button, so
 * VoteSubmitClickListener sends it later.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.belroria.EplayerPluginLibary.ColorRes;
import com.belroria.EplayerPluginLibary.DrawableIds;

class VoteJudgeClickListener implements OnClickListener{
	final VoteControllerView controller;
	final int index;
	final TextView optionView;
	VoteJudgeClickListener(VoteControllerView controller,int index,TextView textBt) {
		this.controller = controller;
		this.index = index;
		this.optionView = textBt;
	}
	@Override
	public void onClick(View v) {
		if (VoteControllerView.layoutMode == 0) {
			if (controller.currentVote != null) {
				// Index 0 sends 1 and every other index sends 3; for example, index 1 sends 3, the
				// same mapping the submit listener uses.
				if (index == 0) {
					controller.sendVote(controller.currentVote.voteId,
							controller.currentVote.voteType, 1);
				} else {
					controller.sendVote(controller.currentVote.voteId,
							controller.currentVote.voteType, 3);
				}
			}
			// The selected style is applied even when no vote is current and nothing was sent.
			optionView.setBackgroundResource(DrawableIds.vote_bt_select);
			optionView.setTextColor(controller.context.getResources().getColor(ColorRes.white));
		} else {
			controller.selectedIndex = index;
			for (int i = 0; i < controller.judgeButtons.size(); i++) {
				TextView votebt_a =  controller.judgeButtons.get(i);
				if (votebt_a == v) {
					votebt_a.setBackgroundResource(DrawableIds.vote_pad_bt_select);
				} else {
					votebt_a.setBackgroundResource(DrawableIds.vote_pad_bt_unselect);
				}
			}
		}
	}

}
