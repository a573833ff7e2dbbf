package com.tencent.android.tpush.service.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the push SDK's message manager (the SDK itself can't be had): only the two report
 * entry points that ReportTask calls. The SDK's report server is out of reach, so each report is
 * recorded in sentReports instead of being sent.
 */
public class MessageManager {
	public final List<String> sentReports = new ArrayList<String>();

	static void access$7700(MessageManager manager, Context context, Object data) {
		manager.sentReports.add("report 1: " + data);
	}

	static void access$8000(MessageManager manager, Context context, long id) {
		manager.sentReports.add("report 2: " + id);
	}
}
