/*
 * Static helpers. One reads the stored logged-in user through a short-lived database helper; the
 * other checks connectivity and can warn with a toast.
 */
package com.evnedor.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.evnedor.base.db.DatabaseHelper;
import com.evnedor.base.model.UserInfoModel;

import java.sql.SQLException;
import java.util.List;

public class Assistant {

	/**
	 * 读取已登录的用户，未登录时返回 null
	 */
	public static UserInfoModel getUserInfoByOrm(Context context) {
		// A new helper is created for each call and closed in finally, even when the query fails.
		DatabaseHelper helper = new DatabaseHelper(context);
		try {
			List<UserInfoModel> users = helper.getDao(UserInfoModel.class).queryForAll();
			// Returns whichever row the query lists first.
			return users.isEmpty() ? null : users.get(0);
		} catch (SQLException e) {
			// To callers, a database error looks the same as being logged out.
			return null;
		} finally {
			helper.close();
		}
	}

	/**
	 * 是否已连接网络，showToast 为 true 时未连接会提示
	 */
	public static boolean IsContectInterNet(Context context, boolean showToast) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The result is null when no network is active, and that counts as not connected.
		NetworkInfo info = manager.getActiveNetworkInfo();
		boolean connected = info != null && info.isConnected();
		if (!connected && showToast) {
			Toast.makeText(context, "请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
		return connected;
	}
}
