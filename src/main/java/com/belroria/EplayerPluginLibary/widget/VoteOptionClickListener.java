/*
 * Handles a click on a vote option button, either sending the vote at once or marking the option
 * for later. The choice depends on VoteControllerView.layoutMode, which is static and so shared by
 * every controller.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.belroria.EplayerPluginLibary.ColorRes;
import com.belroria.EplayerPluginLibary.DrawableIds;

class VoteOptionClickListener implements OnClickListener{
	final VoteControllerView controller;
	final int index;
	final TextView optionView;
	VoteOptionClickListener(VoteControllerView controller,int index,TextView textView) {
		this.controller = controller;
		this.index = index;
		this.optionView = textView;
	}
	@Override
	public void onClick(View v) {
		// layout mode 0 votes at once; otherwise the option is only marked until submitted
		if (VoteControllerView.layoutMode == 0) {
			// The sent value is the zero-based index plus one; for example, the third option
			// (index 2) sends 3.
			controller.sendVote(controller.currentVote.voteId, controller.currentVote.voteType, index + 1);
			optionView.setBackgroundResource(DrawableIds.vote_bt_select);
			optionView.setTextColor(controller.context.getResources().getColor(ColorRes.white));
		} else {
			controller.selectedIndex = index;
			// Every option button is restyled, so only the clicked one shows as selected; buttons
			// are matched by reference to v, not by index.
			for (int i = 0; i < controller.optionButtons.size(); i++) {
				TextView votebt_a =  controller.optionButtons.get(i);
				if (votebt_a == v) {
					votebt_a.setBackgroundResource(DrawableIds.vote_pad_bt_select);
				} else {
					votebt_a.setBackgroundResource(DrawableIds.vote_pad_bt_unselect);
				}
			}
		}
		
	}
}
