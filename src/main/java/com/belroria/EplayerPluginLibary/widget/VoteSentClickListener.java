/*
 * Closes the vote on click, but only when voteState is VoteStateSendMesssageScuess; in the other
 * two states the click does nothing.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class VoteSentClickListener implements OnClickListener{
	final VoteControllerView controller;
	
	VoteSentClickListener(VoteControllerView controller){
		this.controller = controller;
	}
	@Override
	public void onClick(View v) {
		if (controller.voteState == VoteState.VoteStateSendMesssageScuess) {
			controller.closeVote();
		}
	}

}
