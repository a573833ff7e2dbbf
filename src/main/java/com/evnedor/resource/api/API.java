/*
 * Application-wide constants for the network layer. Distinct integer request codes sit alongside
 * integer status codes, string keys, base addresses and full endpoint strings. The endpoint
 * strings are joined from THEME_URL once, when the class initializes. Because the base fields are
 * plain statics, assigning THEME_URL or COMMON_URL later leaves every string already built from
 * them unchanged. Declaration order matters: a field initializer may read, by simple name, only
 * fields declared above it, so THEME_URL must stay first among the address fields.
 */
package com.evnedor.resource.api;

/**
 * Only static members, so callers read the values through the class name.
 */
public class API {
	/**
	 * Request codes, one per server call. All values in this class's request-code groups differ
	 * from one another, down to SEAR_BILL_INFO and the 70 to 80 block, so any of them can serve as
	 * a switch label without a clash; a new code must avoid every value already taken.
	 */
	public static final int SEAR_PAYINFO = 53;
	public static final int SEAR_USER = 52;
	public static final int GET_REDNUM1 = 51;
	public static final int GET_REDNUM = 50;
	public static final int GET_WEEK_STEP = 49;
	public static final int JOIN_ACTIVITY = 48;
	public static final int GET_ACTIVITY_DETAIL = 47;
	public static final int GET_ACTIVITY_PEDOMETER = 46;
	public static final int INSERT_STEP = 45;
	public static final int INSERT_PRAISE = 44;
	public static final int GET_SEP_RANK = 43;
	public static final int GET_INDEX_NEWS = 42;
	public static final int INSERT_COMMENT = 41;
	public static final int GET_LIVECOMMENT_LIST = 40;
	public static final int GET_ACTIVE_LIST = 39;
	public static final int GET_LEADER_YEAR_BOOK = 38;
	public static final int GET_LEADER = 37;
	public static final int GET_POLITICSAREA = 36;
	public static final int GET_INDEX = 35;
	/**
	 * This is declared before SHAKE_RULE even though its value is lower; the values are unaffected
	 * by order.
	 */
	public static final int GET_WEATHER = 32;
	public static final int SHAKE_RULE = 33;
	public static final int SEND_EXCHANGE = 31;// 兑换
	public static final int SHAKE_PRIZE = 30;// 集奖
	public static final int SHAKE_GOLD = 29;// 集金币
	/**
	 * Video codes use the low range, from 9 to 28; the number 34 is not used anywhere in this
	 * class.
	 */
	public static final int VIDEO_CHANNE_API = 9;// 栏目
	public static final int VIDEO_LIST_API = 10;// 列表
	public static final int VIDEO_DETAIL_API = 11;// 播放
	public static final int VIDEO_CAI_API = 16;// 踩
	public static final int VIDEO_DING_API = 17;// 顶
	public static final int VIDEO_COMMENTS_SHANGLA_API = 18;// 评论上拉
	public static final int VIDEO_COMMENTS_XIALA_API = 19;// 评论刷新
	public static final int VIDEO_INSERT_COMMENTS_API = 20;// 评论
	public static final int VIDEO_INSERT_API = 26;// 视频上传于录制
	public static final int VIDEO_SEARCH_API = 28;

	public static final int VIDEO_MY_UPLOAD_API = 21;// 我的上传

