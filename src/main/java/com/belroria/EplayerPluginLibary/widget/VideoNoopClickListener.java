/*
 * Click handler with an empty onClick, so a click on a view that uses it triggers nothing here.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.view.View;
import android.view.View.OnClickListener;

class VideoNoopClickListener implements OnClickListener {
	final MyVideoView videoView;
	
	VideoNoopClickListener(MyVideoView videoView) {
		super();
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
	}

}
