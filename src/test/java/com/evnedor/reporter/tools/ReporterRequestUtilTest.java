/*
 * Tests ReporterRequestUtil against the host's server. get_journalistInfo answers by sending a
 * Message to a Messenger, whose main-looper handler copies each message into replies. visit_report
 * sends visits that the server counts per resource ID.
 */
package com.evnedor.reporter.tools;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.evnedor.Host;
import com.evnedor.reporter.model.JournalistInfoModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReporterRequestUtilTest {
	@Rule
	public final Host host = new Host();
	private final ArrayList<Message> replies = new ArrayList<Message>();
	private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The message is copied with Message.obtain because the looper recycles the original
			// once handleMessage returns.
			replies.add(Message.obtain(msg));
		}
	});

	private void getJournalists(String action) throws Exception {
		ReporterRequestUtil.get_journalistInfo(RuntimeEnvironment.getApplication(), host.server.url()
				+ "Interface/JournalistAndUserCommentAPI.ashx?action=" + action + "&StID=0", "u-1001", messenger);
		Host.runServices();
	}

	@Test
	public void subscribedJournalistsComeBackAsAList() throws Exception {
		getJournalists("GetJournalistListByUserGUID");
		// A successful list reply has what set to 10000, while the failed request below gets 0.
		// The list arrives wrapped as the first element of the "list" parcelable extra.
		assertEquals(10000, replies.get(0).what);
		ArrayList<?> list = (ArrayList<?>) replies.get(0).getData().getParcelableArrayList("list").get(0);
		assertEquals(1, list.size());
		assertEquals("王芳", ((JournalistInfoModel) list.get(0)).getRealName());
	}

	@Test
	public void failedListRequestAnswersZero() throws Exception {
		// An action the server does not know makes the request fail.
		getJournalists("NoSuchAction");
		assertEquals(0, replies.get(0).what);
	}

	@Test
	public void visitsAreCountedOnTheStatisticsServer() throws Exception {
		ReporterRequestUtil.visit_report(RuntimeEnvironment.getApplication(), "journalist", "7", "李明");
		ReporterRequestUtil.visit_report(RuntimeEnvironment.getApplication(), "journalist", "7", "李明");
		Host.runServices();
		assertEquals(2, host.server.visits("7"));
		// visit_report sends nothing to the messenger, and the server counts both calls for
		// resource 7.
		assertEquals(0, replies.size());
	}
}
