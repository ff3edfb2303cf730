/*
 * Holds shared SimpleDateFormat patterns and turns a millisecond duration into hours, minutes and
 * seconds joined by colons.
 */
package com.belroria.EplayerPluginLibary.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 一个时间格式化类
 */
public class TimeFormatter {
	/**
	 * SimpleDateFormat keeps internal state, so these shared static instances must not be used
	 * from several threads at once.
	 */
	private static final DateFormat fmtDate2Second = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final DateFormat fmtDate2Minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static final DateFormat fmtDate2Minute2 = new SimpleDateFormat("MM-dd HH:mm");
	private static final DateFormat fmtDate2Day = new SimpleDateFormat("yyyy-MM-dd");
	private static final DateFormat fmtDate2Second2 = new SimpleDateFormat("yyyyMMddHHmmss");
	public static final DateFormat fmtDate2Second3 = new SimpleDateFormat("HH:mm:ss");
	private static final DateFormat fmtDate2Minute3 = new SimpleDateFormat("HH:mm");
	private static final DateFormat fmtDate2Day2 = new SimpleDateFormat("MM月dd日");
	/**
	 * Day-of-week names come from the Chinese locale; the other formats use the default locale.
	 */
	private static final DateFormat fmtDate2Week = new SimpleDateFormat("E", Locale.CHINA);

	/**
	 * Fractions of a second are dropped. Each part gets a leading zero only when it has one digit,
	 * and hours do not wrap at 24. For example, 3,725,000 ms is 3725 s, which is 62 min and 5 s,
	 * giving "01:02:05"; 360,000,000 ms gives "100:00:00".
	 */
	public static String formatDuration(long milli) {
		long totalSeconds = milli / 1000;
		long totalMinutes; // 分钟
		long seconds; // 秒
		totalMinutes = totalSeconds / 60;
		String secondStr; // 秒
		String minuteStr;
		String hourStr;
		seconds = totalSeconds % 60;
		if (String.valueOf(seconds).length() == 1)
			secondStr = "0" + seconds;
		else
			secondStr = String.valueOf(seconds);
		if (String.valueOf(totalMinutes % 60).length() == 1)
			minuteStr = "0" + totalMinutes % 60;
		else
			minuteStr = String.valueOf(totalMinutes % 60);
		if (String.valueOf(totalMinutes / 60).length() == 1)
			hourStr = "0" + totalMinutes / 60;
		else
			hourStr = String.valueOf(totalMinutes / 60);
		StringBuilder sb = new StringBuilder();
		sb.append(hourStr + ":");
		sb.append(minuteStr + ":");
		sb.append(secondStr);
		return sb.toString();
	}
}
