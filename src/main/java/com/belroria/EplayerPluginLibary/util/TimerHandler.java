/*
 * Drives TaskTimer's repeat loop on the Handler's thread. Each delivered message carries the
 * task's shared TimerTaskState, and its count is decreased before the callback runs.
 */
package com.belroria.EplayerPluginLibary.util;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {
	final TaskTimer timer;

	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper, so TaskTimer must
	 * be created on a thread that has one.
	 */
	TimerHandler(TaskTimer timer) {
		super();
		this.timer = timer;
	}

	@Override
	public void handleMessage(Message msg) {
		TimerTaskState state = (TimerTaskState) msg.obj; 
		if (state == null) {
			return;
		}
		// Decrementing first means a task scheduled with times 3 reports false, false, then true;
		// times 0 or 1 finishes on the first tick.
		state.remainingCount--;
		switch (msg.what) {
		case 1000:
			// With no callback the task stops silently, because no follow-up message is posted.
			if (timer.callback != null) {
				if (state.remainingCount <= 0) {
					timer.callback.onTimeout(1000, true);
				} else {
					timer.callback.onTimeout(1000, false);
					Message nextMsg = Message.obtain();
					nextMsg.what = 1000;
					nextMsg.obj = state;
					// The same state object is reused, so the count carries across ticks and
					// taskMap still points to it.
					timer.handler.sendMessageDelayed(nextMsg, state.intervalMillis);
				}
			}
			break;
		case 1001:
			if (timer.callback != null) {
				if (state.remainingCount <= 0) {
					timer.callback.onTimeout(1001, true);
				} else {
					timer.callback.onTimeout(1001, false);
					Message nextMsg = Message.obtain();
					nextMsg.what = 1001;
					nextMsg.obj = state;
					timer.handler.sendMessageDelayed(nextMsg, state.intervalMillis);
				}
			}
			break;
		case 1002:
			if (timer.callback != null) {
				if (state.remainingCount <= 0) {
					timer.callback.onTimeout(1002, true);
				} else {
					timer.callback.onTimeout(1002, false);
					Message nextMsg = Message.obtain();
					nextMsg.what = 1002;
					nextMsg.obj = state;
					timer.handler.sendMessageDelayed(nextMsg, state.intervalMillis);
				}
			}
			break;
		}
		super.handleMessage(msg);
	}
}
