/*
 * Robolectric tests of the screen that shows one fragment chosen by its "type" extra. They check
 * the title, the page each type loads, the back button, recreation, and missing or unknown types.
 */
package com.evnedor.jinriyongzhou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnedor.jinriyongzhou.R;
import com.evnedor.resource.api.API;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WrapFragmentActivityTest {

	/**
	 * Returns the controller so that a test can recreate the screen.
	 */
	private ActivityController<WrapFragmentActivity> start(String type, String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrapFragmentActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("title", "标题" + type);
		intent.putExtra("url", url);
		return Robolectric.buildActivity(WrapFragmentActivity.class, intent).setup();
	}

	private WrapFragmentActivity open(String type, String url) {
		return start(type, url).get();
	}

	private String page(WrapFragmentActivity screen) {
		ViewGroup content = (ViewGroup) screen.findViewById(R.id.mContentFl);
		// Assumes the fragment's WebView is the first child of the content area.
		return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void showsThePageOfItsType() {
		// This is set before type 531 is opened, because that fragment builds its address from
		// this value when it is constructed.
		API.COMMON_URL = "http://127.0.0.1:1/";
		WrapFragmentActivity screen = open("566", null);
		assertEquals("标题566", ((TextView) screen.findViewById(R.id.title_bar_center)).getText().toString());
		// Type 566 loads a fixed address that is not built from COMMON_URL.
		assertEquals("http://main.news.example/APP/temp.html", page(screen));
		assertEquals("http://127.0.0.1:1/APP/hudong.html", page(open("531", null)));
		// Type index_read loads the "url" extra.
		assertEquals("http://news.example/read.html", page(open("index_read", "http://news.example/read.html")));
		screen.findViewById(R.id.title_bar_back).performClick();
		assertTrue(screen.isFinishing());
		// recreate rebuilds the screen as it would be after a configuration change.
		WrapFragmentActivity turned = start("566", null).recreate().get();
		// A single child shows that the restored fragment is not added a second time.
		assertEquals(1, ((ViewGroup) turned.findViewById(R.id.mContentFl)).getChildCount());
		assertEquals("http://main.news.example/APP/temp.html", page(turned));
	}

	@Test
	public void missingOrUnknownTypeLeavesTheContentEmpty() {
		// A null type and an unknown type both leave the content area empty.
		assertEquals(0, ((ViewGroup) open(null, null).findViewById(R.id.mContentFl)).getChildCount());
		assertEquals(0, ((ViewGroup) open("999", null).findViewById(R.id.mContentFl)).getChildCount());
	}
}
