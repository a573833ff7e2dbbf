/*
 * Picks one of three screens from the launching intent's "type" extra and shows it as a fragment
 * in the content container, with the "title" extra as the screen title. Other extras are read only
 * by the branch that needs them, and an unrecognised type leaves the container empty.
 */
package com.evnedor.jinriyongzhou.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.evnedor.base.activity.BaseFragmentActivity;
import com.evnedor.jinriyongzhou.R;
import com.evnedor.jinriyongzhou.fragment.CooperationFragment;
import com.evnedor.jinriyongzhou.fragment.IndexRead1;
import com.evnedor.newslib3.activity.NewsChannelWebView;

/**
 * Hosts a single fragment in R.id.mContentFl, chosen by the "type" extra. The constants below are
 * the accepted values. When the screen is recreated, the new fragment replaces the restored one.
 */
public class WrapFragmentActivity extends BaseFragmentActivity {
    /**
     * These values are matched exactly against the "type" extra, and the switch needs them as
     * compile-time constants.
     */
    public static final String INDEX_READ = "index_read";
    public static final String LU_KUANG = "566";
    public static final String HU_DONG = "531";
    private String type; private String title; private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_read);
        initeTitle();
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        // A switch on a null String throws NullPointerException, so this check stops a missing
        // extra from crashing; an empty type also shows nothing.
        if (!TextUtils.isEmpty(type)){
            switch (type){
                case LU_KUANG:
                    NewsChannelWebView mNewsChannelWebView = new NewsChannelWebView();
                    // This branch always loads the same fixed page and ignores any "url" extra.
                    mNewsChannelWebView.setUrl("http://main.news.example/APP/temp.html");
                    setTitle(title);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.mContentFl, mNewsChannelWebView).commit();
                    break;
                case HU_DONG:
                    CooperationFragment mCooperationFragment = new CooperationFragment();
                    setTitle(title);
                    getSupportFragmentManager().
                            beginTransaction().replace(R.id.mContentFl,mCooperationFragment).commit();
                    break;
                case INDEX_READ:
                    // Only this branch reads "url", so the field stays null for the other types
                    // and may be null here too.
                    url = getIntent().getStringExtra("url");
                    setTitle(title);
                    IndexRead1 mIndexRead = IndexRead1.newInstance(url);
                    mIndexRead.setPageUrl(url);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.mContentFl, mIndexRead).commit();
                    break;
            }
        }
    }
}
