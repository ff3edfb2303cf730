/*
 * Logs and then forwards the player object passed to its a method to the video view's callback
 * onCompletion.
 */
package com.belroria.EplayerPluginLibary.widget;

import com.belroria.EplayerPluginLibary.util.LogUtil;

import tv.danmaku.ijk.media.player.b_2;
import tv.danmaku.ijk.media.player.e;

class VideoCompletionListener implements e{
	final  MyVideoView videoView;
	VideoCompletionListener(MyVideoView videoView) {
		super();
		this.videoView = videoView;
	}
	@Override
	public void a(b_2 mp) {
		LogUtil.debugWithTag("my_videoview", "onCompletion is runing");
		// With no callback set, only the log line runs.
		if (null != videoView.callback) {
            videoView.callback.onCompletion(mp);
        }
	}
}
