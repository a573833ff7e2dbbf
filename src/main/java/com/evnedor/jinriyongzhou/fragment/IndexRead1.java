/*
 * Web page fragment whose address comes from the "url" argument that newInstance sets. onCreate
 * reads that argument before the view loads.
 */
package com.evnedor.jinriyongzhou.fragment;

import android.os.Bundle;

import com.evnedor.newslib3.activity.NewsChannelWebView;

/**
 * 阅读页：显示 url 指向的网页
 */
public class IndexRead1 extends NewsChannelWebView {

	public static IndexRead1 newInstance(String url) {
		IndexRead1 fragment = new IndexRead1();
		Bundle args = new Bundle();
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	public void setPageUrl(String url) {
		setUrl(url);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This needs the arguments from newInstance, and it replaces any address set earlier
		// through setPageUrl.
		setUrl(getArguments().getString("url"));
	}
}
