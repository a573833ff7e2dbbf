/*
 * Web page fragment for the interaction page, whose address is built from API.COMMON_URL when the
 * fragment is constructed.
 */
package com.evnedor.jinriyongzhou.fragment;

import com.evnedor.newslib3.activity.NewsChannelWebView;
import com.evnedor.resource.api.API;

/**
 * 互动页：显示服务器的互动网页
 */
public class CooperationFragment extends NewsChannelWebView {

	public CooperationFragment() {
		setUrl(API.COMMON_URL + "APP/hudong.html");
	}
}
