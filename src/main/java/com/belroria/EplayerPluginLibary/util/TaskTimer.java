/*
 * Runs up to three repeating countdown timers on one Handler, one for each TimerTaskType, under
 * message codes 1000, 1001 and 1002. schedule stores a TimerTaskState in taskMap and posts the
 * first delayed message. TimerHandler then counts down, reports each tick to the TimerCallback and
 * re-posts until the count reaches zero. cancel removes both the pending messages and the map
 * entry.
 */
package com.belroria.EplayerPluginLibary.util;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class TaskTimer {

	// 定时器
	TimerCallback callback;
	Map<Integer, TimerTaskState> taskMap = new HashMap<>();
	
	Handler handler = new TimerHandler(this);

	public TaskTimer(TimerCallback callback) {
		super();
		this.callback = callback;
		taskMap = new HashMap<Integer, TimerTaskState>();
	}

	public void cancelAll() {
		cancel(TimerTaskType.TIMETASK_LOGIN);
		cancel(TimerTaskType.TIMETASK_LOAD);
		cancel(TimerTaskType.TIMETASK_ERROR);
	}

	public void cancel(TimerTaskType timetaskType) {
		switch (timetaskType) {
		case TIMETASK_LOGIN:
			handler.removeMessages(1000);
			taskMap.remove(1000);
			break;
		case TIMETASK_LOAD:
			handler.removeMessages(1001);
			taskMap.remove(1001);
			break;
		case TIMETASK_ERROR:
			handler.removeMessages(1002);
			taskMap.remove(1002);
			break;
		}
	}

	
	public void schedule(TimerTaskType timetaskType,
			int times, long delay,boolean refresh) {
		// With refresh, all three tasks are cancelled before this one is added.
		if (refresh) {
			cancelAll();
		}
		Message message = Message.obtain();
		TimerTaskState state = new TimerTaskState();
		state.intervalMillis = delay;
		state.remainingCount = times;
		message.obj = state;
		// LOGIN and LOAD first drop any pending message with their code, so scheduling them again
		// restarts them. ERROR does not, so a second ERROR schedule ticks alongside the first with
		// its own state.
		switch (timetaskType) {
		case TIMETASK_LOGIN:
			handler.removeMessages(1000);
			message.what = 1000;
			break;
		case TIMETASK_LOAD:
			handler.removeMessages(1001);
			message.what = 1001;
			break;
		case TIMETASK_ERROR:
			message.what = 1002;
			break;
		}
		taskMap.put(message.what, state);
		handler.sendMessageDelayed(message, delay);
	}

	/**
	 * With guard set, only TIMETASK_ERROR is scheduled, and only when taskMap has no entry for
	 * 1002; a guarded LOGIN or LOAD call does nothing. Entries leave the map only through cancel,
	 * so a finished ERROR task still blocks a guarded one.
	 */
	public void scheduleGuarded(TimerTaskType timetaskType,
			int times, long delay,boolean refresh,boolean guard) {
		if (!guard) {
			schedule(timetaskType, times, delay,refresh);
		}else {
			if (timetaskType == TimerTaskType.TIMETASK_ERROR) {
				if (taskMap.get(1002) == null) {
					schedule(timetaskType, times, delay,refresh);
					LogUtil.debugWithTag("streamEOF","add");
				}
			}
		}
	}
	
}
