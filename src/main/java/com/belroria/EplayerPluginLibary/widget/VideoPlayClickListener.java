/*
 * Forwards a click to the video view's callback onPlayClick and does nothing when the callback is
 * null.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class VideoPlayClickListener implements OnClickListener{
	final MyVideoView videoView;
	
	VideoPlayClickListener(MyVideoView videoView) {
		super();
		this.videoView = videoView;
	}


	@Override
	public void onClick(View v) {
		if (null != videoView.callback) {
            videoView.callback.onPlayClick();
        }
	}
}
