package com.evnedor.reporter.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Messenger;

import com.evnedor.base.api.UsercenterAPI;
import com.evnedor.reporter.service.ReportService;

/**
 * Each call only starts ReportService with its arguments as Intent extras and returns at once.
 * Results, if any, come back later through the given Messenger.
 */
public class ReporterRequestUtil {
	
	/**
	 * 删除订阅记者
	 * @param context
	 * @param url
	 * @param JournaID
	 * @param UserGUID
	 * @param messenger
	 */
	public static void del_journalistInfo(Context context,String url,String JournaID,String UserGUID,Messenger messenger){
		Intent intent = new Intent(context, ReportService.class);
	    // Extras are matched by exact key string, so these keys must agree with what ReportService
	    // reads.
	    intent.putExtra("url",url);
	    intent.putExtra("JournaID",JournaID);
	    intent.putExtra("UserGUID",UserGUID);
	    // Apart from the messenger key, this api code is the only extra that differs from
	    // add_journalistInfo.
	    intent.putExtra("api", 44);
	    intent.putExtra(UsercenterAPI.DEL_JOURNALISTINFO_MESSAGE, messenger);
	    context.startService(intent);
	}
	
	
	/**
	 * 查询订阅记者
	 * @param context
	 * @param url
	 * @param UserGUID
	 * @param messenger
	 */
	public static void get_journalistInfo(Context context,String url,String UserGUID,Messenger messenger){
		Intent intent = new Intent(context, ReportService.class);
	    intent.putExtra("url",url);
	    intent.putExtra("UserGUID",UserGUID);
	    intent.putExtra("api", 41);
	    intent.putExtra(UsercenterAPI.GET_JOURNALISTINFO_MESSAGE, messenger);
	    context.startService(intent);
	}
	
	
	/**
	 * 添加订阅记者
	 * @param context
	 * @param url
	 * @param JournaID
	 * @param UserGUID
	 * @param messenger
	 */
	public static void add_journalistInfo(Context context,String url,String JournaID,String UserGUID,Messenger messenger){
		Intent intent = new Intent(context, ReportService.class);
	    intent.putExtra("url",url);
	    intent.putExtra("JournaID",JournaID);
	    intent.putExtra("UserGUID",UserGUID);
	    intent.putExtra("api", 43);
	    intent.putExtra(UsercenterAPI.ADD_JOURNALISTINFO_MESSAGE, messenger);
	    context.startService(intent);
	}
	
	
	/**
	 * 记者访问量
	 * @param context
	 * @param type
	 * @param rid
	 * @param rname
	 */
	public static void visit_report(Context context,String type,String rid,String rname){
		 Intent intent = new Intent(context,ReportService.class);
		    // No url or Messenger is passed, so the caller gets no reply from this request.
		    intent.putExtra("api", 503);
		    intent.putExtra("type", type);
		    intent.putExtra("rid",rid);
		    intent.putExtra("rname", rname);
		    context.startService(intent);
	}
	
	
	/**
	 * 查询是否已订阅记者
	 * @param context
	 * @param url
	 * @param JournaID
	 * @param UserGUID
	 * @param messenger
	 */
	public static void isSubReporter(Context context,String url,String JournaID,String UserGUID,Messenger messenger){
		Intent intent = new Intent(context, ReportService.class);
	    intent.putExtra("url",url);
	    intent.putExtra("JournaID",JournaID);
	    intent.putExtra("UserGUID",UserGUID);
	    intent.putExtra("api", 998);
	    intent.putExtra(UsercenterAPI.DEL_JOURNALISTINFO_MESSAGE, messenger);
	    context.startService(intent);
	}
	
	
	/**
	 * 根据记者id获取文章列表
	 * @param context
	 * @param url
	 * @param JournalistGUID
	 * @param Num
	 * @param dtop
	 * @param messenger
	 */
	public static void get_upArticleList(Context context,String url,String JournalistGUID,String Num,String dtop,Messenger messenger){
		Intent intent = new Intent(context,ReportService.class);
	    intent.putExtra("url", url);
	    intent.putExtra("JournalistGUID", JournalistGUID);
	    // Num and dtop are passed on as strings exactly as given; no range check is made here.
	    intent.putExtra("Num", Num);
	    intent.putExtra("dtop", dtop);
	    intent.putExtra("api", 46);
	    intent.putExtra(UsercenterAPI.GET_UPARTICLELIST_MESSAGE, messenger);
	    context.startService(intent);
	}

}
