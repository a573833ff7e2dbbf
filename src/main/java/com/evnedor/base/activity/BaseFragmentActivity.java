/*
 * Base class for fragment screens whose layout contains a title bar. The bar's back button
 * finishes the screen, and titles are shown in the center of the bar.
 */
package com.evnedor.base.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.evnedor.base.R;

/**
 * 承载 Fragment 的页面基类，布局中包含标题栏
 */
public class BaseFragmentActivity extends FragmentActivity {

	/** 标题栏：返回键关闭页面 */
	protected void initeTitle() {
		// The layout must be set first, because without this view the call throws.
		findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** 标题显示在标题栏中间 */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		((TextView) findViewById(R.id.title_bar_center)).setText(title);
	}
}
