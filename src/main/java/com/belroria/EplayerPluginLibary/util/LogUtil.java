package com.belroria.EplayerPluginLibary.util;

import android.util.Log;

/**
 * @description 日志输出工具类
 * 
 */
public class LogUtil {

	private static final String TAG = LogUtil.class.getSimpleName();

	/**
	 * 默认打印调试日志
	 * @param logMessage
	 */
	public static void debug(String logMessage) {
		// Both debug and error use a fixed tag, and the class field TAG is never used for it.
		Log.d("---Test Log---", logMessage);
	}

	/**
	 * 可自定义 TAG
	 * @param TAG
	 * @param log
	 */
	public static void debugWithTag(String TAG, String log) {
		Log.d(TAG, log);
	}

	/**
	 * 默认打印错误日志
	 * @param logMessage
	 */
	public static void error(String logMessage) {
		Log.e("---Test Log---", logMessage);
	}

}
