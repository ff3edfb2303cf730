/*
 * Turns the playback control bar's actions into calls on the activity's video view and playback
 * controller, keeping the bar state and the pause tip in step. Previous and next look up a
 * neighbouring index from the session config's list and file, stop the video, then start that
 * task. Seeking stops playback when dragging starts and seeks to the bar's progress on release.
 * onPlayResumed pauses and onPauseRequested starts again, each undoing the other's view changes.
 * Paths that stop or pause playback clear resumePlay first.
 */
package com.belroria.EplayerPluginLibary;

import android.widget.SeekBar;

import com.belroria.EplayerPluginLibary.widget.PlayerControlListener;
import com.belroria.EplayerPluginLibary.widget.PlayerState;
import com.belroria.player.model.PlayerConfig;
import com.belroria.player.model.message.PlayerSessionInfo;

class PhonePlaybackControlListener implements PlayerControlListener
{
	final EplayerPluginActivity activity;

	PhonePlaybackControlListener(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onPlayPreviousTask()
    {
    	PlayerConfig param = PlayerSessionInfo.getInstance().config;
    	// Without a session config there is no current list or file to step from, so nothing
    	// happens.
    	if (param != null)
    	{
    		int index =  activity.playbackController.getPreviousIndex(param.listId,param.fileId);
    		// A negative index means there is no previous task, so the current playback is left
    		// untouched.
    		if(index >= 0 )
    		{
    			activity.resumePlay = false;
    			activity.videoView.stopPlayback();
    			// When the controller is playing it is only paused. When it isn't, the pause tip,
    			// tip text and bar state are reset instead.
    			if (activity.playbackController.isPlaying()){
    				activity.playbackController.pause();
    			}else
    			{
    				activity.videoView.setPauseTipVisible(false);
    				activity.playerControlBar.setPlayerState(PlayerState.PLAYERSTATE_PAUSE);
    				activity.videoView.setTipText("");
    			}
    			// The new task is started from the same listId at the index found above, not by
    			// file id.
    			activity.playbackController.playTask(param.listId,index);
    		}

    	}
    }
	@Override
    public void onPlayNextTask()
    {
		PlayerConfig param = PlayerSessionInfo.getInstance().config;
    	if (param != null)
    	{
    		// Same sequence as onPlayPreviousTask, but getNextIndex steps forward; a negative
    		// result again leaves playback alone.
    		int index =  activity.playbackController.getNextIndex(param.listId,param.fileId);
    		if(index >= 0)
    		{
    			activity.resumePlay = false;
    			activity.videoView.stopPlayback();
    			if (activity.playbackController.isPlaying()){
    				activity.playbackController.pause();
    			}else
    			{
    				activity.videoView.setPauseTipVisible(false);
    				activity.playerControlBar.setPlayerState(PlayerState.PLAYERSTATE_PAUSE);
    				activity.videoView.setTipText("");
    			}
    			activity.playbackController.playTask(param.listId,index);
    		}

    	}
    }

	@Override
    public void onPlayResumed()
    {
    	// Pauses the video and controller, sets the bar to PLAYERSTATE_PLAY and shows the pause
    	// tip with its text. onPauseRequested reverses each of these steps.
    	activity.resumePlay = false;
    	activity.videoView.pause();
    	activity.playbackController.pause();
		activity.playerControlBar.setPlayerState(PlayerState.PLAYERSTATE_PLAY);
		activity.videoView.setTipText("播放暂停");
		activity.videoView.setPauseTipVisible(true);
    }


	/**
	 * Progress changes during a drag are not acted on; only the release in onStopTrackingTouch
	 * seeks.
	 */
	@Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
    }

	@Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    	com.belroria.core.common.util.LogUtils.log("-----onStartTrackingTouch:" + seekBar.getProgress());
    	// Playback is stopped for the whole drag; onStopTrackingTouch seeks and restarts it.
    	activity.resumePlay = false;
    	activity.videoView.stopPlayback();
    	activity.playbackController.pause();
    }

	@Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    	activity.videoView.setPauseTipVisible(false);
    	com.belroria.core.common.util.LogUtils.log("-----onStopTrackingTouch:" + seekBar.getProgress());
    	// The bar's final progress is passed to seekTo unchanged. For example, a thumb released at
    	// 120 calls seekTo(120).
    	activity.playbackController.seekTo(seekBar.getProgress());
    	activity.playerControlBar.setPlayerState(PlayerState.PLAYERSTATE_PAUSE);
		activity.videoView.continuePlay();
    }

	@Override
	public void onPauseRequested() {
		activity.videoView.setPauseTipVisible(false);
		activity.videoView.start();
		activity.playbackController.resume();
		activity.playerControlBar.setPlayerState(PlayerState.PLAYERSTATE_PAUSE);
		activity.videoView.setTipText("");
	}
}
