/*
 * Runs ReportTask for types 1, 2 and 3 against a MessageManager that records each report in
 * sentReports instead of sending it. Types 1 and 2 each add one entry. Type 3 adds none and only
 * logs an error under the SrvMessageManager tag, which ShadowLog reads back.
 */
package com.tencent.android.tpush.service.report;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReportTaskTest {

	@Test
	public void sendsReportsOneAndTwoAndLogsOthers() {
		MessageManager manager = new MessageManager();
		for (int type = 1; type <= 3; type++) {
			new ReportTask(manager, RuntimeEnvironment.getApplication(), type).run();
		}
		assertEquals(Arrays.asList("report 1: null", "report 2: -1"), manager.sentReports);
		assertEquals("unknown report type", ShadowLog.getLogsForTag("SrvMessageManager").get(0).msg);
	}
}
