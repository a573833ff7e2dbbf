/*
 * Robolectric tests for ReporterDetailsInfoActivity. The activity is started with a journalist
 * model that Gson parses from the server's own record for that ID, so the screen and the server
 * begin from the same data. The tests check the header text, paging of the article list through
 * synthetic pull gestures, subscribing and unsubscribing together with the counter and button
 * image, the login prompt, and which screen each article row opens. Every test goes through open,
 * then drives the screen with clicks and drags and lets Host.runServices process the work these
 * cause.
 */
package com.evnedor.reporter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnedor.Host;
import com.evnedor.base.api.UsercenterAPI;
import com.evnedor.reporter.R;
import com.evnedor.reporter.model.JournalistInfoModel;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReporterDetailsInfoActivityTest {
	@Rule
	public final Host host = new Host();
	private ReporterDetailsInfoActivity screen;

	/**
	 * The journalist extra is host.server.journalist(journalistId) converted into a
	 * JournalistInfoModel, so counts such as subscribers start from the server's record. Services
	 * run after setup so the first page of articles has loaded before anything is asserted.
	 */
	private void open(String user, String journalistId) throws Exception {
		if (user != null) {
			Host.login(user);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReporterDetailsInfoActivity.class);
		intent.putExtra("journa", new Gson().fromJson(host.server.journalist(journalistId), JournalistInfoModel.class));
		screen = Robolectric.buildActivity(ReporterDetailsInfoActivity.class, intent).setup().get();
		Host.runServices();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private ListView articles() {
		return (ListView) screen.findViewById(R.id.mlvRepoerterInfoNew);
	}

	private int subscribeButton() {
		return shadowOf(screen.findViewById(R.id.ivIsSubReporter).getBackground()).getCreatedFromResId();
	}

	/** Drags the content up (distance > 0) from the bottom of the page, or down from its top. */
	private void pull(int distance) throws Exception {
		// Child 1 is scrolled far down for an upward drag, or to the top for a downward one, so
		// the drag starts at the edge it pulls from.
		ViewGroup pull = (ViewGroup) screen.findViewById(R.id.pullRepoerterInfoNew);
		pull.getChildAt(1).scrollTo(0, distance > 0 ? 100000 : 0);
		long t = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		// The gesture is a down event, a 10 px move in the drag direction, the full move, and an
		// up event at the same point. Distance 150 gives y values 300, 290, 150, 150, and -150
		// gives 300, 310, 450, 450. All four events share time t and x = 100.
		int[] ys = {300, 300 - Integer.signum(distance) * 10, 300 - distance, 300 - distance};
		for (int i = 0; i < actions.length; i++) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
		}
		// Running services after the up event lets any load the drag started finish before the
		// caller reads the adapter.
		Host.runServices();
	}

	@Test
	public void showsTheJournalistAndPagesThroughArticles() throws Exception {
		open("u-1001", "7");
		assertEquals("李明", text(R.id.tvReporterName));
		assertEquals("永州日报", text(R.id.tvReporterThe));
		assertEquals("跑时政口的记者", text(R.id.tvReporterIntroduction));
		assertEquals("10", text(R.id.tvReporterInfoArticleValue));
		assertEquals("0", text(R.id.tvReporterInfoCommentValue));
		// The first page holds 8 articles.
		assertEquals(8, articles().getAdapter().getCount());
		pull(-150);
		// A downward pull comes first, then an upward pull loads the next page. The 8 rows become
		// 10, and row 9 holds the last article.
		pull(150);
		assertEquals(10, articles().getAdapter().getCount());
		assertEquals("文章十", ((com.evnedor.reporter.model.JournalistArticleListModel) articles().getAdapter().getItem(9)).getTitle());
		// A further upward pull finds nothing more: it shows the toast and the list keeps 10 rows.
		pull(150);
		assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(10, articles().getAdapter().getCount());
	}

	@Test
	public void shortPullAndOfflinePullLoadNothing() throws Exception {
		open("u-1001", "7");
		// A 30 px drag loads nothing, so the count stays at 8.
		pull(30);
		assertEquals(8, articles().getAdapter().getCount());
		ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the pull shows the network toast and leaves the count at 8.
		shadowOf(cm).setActiveNetworkInfo(null);
		pull(150);
		assertEquals("请检查网络连接！", ShadowToast.getTextOfLatestToast());
		assertEquals(8, articles().getAdapter().getCount());
		host.server.stop();
		open(null, "7");
		pull(150);
		// shownToastCount counts every toast in this test, the network one included. So reopening
		// and pulling against the stopped server together add exactly one more.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(View.GONE, ((ViewGroup) screen.findViewById(R.id.pullRepoerterInfoNew)).getChildAt(2).getVisibility());
	}

	@Test
	public void subscribesAndUnsubscribes() throws Exception {
		open("u-1001", "7");
		// Journalist 7 starts unsubscribed for u-1001.
		assertEquals(R.drawable.reporter_detail_sub_off, subscribeButton());
		screen.findViewById(R.id.ivIsSubReporter).performClick();
		Host.runServices();
		assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
		// The counter rises by one on a subscribe and falls back by one on an unsubscribe: 4, then
		// 3.
		assertEquals("4", text(R.id.tvReporterInfoSubscribeValue));
		assertEquals(R.drawable.reporter_detail_sub_on, subscribeButton());
		screen.findViewById(R.id.ivIsSubReporter).performClick();
		Host.runServices();
		assertEquals("取消订阅成功", ShadowToast.getTextOfLatestToast());
		assertEquals("3", text(R.id.tvReporterInfoSubscribeValue));
		assertEquals(R.drawable.reporter_detail_sub_off, subscribeButton());
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Each action sends a broadcast, and the second one is checked for
		// UsercenterAPI.REPORT_BROADCAST.
		assertEquals(2, broadcasts.size());
		assertEquals(UsercenterAPI.REPORT_BROADCAST, broadcasts.get(1).getAction());
	}

	@Test
	public void subscribedStateAndFailures() throws Exception {
		// Journalist 8 starts subscribed. With the server stopped, unsubscribing fails and the
		// count stays at 5. Reopening journalist 7 against the still-stopped server then makes
		// subscribing fail as well.
		open("u-1001", "8");
		assertEquals(R.drawable.reporter_detail_sub_on, subscribeButton());
		host.server.stop();
		screen.findViewById(R.id.ivIsSubReporter).performClick();
		Host.runServices();
		assertEquals("取消订阅失败", ShadowToast.getTextOfLatestToast());
		assertEquals("5", text(R.id.tvReporterInfoSubscribeValue));
		open(null, "7");
		screen.findViewById(R.id.ivIsSubReporter).performClick();
		Host.runServices();
		assertEquals("订阅失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutLoginTheButtonAsksToLogIn() throws Exception {
		open(null, "7");
		screen.findViewById(R.id.ivIsSubReporter).performClick();
		assertEquals("com.evnedor.jinriyongzhou.login", shadowOf(screen).getNextStartedActivity().getAction());
	}

	@Test
	public void articleRowsOpenTheScreenOfTheirResourceType() throws Exception {
		open("u-1001", "7");
		// These are the expected actions for rows 0 to 4, in order. The first one has no package
		// prefix, unlike the others.
		String[] actions = {"NewsDetail", "com.evnedor.jinriyongzhou.NewsWeb", "com.evnedor.jinriyongzhou.images",
				"com.evnedor.jinriyongzhou.newsTheme", "zhibojian"};
		for (int i = 0; i < actions.length; i++) {
			View row = articles().getChildAt(i);
			articles().performItemClick(row, i, i);
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(actions[i], intent.getAction());
			if (i == 1) {
				assertEquals("http://news.example/a702.jpg", intent.getStringExtra("LogoUrl"));
			}
			if (i == 2) {
				assertEquals("a-703", intent.getStringExtra("ID"));
			}
			if (i == 3) {
				assertEquals("36", intent.getStringExtra("LanMuId"));
			}
			if (i == 4) {
				assertEquals("78", intent.getStringExtra("zhiboid"));
			}
		}
	}
}