	/**
	 * The traffic and shop codes continue from 55 to 60, above SEAR_BILL_INFO (54), which is
	 * declared further down.
	 */
	public static final int TRAFFIC_COMMENT_REPLAY = 58;// 交通回复
	public static final int ADD_TRAFFIC_COMMENT_ZAN = 57;// 路况评论点赞
	public static final int GET_TRAFFIC_COMMENT = 56;// 路况评论
	public static final int GET_TRAFFIC_LIST = 55;// 路况信息
	public static final int GET_PRODUCT_INFO = 59;// 商店信息查询
	public static final int SUBMIT_ORDER = 60;// 提交订单
	/**
	 * A compile-time constant, so it is inlined wherever it is joined into a string, as in
	 * TUIJIAN.
	 */
	public static final String STID = "0";
	/**
	 * Root address that the other address fields copy at class initialization; it ends in a slash,
	 * so paths appended to it begin without one.
	 */
	public static String THEME_URL = "http://203.0.113.10:8077/";
	/**
	 * These copies take the value of THEME_URL at the moment of initialization, so reassigning
	 * THEME_URL afterwards does not change them.
	 */
	public static String COMMON_URL = THEME_URL;
	public static String COMMON_URL_JS = THEME_URL;
	public static String COMMON_URL_ = THEME_URL;
	/**
	 * Ends with an open guid query parameter; a caller appends the value directly.
	 */
	public static String SHARE_URL_GUID = THEME_URL + "Share/Shares.aspx?guid=";
	public static String SHARE_URL_PR = THEME_URL;
	public static String ICON_URL = THEME_URL;
	/**
	 * Unlike the fields above, this base is not derived from THEME_URL and points to a separate
	 * host.
	 */
	public static String COUNT_URL = "http://203.0.113.20:82/BIReport/appimpldb/";
	/**
	 * Built from COMMON_URL plus fixed query values, with StID taken from STID, so the string
	 * becomes fixed once the class has initialized.
	 */
	public static String TUIJIAN = COMMON_URL
			+ "/interface/VersionsAPI.ashx?action=" + "GetAbouts" + "&StID="
			+ STID + "&AboutsType=5&sign=1";
	public static String PRTOCOL_URL = THEME_URL;
	public static String TEMP_URL = THEME_URL;
	/**
	 * Holds a bare host, with no scheme or path, meant to be used together with UPLOAD_FILE_PORT.
	 */
	public static String UPLOAD_FILE_IP_ADDRESS = "203.0.113.30";
	public static final int UPLOAD_FILE_PORT = 8888;

	/**
	 * ARG0 and ARG1 take the values 3 and 4, so they stay apart from the status codes below that
	 * are 0, 1, 2 and 5.
	 */
	public static final int ARG0 = 3;
	public static final int ARG1 = 4;

	/**
	 * Several of these status values equal request codes or each other. For example, SUCCESS_1 and
	 * VIDEO_DETAIL_API are both 11, and EXCEPTION and HANDLER_GETDATA_ERROR are both 0. A single
	 * integer therefore does not say on its own which group it belongs to.
	 */
	public static final int RESPONSE_SUCCESS = 2;
	public static final int HANDLER_GETDATA_SUCCESS = 10000;
	public static final int HANDLER_GETDATA_ERROR = 0;

	/**
	 * Three outcome values are 0 for an exception, 1 for success and -1 for failure; the variants
	 * 11, 111 and -11 and NODATA (5) extend that set.
	 */
	public static final int EXCEPTION = 0;
	public static final int SUCCESS = 1;
	public static final int UNSUCCESS = -1;
	public static final int SUCCESS_1 = 11;
	public static final int SUCCESS_2 = 111;
	public static final int UNSUCCESS_1 = -11;
	public static final int NODATA = 5;

	/**
	 * String keys, one per request code, each built as a package-style name ending in ".message".
	 * All of them differ, so each key identifies a single request.
	 */
	public static String VIDEO_CHANNE_MESSAGE = "com.evnedor.chenzhou.setting.VideoChanne.message";
	public static String VIDEO_LIST_MESSAGE = "com.evnedor.chenzhou.setting.VideoList.message";
	public static String VIDEO_DETAIL_MESSAGE = "com.evnedor.chenzhou.setting.VideoDetail.message";
	public static String VIDEO_CAI_MESSAGE = "com.evnedor.chenzhou.setting.VideocCai.message";
	public static String VIDEO_DING_MESSAGE = "com.evnedor.chenzhou.setting.VideoDing.message";
	public static String VIDEO_COMMENTS_XIALA_MESSAGE = "com.evnedor.chenzhou.setting.VideoCommentsXiaLa.message";
	public static String VIDEO_COMMENTS_SHANGLA_MESSAGE = "com.evnedor.chenzhou.setting.VideoCommentsShangLa.message";
	public static String VIDEO_INSERT_COMMENTS_MESSAGE = "com.evnedor.chenzhou.setting.VideoiNSERTComments.message";
	public static String VIDEO_MY_UPLOAD_MESSAGE = "com.evnedor.chenzhou.setting.MYUPLOADVIDEO.message";
	public static String VIDEO_INSERT_MESSAGE = "com.evnedor.chenzhou.setting.VIDEOINSERT.message";
	public static String VIDEO_SEARCH_MESSAGE = "com.evnedor.chenzhou.setting.VIDEOSEARCH.message";
	public static String SHAKE_GOLD_MESSAGE = "com.evnedor.chenzhou.yaoyaole.SHAKEGOLD.message";
	public static String SHAKE_PRIZE_MESSAGE = "com.evnedor.chenzhou.yaoyaole.SHAKEPRIZE.message";
	public static String SEND_EXCHANGE_MESSENGER = "com.evnedor.chenzhou.yaoyaole.SENDEXCHANGE.message";
	public static String GET_WEATHER_MESSENGER = "com.evnedor.chenzhou.weather.GETWEATHER.message";
	public static String SHAKE_RULE_MESSAGE = "com.evnedor.chenzhou.weather.SHAKERULE.message";

