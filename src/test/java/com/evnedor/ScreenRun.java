/*
 * Test entry point that opens one chosen screen against a local test news server and prints the
 * texts and web addresses the screen shows. System properties choose the screen and its inputs.
 * The run logs a user in, builds the screen with the extras it expects, and runs the queued
 * service requests so the replies reach the screen. It then walks the view tree.
 */
package com.evnedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnedor.jinriyongzhou.activity.WrapFragmentActivity;
import com.evnedor.reporter.activity.MyTheme;
import com.evnedor.reporter.activity.ReporterDetailsInfoActivity;
import com.evnedor.reporter.model.JournalistInfoModel;
import com.evnedor.stub.NewsServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens one screen against the news server stand-in and prints what it shows.
 * mvn -q test -Dtest=ScreenRun -Dscreen=MyTheme|ReporterDetailsInfoActivity|WrapFragmentActivity
 * [-Duser=u-1001] [-Djourna=7] [-Dtype=566 -Dtitle=... -Durl=...]
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRun {

	@Test
	public void run() throws Exception {
		// The server is started first so the API addresses point at it before the screen sends any
		// request.
		NewsServer server = Host.startServer();
		String user = System.getProperty("user", "u-1001");
		// Passing -Duser= with an empty value skips the login and shows the logged-out state.
		if (!user.isEmpty()) {
			Host.login(user);
		}
		String screen = System.getProperty("screen", "MyTheme");
		Intent intent = new Intent();
		Class<? extends Activity> screenClass = MyTheme.class;
		if (screen.equals("ReporterDetailsInfoActivity")) {
			screenClass = ReporterDetailsInfoActivity.class;
			// Takes the journalist JSON from the server and parses it into the model the screen
			// reads from "journa".
			intent.putExtra("journa", new Gson().fromJson(server.journalist(System.getProperty("journa", "7")),
					JournalistInfoModel.class));
		} else if (screen.equals("WrapFragmentActivity")) {
			screenClass = WrapFragmentActivity.class;
			for (String extra : new String[] {"type", "title", "url"}) {
				// Properties that are not set become null extras.
				intent.putExtra(extra, System.getProperty(extra));
			}
		}
		intent.setClass(RuntimeEnvironment.getApplication(), screenClass);
		Activity activity = Robolectric.buildActivity(screenClass, intent).setup().get();
		// This must come after setup, which queues the screen's requests, so the replies arrive
		// before printing.
		Host.runServices();
		print(activity.getWindow().getDecorView());
		server.stop();
	}

	private static void print(View view) {
		// A hidden view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Text views with empty text are skipped.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof WebView) {
			System.out.println("[web] " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
