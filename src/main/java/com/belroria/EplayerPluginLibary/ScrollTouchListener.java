/*
 * Touch listener for the chat list that pauses auto-refresh while a finger is down and stops the
 * parent content layout from intercepting moves.
 */
package com.belroria.EplayerPluginLibary;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener
{
	final EplayerPluginActivity activity;

	ScrollTouchListener(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// pause chat list refreshing while the user touches it
		switch (event.getAction())
		{
			// CANCEL and UP both re-enable refreshing, so a gesture taken over by a parent still
			// restores it.
			case MotionEvent.ACTION_CANCEL:
				activity.chatAutoRefresh = true;
				break;
			case MotionEvent.ACTION_DOWN:
				activity.chatAutoRefresh = false;
				break;
			case MotionEvent.ACTION_UP:
				activity.chatAutoRefresh = true;
				break;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// On every move, the content layout is asked not to intercept, so the drag stays with
			// the chat list.
			activity.contentLayout.requestDisallowInterceptTouchEvent(true);
		}
		// Returning false leaves the event to the list's own scrolling.
		return false;
	}
}
