/*
 * Countdown for one task: ticks left and the delay between them, shared by TaskTimer and
 * TimerHandler.
 */
package com.belroria.EplayerPluginLibary.util;

/**
 * 超时检查记录
 * 
 */
class TimerTaskState {
	int remainingCount;
	long intervalMillis;
}
