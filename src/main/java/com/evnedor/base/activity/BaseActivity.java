/*
 * Each screen built on this class gets a prefix during onCreate, made of the package name followed
 * by a dot, for building in-app actions.
 */
package com.evnedor.base.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 页面基类
 */
public class BaseActivity extends Activity {
	/** 应用内页面跳转 action 的前缀：包名加 "." */
	protected String basePackage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		basePackage = getPackageName() + ".";
	}
}
