/*
 * Names the three tasks; TaskTimer maps them to codes 1000, 1001 and 1002 in declaration order.
 */
package com.belroria.EplayerPluginLibary.util;

public enum TimerTaskType {
	TIMETASK_LOGIN, TIMETASK_LOAD, TIMETASK_ERROR
}