	/* --------------------------------视屏---------------------------------------------------------- */

	public static final String VIDEO_CHANNE_URL = COMMON_URL
			+ "interface/MediaChannels.ashx?action=GetMediaChannelsList";
	/**
	 * Like every endpoint below, this is COMMON_URL followed by a handler path and an action
	 * query. Although the field is final, it is computed at class initialization rather than
	 * inlined, because COMMON_URL is not final. For example, VIDEO_CHANNE_URL is the base, then
	 * "interface/MediaChannels.ashx", then "?action=GetMediaChannelsList".
	 */
	public static final String VIDEO_LIST_SHANGLA_URL = COMMON_URL
			+ "interface/MediaAPI.ashx?action=GetDataByChannelIDShangLa";
	/**
	 * The XiaLa and ShangLa actions are separate server actions; each has its own endpoint for
	 * both the list and the comments.
	 */
	public static final String VIDEO_LIST_XIALA_URL = COMMON_URL
			+ "interface/MediaAPI.ashx?action=GetDataByChannelIDXiaLa";
	public static final String VIDEO_DETAIL_URL = COMMON_URL
			+ "interface/MediaAPI.ashx?action=GetVideoInfobyId";
	public static final String VIDEO_CAI_URL = COMMON_URL
			+ "interface/MediaAPI.ashx?action=CaiMedia";
	public static final String VIDEO_DING_URL = COMMON_URL
			+ "interface/MediaAPI.ashx?action=DingMedia";
	public static final String VIDEO_COMMENTS_XIALA_URL = COMMON_URL
			+ "interface/MediaCommentAPI.ashx?action=GetMediaCommentList";
	public static final String VIDEO_COMMENTS_SHANGLA_URL = COMMON_URL
			+ "interface/MediaCommentAPI.ashx?action=GetMediaCommentListShangla";
	public static final String VIDEO_COMMENTS_INSERT_URL = COMMON_URL
			+ "interface/MediaCommentAPI.ashx?action=InsertMediaComment";
	public static final String VIDEO_MY_UPLOAD_URL = COMMON_URL
			+ "interface/MediaAPI.ashx?action=GetVideoListbyUserGUID";
	public static final String VIDEO_INSERT_URL = COMMON_URL
			+ "interface/MediaAPI.ashx?action=InsertMediaInfo";
	public static final String VIDEO_SEARCH_URL = COMMON_URL
			+ "interface/MediaAPI.ashx?action=GetVideoListbySearch";
	public static final String YUE_LI_URL = COMMON_URL
			+ "Interface/ReadAndUserMTMAPI.ashx?action=GetDownList";
	public static final String VIDEO_DELETE_URL = COMMON_URL
			+ "interface/MediaAPI.ashx?action=DelMedia";
	/**
	 * Direction strings and a sign value, kept as plain strings so that callers can place them
	 * into query parameters.
	 */
	public static String UP = "UP";
	public static String DOWN = "DOWN";
	public static String sign = "1";

