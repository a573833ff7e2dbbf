/*
 * Supplies a plain ScrollView as the scrolling content, so children declared inside this view in a
 * layout end up in that ScrollView.
 */
package com.evnedor.base.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 内容为 ScrollView 的上拉、下拉刷新控件
 */
public class PullToRefreshScrollView extends PullToRefreshBase {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		// A ScrollView takes only one direct child.
		return new ScrollView(context);
	}
}
