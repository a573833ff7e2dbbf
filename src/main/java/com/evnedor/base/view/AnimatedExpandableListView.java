/*
 * Expandable list whose child rows fade in when a group opens and fade out before it closes.
 * expandGroupWithAnimation marks the opening group on the adapter for one animation period. During
 * that period the adapter's getChildView starts that group's rows transparent and animates them to
 * full opacity. Collapsing fades the child rows currently on screen and collapses the group only
 * after the same period. Both animated methods need an AnimatedExpandableListAdapter to have been
 * passed to setAdapter first.
 */
package com.evnedor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 展开时子项渐显、收起时子项渐隐后再收起的 ExpandableListView
 */
public class AnimatedExpandableListView extends ExpandableListView {
	private static final int ANIMATION_DURATION = 300;
	/**
	 * This stays null when setAdapter receives any other type of adapter.
	 */
	private AnimatedExpandableListAdapter adapter;

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof AnimatedExpandableListAdapter) {
			this.adapter = (AnimatedExpandableListAdapter) adapter;
		}
	}

	public boolean expandGroupWithAnimation(int groupPos) {
		adapter.expandingGroup = groupPos;
		postDelayed(new Runnable() {

			@Override
			public void run() {
				// The mark is cleared after the period, so rows rebound later, for example while
				// scrolling, show at full opacity.
				adapter.expandingGroup = -1;
			}
		}, ANIMATION_DURATION);
		// Rows built in the next layout pass see expandingGroup and fade in.
		return expandGroup(groupPos);
	}

	public boolean collapseGroupWithAnimation(final int groupPos) {
		for (int i = 0; i < getChildCount(); i++) {
			// Maps each on-screen row to its group and child; rows that are off screen are not
			// animated.
			long packed = getExpandableListPosition(getFirstVisiblePosition() + i);
			if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
					&& getPackedPositionGroup(packed) == groupPos) {
				getChildAt(i).animate().alpha(0f).setDuration(ANIMATION_DURATION);
			}
		}
		postDelayed(new Runnable() {

			@Override
			public void run() {
				collapseGroup(groupPos);
			}
		}, ANIMATION_DURATION);
		// The collapse is still pending at this point, so this reports the state before it.
		return isGroupExpanded(groupPos);
	}

	/**
	 * 子项通过 getRealChildView / getRealChildrenCount 提供
	 */
	public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
		/**
		 * A value of -1 means no group is opening.
		 */
		private int expandingGroup = -1;

		public abstract View getRealChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent);

		public abstract int getRealChildrenCount(int groupPosition);

		@Override
		public final View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			View view = getRealChildView(groupPosition, childPosition, isLastChild,
					convertView, parent);
			// A recycled view may still be running a fade from its previous row.
			view.animate().cancel();
			if (groupPosition == expandingGroup) {
				view.setAlpha(0f);
				view.animate().alpha(1f).setDuration(ANIMATION_DURATION);
			} else {
				view.setAlpha(1f);
			}
			return view;
		}

		@Override
		public final int getChildrenCount(int groupPosition) {
			return getRealChildrenCount(groupPosition);
		}
	}
}
