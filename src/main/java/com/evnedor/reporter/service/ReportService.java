/*
 * Background worker that turns each request intent into an HTTP form POST and replies through a
 * Messenger the caller placed in the intent. onHandleIntent picks a handler by the "api" number.
 * List requests parse the response body into lists of models. Yes/no requests map a reply of "1"
 * to one code and anything else to another. The counting request is sent without any reply. post
 * builds the form from every String extra except "url", so callers add request parameters simply
 * as String extras, and requests run one at a time on the service's worker thread.
 */
package com.evnedor.reporter.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.evnedor.resource.api.API;
import com.evnedor.base.api.UsercenterAPI;
import com.evnedor.reporter.model.JournalistArticleListModel;
import com.evnedor.reporter.model.JournalistInfoModel;
import com.evnedor.reporter.model.NewsThemeAndUserMTM;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 后台请求服务：按 "api" 把调用方的字符串参数 POST 到 "url"，结果经调用方的 Messenger 返回
 */
public class ReportService extends IntentService {

	public ReportService() {
		super("ReportService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A missing or unlisted api number does nothing and sends no reply.
		switch (intent.getIntExtra("api", 0)) {
		case 31:// 我的主题
			sendList(intent, UsercenterAPI.GET_MYTHEME_MESSAGE,
					new TypeToken<ArrayList<NewsThemeAndUserMTM>>() {}.getType());
			break;
		case 32:// 删除主题
			sendResult(intent, UsercenterAPI.DEL_MYTHEME_MESSAGE, 5000, 5001);
			break;
		case 41:// 订阅的记者
			sendList(intent, UsercenterAPI.GET_JOURNALISTINFO_MESSAGE,
					new TypeToken<ArrayList<JournalistInfoModel>>() {}.getType());
			break;
		case 43:// 订阅记者
			sendResult(intent, UsercenterAPI.ADD_JOURNALISTINFO_MESSAGE, 5000, 5001);
			break;
		case 44:// 取消订阅
			sendResult(intent, UsercenterAPI.DEL_JOURNALISTINFO_MESSAGE, 7000, 7001);
			break;
		case 998:// 是否已订阅
			// This replies under the unsubscribe key, and callers tell the two apart by the codes
			// 1998 and 1999.
			sendResult(intent, UsercenterAPI.DEL_JOURNALISTINFO_MESSAGE, 1998, 1999);
			break;
		case 46:// 记者文章
			sendList(intent, UsercenterAPI.GET_UPARTICLELIST_MESSAGE,
					new TypeToken<ArrayList<JournalistArticleListModel>>() {}.getType());
			break;
		case 503:// 访问统计，不回复
			try {
				// Posts to API.COUNT_URL instead of the "url" extra, and any failure is dropped.
				post(API.COUNT_URL, intent);
			} catch (IOException e) {
			}
			break;
		}
	}

	/** 列表：成功 10000，"list" 的第 0 项为整个列表；失败 0 */
	private void sendList(Intent intent, String messengerKey, Type type) {
		Message msg = Message.obtain();
		try {
			ArrayList<?> list = new Gson().fromJson(post(intent.getStringExtra("url"), intent), type);
			ArrayList<Object> wrap = new ArrayList<Object>();
			// An empty body parses to null and is sent as an empty list.
			wrap.add(list == null ? new ArrayList<Object>() : list);
			Bundle bundle = new Bundle();
			// The raw cast lets plain model objects pass through the Parcelable-typed bundle
			// method.
			bundle.putParcelableArrayList("list", (ArrayList) wrap);
			msg.setData(bundle);
			msg.what = API.HANDLER_GETDATA_SUCCESS;
		} catch (Exception e) {
			msg.what = API.HANDLER_GETDATA_ERROR;
		}
		send(intent, messengerKey, msg);
	}

	/** 是否类操作：服务器回 1 为 yes，否则 no；回复带上请求的 ThemeID */
	private void sendResult(Intent intent, String messengerKey, int yes, int no) {
		Message msg = Message.obtain();
		try {
			// trim lets "1" followed by a line break count as yes.
			msg.what = "1".equals(post(intent.getStringExtra("url"), intent).trim()) ? yes : no;
		} catch (IOException e) {
			msg.what = no;
		}
		// The ThemeID is echoed back so the caller knows which item the reply is for. It is null
		// when the request did not send one.
		msg.getData().putString("ThemeID", intent.getStringExtra("ThemeID"));
		send(intent, messengerKey, msg);
	}

	private void send(Intent intent, String messengerKey, Message msg) {
		// The caller must supply its Messenger under exactly this key.
		Messenger messenger = intent.getParcelableExtra(messengerKey);
		try {
			messenger.send(msg);
		} catch (RemoteException e) {
		}
	}

	/** 调用方的字符串参数按原名作为表单字段 POST，返回应答正文 */
	private String post(String url, Intent intent) throws IOException {
		StringBuilder form = new StringBuilder();
		Bundle extras = intent.getExtras();
		// With the extras url, api=41 and UserGUID=u-1, the body is UserGUID=u-1: api is skipped
		// because it is an int, and url is excluded by name.
		for (String key : extras.keySet()) {
			Object value = extras.get(key);
			if (value instanceof String && !"url".equals(key)) {
				form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key, "UTF-8"))
						.append('=').append(URLEncoder.encode((String) value, "UTF-8"));
			}
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 becomes an IOException and is handled like a network
			// failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// The body is decoded as UTF-8 whatever the response declares.
			return body.toString("UTF-8");
		} finally {
			// Releases the connection on success and on failure alike.
			conn.disconnect();
		}
	}
}
