/*
 * Vertical container that stacks a header label, a scrolling view supplied by a subclass, and a
 * footer label, and turns a drag past either end into a refresh request. onInterceptTouchEvent
 * records where a touch starts and takes over the gesture once startPull finds the content pinned
 * at the top and dragged down, or at the bottom and dragged up. onTouchEvent then shows the
 * matching label and, when the finger lifts past releaseDistance, calls the listener. The
 * refreshing flag blocks new pulls until the host calls onRefreshComplete.
 */
package com.evnedor.base.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可上拉、下拉刷新的容器：内容到顶后下拉、到底后上拉，拉过一段距离松手即刷新
 */
public abstract class PullToRefreshBase extends LinearLayout {

	public interface OnRefreshListener2 {
		void onPullDownToRefresh(PullToRefreshBase refreshView);

		void onPullUpToRefresh(PullToRefreshBase refreshView);
	}

	/** 上拉、下拉提示文字 */
	public class LoadingLayoutProxy {
		private String pullLabel = "上拉加载更多";
		private String releaseLabel = "释放开始加载";
		private String refreshingLabel = "正在加载";

		public void setPullLabel(String label) {
			pullLabel = label;
		}

		public void setReleaseLabel(String label) {
			releaseLabel = label;
		}

		public void setRefreshingLabel(String label) {
			refreshingLabel = label;
		}
	}

	private final View refreshableView;
	private final TextView headerLabel;
	private final TextView footerLabel;
	private final LoadingLayoutProxy loadingLayoutProxy = new LoadingLayoutProxy();
	private final int releaseDistance;
	private OnRefreshListener2 onRefreshListener;
	/** 正在拉动的一端，未拉动时为 null */
	private TextView pullingLabel;
	private boolean refreshing;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// This is computed before the labels are created because createLabel pads with it. At
		// density 2 it comes to 120 px.
		releaseDistance = (int) (60 * getResources().getDisplayMetrics().density);
		headerLabel = createLabel(context);
		// This is called from the constructor, so the subclass's own fields are not yet set when
		// it runs.
		refreshableView = createRefreshableView(context, attrs);
		footerLabel = createLabel(context);
		// super.addView bypasses the override below, which would otherwise push these three views
		// into the scrolling view.
		super.addView(headerLabel, -1, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		// A height of 0 with weight 1 gives the scrolling view all the space the labels leave.
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		super.addView(footerLabel, -1, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	private TextView createLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		// The padding is a quarter of the release distance on each side, so 30 px when the
		// distance is 120 px.
		label.setPadding(0, releaseDistance / 4, 0, releaseDistance / 4);
		label.setVisibility(GONE);
		return label;
	}

	/** 布局中写在本控件里的子控件放进可刷新的控件 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) refreshableView).addView(child, index, params);
	}

	public void setOnRefreshListener(OnRefreshListener2 listener) {
		onRefreshListener = listener;
	}

	public LoadingLayoutProxy getLoadingLayoutProxy() {
		return loadingLayoutProxy;
	}

	public void onRefreshComplete() {
		refreshing = false;
		headerLabel.setVisibility(GONE);
		footerLabel.setVisibility(GONE);
	}

	/** 内容已到顶且向下拉，或已到底且向上拉时开始拉动 */
	private boolean startPull(float y) {
		float dy = y - downY;
		// A pull that has started keeps its direction until release, and no new pull can start
		// while refreshing.
		if (refreshing || pullingLabel != null) {
			return pullingLabel != null;
		}
		if (dy > 0 && !refreshableView.canScrollVertically(-1)) {
			pullingLabel = headerLabel;
		} else if (dy < 0 && !refreshableView.canScrollVertically(1)) {
			pullingLabel = footerLabel;
		}
		return pullingLabel != null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			return false;
		}
		// Once this returns true, later moves and the release go to onTouchEvent.
		return event.getAction() == MotionEvent.ACTION_MOVE && startPull(event.getY());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (startPull(event.getY())) {
				pullingLabel.setVisibility(VISIBLE);
				// With a release distance of 120 px, a 150 px drag shows the release label and a
				// 100 px drag shows the pull label.
				pullingLabel.setText(Math.abs(event.getY() - downY) > releaseDistance
						? loadingLayoutProxy.releaseLabel : loadingLayoutProxy.pullLabel);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pullingLabel != null) {
				TextView label = pullingLabel;
				// The field is cleared before the listener runs, so the next gesture starts fresh.
				pullingLabel = null;
				// A cancel never refreshes, even when the drag went past the distance.
				if (Math.abs(event.getY() - downY) > releaseDistance
						&& event.getAction() == MotionEvent.ACTION_UP) {
					// The label stays visible with the refreshing text until onRefreshComplete,
					// whether or not a listener is set.
					refreshing = true;
					label.setText(loadingLayoutProxy.refreshingLabel);
					if (onRefreshListener != null) {
						if (label == headerLabel) {
							onRefreshListener.onPullDownToRefresh(this);
						} else {
							onRefreshListener.onPullUpToRefresh(this);
						}
					}
				} else {
					label.setVisibility(GONE);
				}
			}
			return true;
		}
		return false;
	}
}
