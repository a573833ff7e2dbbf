/*
 * Robolectric tests that build the MyTheme activity and drive its expandable theme list the way a
 * user would: they tap group rows to expand or collapse them, tap child rows to check the intent
 * launched, and use edit mode to tick and delete themes. Each test starts through open, which can
 * log a user in, builds the activity and then runs Host's services. Row then turns a packed
 * position into a visible row and clicks it. Stopping host.server partway through a test makes the
 * requests that follow fail.
 */
package com.evnedor.reporter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evnedor.Host;
import com.evnedor.reporter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MyThemeTest {
	@Rule
	public final Host host = new Host();
	private MyTheme screen;
	private ExpandableListView list;

	/**
	 * A null user skips the login, which the failure and login-prompt tests rely on.
	 * Host.runServices is called after setup, so work the activity queued while starting has run
	 * before the list is looked up and asserted on.
	 */
	private void open(String user) throws Exception {
		if (user != null) {
			Host.login(user);
		}
		screen = Robolectric.buildActivity(MyTheme.class).setup().get();
		Host.runServices();
		list = (ExpandableListView) screen.findViewById(R.id.lvAEMytheme);
	}

	/**
	 * Getting the row takes two steps. The packed group or child position becomes a flat index,
	 * and the first visible position is subtracted because getChildAt counts only attached views:
	 * flat 3 with first visible 0 gives child view 3. The click goes through performItemClick so
	 * the list's own expand, collapse and click handling runs. The row is returned so its arrow
	 * can be checked after later clicks.
	 */
	private View row(long packedPosition) {
		int flat = list.getFlatListPosition(packedPosition);
		View row = list.getChildAt(flat - list.getFirstVisiblePosition());
		list.performItemClick(row, flat, 0);
		return row;
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Asks the Robolectric shadow which drawable resource the arrow background was created from,
	 * so the expanded and collapsed icons can be told apart.
	 */
	private int arrow(View group) {
		return shadowOf(group.findViewById(R.id.tvMyThemeOpenImgs).getBackground()).getCreatedFromResId();
	}

	@Test
	public void themesLoadAsGroupsThatExpandAndCollapse() throws Exception {
		open("u-1001");
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		assertEquals("永州两会", text(list.getChildAt(0), R.id.tvMyTrackingName));
		View group = row(ExpandableListView.getPackedPositionForGroup(0));
		// Idling the main looper lets work posted by the click run before the expanded state is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isGroupExpanded(0));
		assertEquals(R.drawable.dt_standard_zhengwu_xiangxia, arrow(group));
		// With group 0 expanded, its first child sits directly under it, at view index 1.
		View news = list.getChildAt(1);
		assertEquals("市人大会议开幕", text(news, R.id.tvMyNewsName));
		assertEquals("时政", text(news, R.id.tvMyAuctorialName));
		assertEquals("05-03 10:20", text(news, R.id.tvMyThemeTime));
		row(ExpandableListView.getPackedPositionForGroup(0));
		// The clock is advanced by 400 ms instead of only idling, so main-looper tasks posted with
		// a delay also run before the collapsed state is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertFalse(list.isGroupExpanded(0));
		assertEquals(R.drawable.dt_standard_zhengwu_xiangyou, arrow(group));
		// Two groups loaded, so the no-theme panel stays hidden.
		assertEquals(View.GONE, screen.findViewById(R.id.rlOffTheme).getVisibility());
	}

	@Test
	public void emptyAnswerShowsNoThemePanelAndFailureToasts() throws Exception {
		open("u-1002");
		// User u-1002 gets an empty answer, which makes the no-theme panel visible.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.rlOffTheme).getVisibility());
		host.server.stop();
		open(null);
		assertEquals("获取数据异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutLoginAsksToLogIn() throws Exception {
		open(null);
		// Without a login, the screen shows a toast and starts the login action. The test reads
		// that action from the shadow's queue of started activities.
		assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
		assertEquals("com.evnedor.jinriyongzhou.login", shadowOf(screen).getNextStartedActivity().getAction());
	}

	@Test
	public void newsRowsOpenTheScreenOfTheirResourceType() throws Exception {
		open("u-1001");
		row(ExpandableListView.getPackedPositionForGroup(1));
		row(ExpandableListView.getPackedPositionForGroup(0));
		shadowOf(Looper.getMainLooper()).idle();
		// These are the expected action suffixes for children 0, 1 and 2 of group 0, in that
		// order.
		String[] actions = {"NewsDetail", "NewsWeb", "images"};
		for (int i = 0; i < 3; i++) {
			row(ExpandableListView.getPackedPositionForChild(0, i));
			// Peeking leaves the intent queued, so it can be checked again. The
			// getNextStartedActivity call below then removes it, so the next pass of the loop sees
			// only the intent from its own click.
			assertEquals("com.evnedor.jinriyongzhou." + actions[i], shadowOf(screen).peekNextStartedActivity().getAction());
			if (i == 0) {
				assertEquals("n-101", shadowOf(screen).peekNextStartedActivity().getStringExtra("ID"));
			}
			Intent intent = shadowOf(screen).getNextStartedActivity();
			if (i == 1) {
				// The expected logo URL is built from the server's base URL, so it follows
				// whatever port the server got.
				assertEquals(host.server.url() + "Skins/image/logo.png", intent.getStringExtra("LogoUrl"));
				assertEquals("http://news.example/lianghui.html", intent.getStringExtra("PageUrl"));
			}
			if (i == 2) {
				assertEquals("9", intent.getStringExtra("RPID"));
				assertEquals("两会图集", ((HashMap<?, ?>) intent.getSerializableExtra("newdetail")).get("Title"));
				assertTrue(intent.getSerializableExtra("newspicture") != null);
			}
		}
		// The two children of group 1 cover the remaining row types and their id extras.
		row(ExpandableListView.getPackedPositionForChild(1, 0));
		assertEquals("35", shadowOf(screen).getNextStartedActivity().getStringExtra("LanMuId"));
		row(ExpandableListView.getPackedPositionForChild(1, 1));
		Intent live = shadowOf(screen).getNextStartedActivity();
		assertEquals("zhibojian", live.getAction());
		assertEquals("77", live.getStringExtra("zhiboid"));
	}

	@Test
	public void tickedThemesAreDeletedOnTheServer() throws Exception {
		open("u-1001");
		TextView edit = (TextView) screen.findViewById(R.id.title_bar_right_text);
		assertEquals("编辑", edit.getText().toString());
		edit.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View delete = screen.findViewById(R.id.theme_delcollects);
		assertEquals(View.VISIBLE, delete.getVisibility());
		// In edit mode each group row shows a tick box, and clicking its container ticks the
		// CheckBox inside it.
		View box = list.getChildAt(0).findViewById(R.id.rlDelMytheme);
		assertEquals(View.VISIBLE, box.getVisibility());
		box.performClick();
		assertTrue(((CheckBox) box.findViewById(R.id.cbIsDelMytheme)).isChecked());
		delete.performClick();
		Host.runServices();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		assertEquals("舜皇山旅游", ((com.evnedor.reporter.model.NewsThemeAndUserMTM) list.getExpandableListAdapter().getGroup(0)).getThemeTitle());
		// Two clicks leave edit mode and enter it again. The remaining row's box must start
		// unticked, so ticks do not carry over.
		edit.performClick();
		edit.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		box = list.getChildAt(0).findViewById(R.id.rlDelMytheme);
		assertFalse(((CheckBox) box.findViewById(R.id.cbIsDelMytheme)).isChecked());
		box.performClick();
		delete.performClick();
		Host.runServices();
		// Deleting the last theme must succeed as well. Reopening then finds no groups, which
		// shows that the deletions reached the server and did not only change the list.
		assertFalse(ShadowToast.showedToast("删除失败"));
		open(null);
		assertEquals(0, list.getExpandableListAdapter().getGroupCount());
	}

	@Test
	public void failedDeleteShowsTheFailure() throws Exception {
		open("u-1001");
		screen.findViewById(R.id.title_bar_right_text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(0).findViewById(R.id.rlDelMytheme).performClick();
		host.server.stop();
		// The server stops between ticking and deleting. The failure toast appears and both groups
		// remain, so the list changes only after a successful reply.
		screen.findViewById(R.id.theme_delcollects).performClick();
		Host.runServices();
		assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
	}
}
