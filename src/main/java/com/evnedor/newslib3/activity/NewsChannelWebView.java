/*
 * Fragment that shows one web page in a WebView. It builds a new WebView each time its view is
 * created and loads the address set through setUrl.
 */
package com.evnedor.newslib3.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页栏目：在页面内打开 url，链接也在本页面内打开
 */
public class NewsChannelWebView extends Fragment {
	private String url;

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		// A plain WebViewClient keeps clicked links in this view instead of opening an external
		// browser.
		webView.setWebViewClient(new WebViewClient());
		// The address is read only here, so calling setUrl after this does not reload the page.
		webView.loadUrl(url);
		return webView;
	}
}
