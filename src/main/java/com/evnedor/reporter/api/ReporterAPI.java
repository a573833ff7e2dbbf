/*
 * Defines two integer codes and two message keys for sending news reports up and down, on top of
 * what API supplies.
 */
package com.evnedor.reporter.api;

import com.evnedor.resource.api.API;

public class ReporterAPI extends API {

	public static final int REPORTER_UP_API = 51;

	public static final int REPORTER_DOWN_API = 52;

	public static String REPORTER_UP_MESSAGE = "com.evnedor.jinrichenzhou.report_up_news.message";//用户举报，上报新闻

	public static String REPORTER_DOWN_MESSAGE = "com.evnedor.jinrichenzhou.report_down_news.message";

}
