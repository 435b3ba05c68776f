/*
 * Computes the first and last instant of a day offset from today, in the default time zone. Both
 * start from day(), so two calls with the same offset bracket one whole calendar day.
 */
package com.aldeto.barcode.decode;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：历史记录按天分组用
 */
public final class DateUtils {

	private DateUtils() {
	}

	/**
	 * @param dayOffset 相对今天的天数，-1 为昨天
	 * @return 那一天的 00:00:00.000
	 */
	public static Date getDateAtMidnight(int dayOffset) {
		Calendar calendar = day(dayOffset);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * @param dayOffset 相对今天的天数，-1 为昨天
	 * @return 那一天的 23:59:59.999
	 */
	public static Date getDateAtNight(int dayOffset) {
		Calendar calendar = day(dayOffset);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		return calendar.getTime();
	}

	private static Calendar day(int dayOffset) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.add rolls over months and years, so offset -1 on the 1st of a month lands on
		// the previous month's last day.
		calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
		return calendar;
	}
}