	/* ----------------------获取注册验证码 注册-------------------------- */
	public static final String GET_TEL_CODE = COMMON_URL
			+ "Interface/PhoneRegisterAPI.ashx?action=PhoneRegisterAd";
	/**
	 * Register and password-reset endpoints use capitalised "Interface" in the path, while the
	 * video endpoints use lowercase.
	 */
	public static final String SEND_REGISTER = COMMON_URL
			+ "Interface/PhoneRegisterAPI.ashx?action=PhoneInsertRegister";

	/* ------------------------忘记密码设置新密码-------------------- */
	public static final String FORGET_PASSWORD_SETNEW = COMMON_URL
			+ "Interface/PhoneRegisterAPI.ashx?action=PhoneUserUpdateWjPSW";
	/**
	 * Unlike FORGET_PASSWORD_SETNEW, this one uses a different handler, PhoneRegisterNewAPI.ashx.
	 */
	public static final String FORGET_GET_TEL_CODE = COMMON_URL
			+ "Interface/PhoneRegisterNewAPI.ashx?action=PhoneRegisterWdAd";

	/**
	 * A second group of keys in the same package-style form, which continues the key list for the
	 * codes from 35 upward and the 70 to 80 block.
	 */
	public static String GET_INDEX_MESSENGER = "com.evnedor.chenzhou.GET.INDEX.message";
	public static String GET_POLITICSAREA_MESSENGER = "com.evnedor.chenzhou.GET.POLITICSAREA.MESSENGER.message";
	public static String GET_LEADER_MESSENGER = "com.evnedor.chenzhou.GET.LEADER.MESSENGER.message";
	public static String GET_LEADER_YEAR_BOOK_MESSENGER = "com.evnedor.chenzhou.GET.LEADER.YEAR.BOOK.MESSENGER.message";
	public static String GET_ACTIVE_LIST_MESSENGER = "com.evnedor.chenzhou.GET_ACTIVE_LIST_MESSENGER.message";
	public static String GET_LIVECOMMENT_MESSENGER = "com.evnedor.chenzhou.GET_LIVECOMMENT_MESSENGER.message";
	public static String INSERT_COMMENT_MESSENGER = "com.evnedor.chenzhou.INSERT_COMMENT_MESSENGER.message";
	public static String GET_INDEX_NEWS_MESSENGER = "com.evnedor.chenzhou.GET_INDEX_NEWS_MESSENGER.message";
	public static String GET_SEP_RANK_MESSENGER = "com.evnedor.chenzhou.GET_SEP_RANK_MESSENGER.message";
	public static String INSERT_PRAISE_MESSENGER = "com.evnedor.chenzhou.INSERT_PRAISE_MESSENGER.message";
	public static String INSERT_STEP_MESSENGER = "com.evnedor.chenzhou.INSERT_STEP_MESSENGER.message";
	public static String GET_ACTIVITY_PEDOMETER_MESSENGER = "com.evnedor.chenzhou.GET_ACTIVITY_PEDOMETER_MESSENGER.message";
	public static String GET_ACTIVITY_DETAIL_MESSENGER = "com.evnedor.chenzhou.GET_ACTIVITY_DETAIL_MESSENGER.message";
	public static String JOIN_ACTIVITY_MESSENGER = "com.evnedor.chenzhou.JOIN_ACTIVITY_MESSENGER.message";
	public static String GET_WEEK_STEP_MESSENGER = "com.evnedor.chenzhou.GET_WEEK_STEP_MESSENGER.message";
	public static String GET_REDNUM_MESSENGER = "com.evnedor.chenzhou.GET_REDNUM_MESSENGER.message";
	public static String GET_REDNUM_MESSENGER1 = "com.evnedor.chenzhou.GET_REDNUM_MESSENGER1.message";
	public static String SEAR_USER_MESSENGER = "com.evnedor.chenzhou.SEAR_USER_MESSENGER.message";
	public static String SEAR_PAYINFO_MESSENGER = "com.evnedor.chenzhou.SEAR_PAYINFO_MESSENGER.message";
	/**
	 * This key belongs to SEAR_BILL_INFO, which is declared below with the value 54.
	 */
	public static String SEAR_BILL_INFO_MESSENGER = "com.evnedor.chenzhou.SEAR_BILL_INFO_MESSENGER.message";
	public static String GET_TRAFFIC_LIST_MESSENGER = "com.evnedor.chenzhou.GET_TRAFFIC_LIST_MESSENGER.message";
	public static String GET_TRAFFIC_COMMENT_MESSENGER = "com.evnedor.chenzhou.GET_TRAFFIC_COMMENT.message";
	public static String ADD_TRAFFIC_COMMENT_ZAN_MESSENGER = "com.evnedor.chenzhou.ADD_TRAFFIC_COMMENT_ZAN_MESSENGER.message";
	public static String TRAFFIC_COMMENT_REPLAY_MESSENGER = "com.evnedor.chenzhou.TRAFFIC_COMMENT_REPLAY_MESSENGER.message";
	public static String GET_PRODUCT_INFO_MESSENGER = "com.evnedor.chenzhou.GET_PRODUCT_INFO_MESSENGER.message";
	public static String SUBMIT_ORDER_MESSENGER = "com.evnedor.chenzhou.SUBMIT_ORDER_MESSENGER.message";
	public static String GET_NEWS_KEYWORD_MESSENGER = "com.evnedor.chenzhou.GET_NEWS_KEYWORD_MESSENGER.message";
	public static String GET_NEWS_COMMENT_MESSENGER = "com.evnedor.chenzhou.GET_NEWS_COMMENT_MESSENGER.message";
	public static String LIVE_GAME_MESSENGER = "com.evnedor.chenzhou.LIVE_GAME.message";
	public static String GET_LIVE_LINE_MESSENGER = "com.evnedor.chenzhou.GET_LIVE_LINE_MESSENGER.message";
	public static String GET_LIVE_COMMENT_MESSENGER = "com.evnedor.chenzhou.GET_LIVE_COMMENT.message";
	public static String GET_LIVE_PIC_TEXT_MESSENGER = "com.evnedor.chenzhou.GET_LIVE_PIC_TEXT_MESSENGER.message";
	public static String GET_ACTIVITY_LIST_MESSENGER = "com.evnedor.chenzhou.GET_ACTIVITY_LIST_MESSENGER.message";
	public static String GET_RELATIVE_NEWS_MESSENGER = "com.evnedor.chenzhou.GET_RELATIVE_NEWS_MESSENGER.message";
	public static String GET_TEL_PHONE_MESSENGER = "com.evnedor.chenzhou.GET_TEL_PHONE_MESSENGER.message";
	public static String GET_TEL_INDEXPHONE_MESSENGER = "com.evnedor.chenzhou.GET_TEL_INDEXPHONE_MESSENGER.message";
	public static String GET_TELDETAIL_PHONE_MESSENGER = "com.evnedor.chenzhou.GET_TELDETAIL_PHONE_MESSENGER.message";

