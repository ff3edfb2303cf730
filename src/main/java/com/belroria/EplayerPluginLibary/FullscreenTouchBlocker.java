package com.belroria.EplayerPluginLibary;

import android.view.MotionEvent;
import android.view.View;

import com.belroria.EplayerPluginLibary.widget.FullscreenMode;

/**
 * Fullscreen video swallows touches; other modes let them pass through.
 */
class FullscreenTouchBlocker implements View.OnTouchListener
{
	final EplayerPluginActivity activity;

	FullscreenTouchBlocker(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// global touches get disabled only when they're on top of the video
		// view when in fullscreen
		return activity.fullscreenMode == FullscreenMode.FULLSCREEN_VIDEOVIEW;
	}
}
