/*
 * Receives each tick of a TaskTimer task with its message code; isFinish is true on the last tick.
 */
package com.belroria.EplayerPluginLibary.util;

public interface TimerCallback {
	public void onTimeout(int what, boolean isFinish);
	
}