	/**
	 * Codes from 70 to 80, each paired with the key declared above that has the same stem.
	 */
	public static final int GET_NEWS_KEYWORD = 70;
	public static final int GET_NEWS_COMMENT = 71;
	public static final int LIVE_GAME = 72;
	public static final int GET_LIVE_LINE = 73;
	public static final int GET_LIVE_COMMENT = 74;
	public static final int GET_LIVE_PIC_TEXT = 75;
	public static final int GET_ACTIVITY_LIST = 76;
	public static final int GET_RELATIVE_NEWS = 77;
	public static final int GET_TEL_PHONE = 78;
	public static final int GET_TEL_INDEXPHONE = 79;
	public static final int GET_TELDETAIL_PHONE = 80;

	/**
	 * It fills the gap between SEAR_PAYINFO (53) and GET_TRAFFIC_LIST (55).
	 */
	public static final int SEAR_BILL_INFO = 54;

	/**
	 * Display and share texts, mutable at run time; the share link reuses the host of THEME_URL
	 * but is written out in full, so changing THEME_URL does not update it.
	 */
	public static String city = "今日永州";
	public static String ShareName = "今日永州移动客户端";
	public static String ShareURL = "http://203.0.113.10:8077/APP/hmyDown.html";
	/**
	 * The message text that goes with ShareName and ShareURL when content is shared.
	 */
	public static String shareContent = "向您推荐今日永州新媒体手机客户端，请点击下载，谢谢！";

}
