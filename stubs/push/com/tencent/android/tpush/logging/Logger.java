package com.tencent.android.tpush.logging;

import android.util.Log;

/**
 * Stand-in for the push SDK's logger (the SDK itself can't be had): logs through android.util.Log.
 */
public class Logger {

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}
}
