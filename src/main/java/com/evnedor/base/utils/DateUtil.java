/*
 * Reformats server timestamps for display and returns the input text unchanged when it does not
 * parse.
 */
package com.evnedor.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

	/**
	 * 服务器时间 "2016-05-03 10:20:30" 显示为 "05-03 10:20"，无法识别的原样返回
	 */
	public static String formatDate(String time) {
		if (time == null) {
			return null;
		}
		try {
			// parse reads from the start of the string and ignores trailing text, so "2016-05-03
			// 10:20:30abc" still gives "05-03 10:20".
			return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
		} catch (ParseException e) {
			return time;
		}
	}
}
