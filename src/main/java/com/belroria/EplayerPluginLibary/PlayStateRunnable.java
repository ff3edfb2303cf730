/*
 * Runnable that continues the activity's video when shouldContinuePlay is set and holds it
 * otherwise, reaching the activity through the owning VideoViewCallback.
 */
package com.belroria.EplayerPluginLibary;

class PlayStateRunnable implements Runnable
{
	final VideoViewCallback owner;

	PlayStateRunnable(VideoViewCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.activity.shouldContinuePlay) {
			owner.activity.videoView.continuePlay();
		}
		else {

			owner.activity.videoView.holdPlay();
		}
	}
}
