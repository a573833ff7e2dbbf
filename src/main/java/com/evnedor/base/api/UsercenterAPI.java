/*
 * String constants that link user-center requests to their replies. A caller puts its Messenger in
 * the request intent under one of these keys, and the request service replies through the
 * Messenger it finds under that same key.
 */
package com.evnedor.base.api;

/**
 * 用户中心请求的 Messenger 键与广播 action
 */
public class UsercenterAPI {

	public static String GET_MYTHEME_MESSAGE = "com.evnedor.chenzhou.usercenter.GET_MYTHEME.message";// 我的主题
	public static String DEL_MYTHEME_MESSAGE = "com.evnedor.chenzhou.usercenter.DEL_MYTHEME.message";// 删除主题
	public static String GET_JOURNALISTINFO_MESSAGE = "com.evnedor.chenzhou.usercenter.GET_JOURNALISTINFO.message";// 订阅的记者
	public static String ADD_JOURNALISTINFO_MESSAGE = "com.evnedor.chenzhou.usercenter.ADD_JOURNALISTINFO.message";// 订阅记者
	public static String DEL_JOURNALISTINFO_MESSAGE = "com.evnedor.chenzhou.usercenter.DEL_JOURNALISTINFO.message";// 取消订阅
	public static String GET_UPARTICLELIST_MESSAGE = "com.evnedor.chenzhou.usercenter.GET_UPARTICLELIST.message";// 记者文章
	/**
	 * This is the only broadcast action here; the other constants are extra keys.
	 */
	public static String REPORT_BROADCAST = "com.evnedor.chenzhou.usercenter.REPORT.broadcast";// 订阅变化

}
