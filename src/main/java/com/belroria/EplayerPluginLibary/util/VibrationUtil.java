/*
 * Vibrates the device once for the given milliseconds through the system Vibrator service, which
 * needs the VIBRATE permission.
 */
package com.belroria.EplayerPluginLibary.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动工具类
 */
public class VibrationUtil {
	
	public static void vibrate(Context context,long millis){
		Vibrator vibrator = (Vibrator)context.getSystemService(context.VIBRATOR_SERVICE);
		vibrator.vibrate(millis);
	}
	
}
