/*
 * Shows a journalist's profile from the "journa" intent extra, with a paged, pull-to-load list of
 * their articles and a subscribe toggle. Requests go out through ReporterRequestUtil with a
 * Messenger wrapping handler, so every server result comes back as a Message and is applied on the
 * UI thread. The state field is set before getUpList is called and is read again when the page
 * arrives, to choose between appending and replacing. isSubReporter and isON are shared between
 * the subscribe button, onResume and the handler, and they keep the button icon, the stored state
 * and the one-request-at-a-time lock in step.
 */
package com.evnedor.reporter.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnedor.base.activity.BaseActivity;
import com.evnedor.resource.api.API;
import com.evnedor.base.api.UsercenterAPI;
import com.evnedor.base.model.NewsListModel;
import com.evnedor.base.model.UserInfoModel;
import com.evnedor.base.pullrefresh.PullToRefreshBase;
import com.evnedor.base.pullrefresh.PullToRefreshScrollView;
import com.evnedor.base.utils.Assistant;
import com.evnedor.base.view.CircularImage;
import com.evnedor.base.view.MyListView;
import com.evnedor.reporter.R;
import com.evnedor.reporter.adapter.ReporterDetailAdapter;
import com.evnedor.reporter.model.JournalistArticleListModel;
import com.evnedor.reporter.model.JournalistInfoModel;
import com.evnedor.reporter.tools.ReporterRequestUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ReporterDetailsInfoActivity extends BaseActivity {

	/**
	 * Holds the journalist passed in by the caller, and supplies the id, GUID, icon, counts and
	 * the initial subscription flag.
	 */
	private JournalistInfoModel journaModel;

	private ImageView ReporterDetails_return;

	private Intent mIntent;

	private ImageView isSub;
	private CircularImage reporterImg;

	private TextView reporterName;
	private TextView reporterThe;
	private TextView reporterWeixin;
	private TextView reporterIntroduction;

	private TextView reporterArticle;
	private TextView reporterComment;
	private TextView reporterSubscribe;

	private PullToRefreshScrollView mPull;
	// 内部list
	private MyListView mlitView;
	private UserInfoModel userInfoByOrm;
	private ReporterDetailAdapter mAdapter;
	private ImageLoadingListenerImpl mImageLoadingListenerImpl;
	private DisplayImageOptions options;

	// 记录用户是否订阅该记者
	private String isSubReporter = "";
	// 记者ID
	private String JournaID;
	/**
	 * Sent as the journalist key with each article-list request. It stays empty if the intent
	 * carried no model.
	 */
	private String JournalistGUID = "";

	String journalistIcon = "";
	private String state;
	private String UserGuid = "";

	/**
	 * Holds only the most recent page. getUpList clears it before each request, and the handler
	 * fills it and then merges it into mList.
	 */
	private ArrayList<JournalistArticleListModel> mTemListDate = new ArrayList<JournalistArticleListModel>();
	/**
	 * Locks the subscribe button while an add or delete request is pending. The tap handler sets
	 * it to false, and every subscription result code in the handler sets it back to true.
	 */
	private boolean isON = true;

	/**
	 * The adapter's backing list, so any change to it needs notifyDataSetChanged to show. Item
	 * clicks index into it by position.
	 */
	private ArrayList<JournalistArticleListModel> mList = new ArrayList<JournalistArticleListModel>();
	
	/**
	 * Only the action name still has to be appended, as getUpList does with the Up and Down list
	 * actions.
	 */
	String mAPI = API.COMMON_URL + "Interface/JournalistAndUserCommentAPI.ashx?StID=" + API.STID + "&action=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reporter_details_info);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Without a stored user, UserGuid stays empty, and the subscribe button then opens login
		// instead of sending a request.
		if (Assistant.getUserInfoByOrm(ReporterDetailsInfoActivity.this) != null) {
			userInfoByOrm = Assistant
					.getUserInfoByOrm(ReporterDetailsInfoActivity.this);
			UserGuid = userInfoByOrm.getUserGUID();
		}
		getInit();
	}

	/**
	 * Builds five rows whose time and title are the prefix followed by 0 to 4, with the comment
	 * count equal to the index.
	 */
	private List<JournalistArticleListModel> getTextDate() {
		ArrayList<JournalistArticleListModel> list = new ArrayList<JournalistArticleListModel>();
		for (int i = 0; i < 5; i++) {
			
			JournalistArticleListModel j = new JournalistArticleListModel();
			j.setCreateTime("测试" + i);
			j.setTitle("测试" + i);
			j.setCommentNum(i+"");
			list.add(j);
		}

		return list;
	}

	/**
	 * Sums the height each row measures with unspecified specs, then adds one divider between each
	 * pair of rows. For example, 3 rows of 100px with 2px dividers give 300 + 2*2 = 304.
	 */
	private void SetHeight() {
		int totalHeight = 0;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View listItem = mAdapter.getView(i, null, mlitView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = mlitView.getLayoutParams();
		params.height = totalHeight
				+ (mlitView.getDividerHeight() * (mAdapter.getCount() - 1));
		mlitView.setLayoutParams(params);
	}

	private void getInit() {
		((TextView) findViewById(R.id.title_bar_center)).setText("个人主页");
		mImageLoadingListenerImpl = new ImageLoadingListenerImpl();

		isSub = (ImageView) findViewById(R.id.ivIsSubReporter);
		reporterImg = (CircularImage) findViewById(R.id.ivReporterDetailsPortrait);
		reporterName = (TextView) findViewById(R.id.tvReporterName);
		reporterThe = (TextView) findViewById(R.id.tvReporterThe);
		reporterWeixin = (TextView) findViewById(R.id.tvReporterWeixin);
		reporterIntroduction = (TextView) findViewById(R.id.tvReporterIntroduction);

		reporterArticle = (TextView) findViewById(R.id.tvReporterInfoArticleValue);
		reporterComment = (TextView) findViewById(R.id.tvReporterInfoCommentValue);
		reporterSubscribe = (TextView) findViewById(R.id.tvReporterInfoSubscribeValue);

		mPull = (PullToRefreshScrollView) findViewById(R.id.pullRepoerterInfoNew);
		mPull.setOnRefreshListener(mOnRefreshListener);
		// 设置list
		mlitView = (MyListView) findViewById(R.id.mlvRepoerterInfoNew);

		// 获得列表页点击进来的记者对象
		if (getIntent() != null) {
			mIntent = getIntent();
			journaModel = (JournalistInfoModel) mIntent
					.getSerializableExtra("journa");

			// 获取记者ID
			JournaID = journaModel.getID();

			// Seeds the flag from the list screen. onResume then asks the server and overwrites it
			// through codes 1998 and 1999.
			isSubReporter = journaModel.getIsMySubscribe();
			journalistIcon = journaModel.getJournalistIcon();
			JournalistGUID = journaModel.getJournalistGUID();
			// 显示记者信息
			reporterName.setText(journaModel.getRealName());
			reporterThe.setText(journaModel.getNewspaperOffice());
			reporterIntroduction.setText(journaModel.getReMark().trim());
			// A null or empty count from the model is shown as "0". This keeps the subscribe
			// counter parseable when the handler adds or subtracts one.
			if (journaModel.getNewsNum() != null
					&& journaModel.getNewsNum().length() > 0) {
				reporterArticle.setText(journaModel.getNewsNum());
			} else
				reporterArticle.setText("0");
			if (journaModel.getJournalistCommentNum() != null
					&& journaModel.getJournalistCommentNum().length() > 0) {
				reporterComment.setText(journaModel.getJournalistCommentNum());
			} else
				reporterComment.setText("0");
			if (journaModel.getSubscribeNum() != null
					&& journaModel.getSubscribeNum().length() > 0) {
				reporterSubscribe.setText(journaModel.getSubscribeNum());
			} else
				reporterSubscribe.setText("0");
		}
		// An empty state makes getUpList request the first page with the Down action, and makes
		// the handler replace the list rather than append to it.
		state = "";
		getUpList();

		// The adapter wraps mList itself, so the handler only changes mList and then notifies the
		// adapter.
		mAdapter = new ReporterDetailAdapter(this, mList);

		// 为list设置Adapter
		mlitView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		// 设置监听
		mlitView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				JournalistArticleListModel thisNews = mList.get(position);
				// Type "2" opens a web page, "3" a picture gallery and "4" a column. When none of
				// those match, a resource flag of "5" opens a live room, and anything else goes to
				// the general news detail.
				String newsType = thisNews.getResourceType();
				Intent intent;
				// Any exception thrown while reading a field or starting the activity is caught,
				// so the tap then does nothing.
				try {
					if ("2".equals(newsType)) {
						intent = new Intent();
						intent.setAction(basePackage + "NewsWeb");
						intent.putExtra("Title", thisNews.getTitle().toString()
								.trim());
						intent.putExtra("PageUrl", thisNews
								.getResourceUrl().toString().trim());
						// A small-picture URL of one character or less counts as absent, and the
						// server's default logo is sent instead.
						if (thisNews.getSmallPicUrl()
								.toString().length() > 1) {
							intent.putExtra("LogoUrl", thisNews.getSmallPicUrl().toString());
						} else {
							intent.putExtra("LogoUrl", API.COMMON_URL + "Skins/image/logo.png");
						}
						intent.putExtra("Type", "网页新闻");
					} else if ("3".equals(newsType)) {
						intent = new Intent();
						intent.setAction(basePackage + "images");
						intent.putExtra("ID", thisNews
								.getResourceGUID().toString().trim());
						intent.putExtra("RPID", thisNews
								.getRPID().toString().trim());

						// The gallery screen receives the article both as a string map and as a
						// NewsListModel. CONTENT is always sent as an empty string.
						HashMap<String, String> news = new HashMap<String, String>();
						news.put("ID", thisNews.getID());
						news.put("GUID",
								thisNews.getResourceGUID());
						news.put("Summary", thisNews.getSummary());
						news.put("Title", thisNews.getTitle());
						news.put("updatetime", thisNews.getUpdateTime());
						news.put("SourceForm",
								thisNews.getSourceForm());
						news.put("SmallPicUrl",
								thisNews.getSmallPicUrl());
						news.put("CONTENT", "");
						news.put("CREATEDATE", thisNews.getCreateTime());
						news.put("RPID", thisNews.getRPID());
						news.put("ResourceType", newsType);

						NewsListModel n = new NewsListModel();
						n.setResourceGUID(thisNews.getResourceGUID());
						n.setTitle(thisNews.getTitle());
						n.setSourceForm(thisNews.getSourceForm());
						n.setCreateTime(thisNews.getCreateTime());
						intent.putExtra("newspicture", n);
						intent.putExtra("newdetail", news);
						intent.putExtra("type", "新闻详情图");
					} else if ("4".equals(newsType)) {
						intent = new Intent();
						intent.setAction(basePackage + "newsTheme");

						intent.putExtra("LanMuId", thisNews
								.getChID().toString().trim());
					} else if ("5".equals(thisNews.getResourceFlag())) {// 直播详情
						intent = new Intent("zhibojian");
						intent.putExtra("imglogin", thisNews.getSmallPicUrl());
						intent.putExtra("zhiboid", thisNews.getChID());

					} else {
						intent = new Intent("NewsDetail");
						intent.putExtra("ID", thisNews
								.getResourceGUID().toString().trim());
						intent.putExtra("ResourceType", newsType
								.toString().trim());
					}
					startActivity(intent);
				} catch (Exception e) {
				}
				
				
			}

		});
		// 订阅按钮的监听
		isSub.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// While a request is pending, taps are ignored, so one toggle cannot be sent twice
				// before its result arrives.
				if (isON) {
					if (UserGuid.length() > 0) {
						if ("0".equals(isSubReporter)) {
							addReporter(UserGuid, JournaID);
						} else {
							delReporter(UserGuid, JournaID);
						}
						isON = false;
					} else {
						Toast.makeText(ReporterDetailsInfoActivity.this,
								"请先登录！", Toast.LENGTH_SHORT).show();
						Intent mIntent = new Intent();
						mIntent.setAction(basePackage + "login");
						startActivity(mIntent);
					}
				}
			}
		});
		findViewById(R.id.title_bar_right_img).setVisibility(View.GONE);
		ImageView back = (ImageView) findViewById(R.id.title_bar_back);
		back.setImageDrawable(getResources().getDrawable(R.drawable.dt_standard_index_nav_back));
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The same drawable is used while loading, for an empty URI and on failure, so the
		// portrait never stays blank.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.dt_standard_index_nav_right_photo)
				.showImageForEmptyUri(R.drawable.dt_standard_index_nav_right_photo)
				.showImageOnFail(R.drawable.dt_standard_index_nav_right_photo)
				.build();
		ImageLoader.getInstance().displayImage(
				journalistIcon, reporterImg, options, mImageLoadingListenerImpl);

	}

	/** 添加记者订阅 **/
	private void addReporter(String UserGuid, String JournalistGUID) {

		String url = API.COMMON_URL
				+ "Interface/JournalistAndUserCommentAPI.ashx?action=AddUserAndJournalistMTM&StID="
				+ API.STID;
		ReporterRequestUtil.add_journalistInfo(ReporterDetailsInfoActivity.this, url, JournaID, UserGuid,
				new Messenger(handler));
	}

	/** 取消订阅 **/
	private void delReporter(String UserGUID, String JournaID) {

		String url = API.COMMON_URL
				+ "Interface/JournalistAndUserCommentAPI.ashx?action=DeleteMTMByUserIDAndJourID&StID="
				+ API.STID;
		ReporterRequestUtil.del_journalistInfo(
				ReporterDetailsInfoActivity.this, url, JournaID, UserGUID,
				new Messenger(handler));
	}

	/**
	 * Asks whether UserGUID already subscribes to the journalist, and the reply is code 1998 or
	 * 1999.
	 */
	private void isReporter(String UserGUID, String JournaID) {

		String url = API.COMMON_URL
				+ "Interface/JournalistAndUserCommentAPI.ashx?action=ExistJournalAndUserMTM&StID="
				+ API.STID;
		ReporterRequestUtil.isSubReporter(ReporterDetailsInfoActivity.this,
				url, JournaID, UserGUID, new Messenger(handler));
	}

	// 刷新监听的对象
	private PullToRefreshBase.OnRefreshListener2 mOnRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
		// 下拉
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			// Pulling down only closes the indicator and does not reload, so fresh data comes only
			// from the first load and from pulling up.
			mPull.onRefreshComplete();
		}

		// 上拉
		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			DateUtils.formatDateTime(
					ReporterDetailsInfoActivity.this, System.currentTimeMillis(),
					10000);
			mPull.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
			mPull.getLoadingLayoutProxy().setPullLabel("上拉加载更多");
			mPull.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
			
			// With a network connection, setting state to "up" before getUpList makes the request
			// use the current list size as its offset, and makes the handler append the result.
			if (Assistant.IsContectInterNet(ReporterDetailsInfoActivity.this, false)) {
				state = "up";
				getUpList();
			} else {
				// Without a network the message goes straight to the handler. Code 222 (no items
				// shown yet) and 555 (items shown) both display the text and end the refresh.
				Message m = handler.obtainMessage();
				
				m.obj = "请检查网络连接！";
				// The message goes straight to the handler, so the toast and the end of the
				// refresh happen without any request.
				if (mList != null && mList.size() == 0) {
					m.what = 222;
				} else {
					m.what = 555;
				}
				handler.sendMessage(m);
			}
		}

	};
	/**
	 * Results of the network calls arrive here by what code. 1998/1999 report whether the user
	 * already subscribes, 5000/5001 and 7000/7001 the result of subscribing and unsubscribing,
	 * 10000 a page of articles, 0 only ends the refresh indicator, and 222/555 show the offline
	 * text and end it. Every subscription result sets isON back to true, which unlocks the
	 * subscribe button.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case API.HANDLER_GETDATA_ERROR:
				mPull.onRefreshComplete();
				break;
			case 222:
			case 555:
				Toast.makeText(ReporterDetailsInfoActivity.this, msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
				mPull.onRefreshComplete();
				break;
			case 1998:

				isSub.setBackgroundResource(R.drawable.reporter_detail_sub_on);
				isSubReporter = "1";
				Log.e("xhqxxx", "1");
				isON = true;
				break;
			case 1999:
				isSub.setBackgroundResource(R.drawable.reporter_detail_sub_off);
				isSubReporter = "0";
				Log.e("xhqxxx", "0");
				isON = true;
				break;
			case 5000:

				Toast.makeText(ReporterDetailsInfoActivity.this, "订阅成功",
						Toast.LENGTH_SHORT).show();
				isSub.setBackgroundResource(R.drawable.reporter_detail_sub_on);
				isSubReporter = "1";
				// 订阅数量+1
				try {
					// The counter shown on screen is the only source of the count: "12" becomes
					// "13". Text that is not a number is left unchanged, and the stack trace is
					// printed.
					int count = Integer.parseInt(reporterSubscribe.getText()
							.toString());
					reporterSubscribe.setText(("" + (count + 1)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				isON = true;
				// 发出更新我的用户的一个广播
				Intent intent = new Intent();
				intent.setAction(UsercenterAPI.REPORT_BROADCAST);
				sendBroadcast(intent);
				break;
			case 5001:

				Toast.makeText(ReporterDetailsInfoActivity.this, "订阅失败",
						Toast.LENGTH_SHORT).show();
				isON = true;
				break;
			case 7000:

				Toast.makeText(ReporterDetailsInfoActivity.this, "取消订阅成功",
						Toast.LENGTH_SHORT).show();
				isSub.setBackgroundResource(R.drawable.reporter_detail_sub_off);
				isSubReporter = "0";
				// 订阅数量-1
				try {
					// Mirrors the subscribe case: "13" becomes "12", and text that is not a number
					// leaves the counter unchanged.
					int count = Integer.parseInt(reporterSubscribe.getText()
							.toString());
					reporterSubscribe.setText(("" + (count - 1)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				isON = true;
				// 发出更新我的用户的一个广播
				Intent intent1 = new Intent();
				intent1.setAction(UsercenterAPI.REPORT_BROADCAST);
				sendBroadcast(intent1);
				break;
			case 7001:

				Toast.makeText(ReporterDetailsInfoActivity.this, "取消订阅失败",
						Toast.LENGTH_SHORT).show();
				isON = true;
				break;
			// 刷新完成
			case API.HANDLER_GETDATA_SUCCESS:
				mPull.onRefreshComplete();
				// The "list" entry in the bundle is a parcelable list whose first element is
				// itself the page of articles, hence get(0).
				ArrayList<JournalistArticleListModel> temp_list = (ArrayList) msg.getData()
						.getParcelableArrayList("list").get(0);

				mTemListDate.addAll(temp_list);
				// An empty page while loading more only shows the no-more-data toast. An empty
				// first page keeps whatever mList already held.
				if (state.equals("up")) {// 向上刷新
					if (mTemListDate.size() > 0) {
						mList.addAll(mTemListDate);
						mAdapter.notifyDataSetChanged();
					} else {
						Toast.makeText(ReporterDetailsInfoActivity.this, "无更多数据",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					if (mTemListDate.size() > 0) {
						mList.clear();
						mList.addAll(mTemListDate);
						mAdapter.notifyDataSetChanged();
					}
				}
				break;
			default:
				break;
			}
		}
	};

	public void getUpList() {
		mTemListDate.clear();
		// Asks for 8 articles per page.
		String Num = "8";
		String dtop = "";
		String url;
		if (state.equals("up")) {
			url = mAPI + "UpJoursAndNewsList";
			// The offset is how many articles are already shown. With 16 loaded, dtop is "16" and
			// the next 8 follow them. The first load sends an empty offset.
			dtop = mList.size() + "";
		} else {
			url = mAPI + "DownJoursAndNewsList";
		}
		
		ReporterRequestUtil.get_upArticleList(ReporterDetailsInfoActivity.this, url, JournalistGUID, Num, dtop, new Messenger(handler));
		
		
	}

	/**
	 * Re-queries the subscription on every resume, so returning from the login screen picks up the
	 * new user's state. Without a user, the button is forced to the unsubscribed look and a tap
	 * opens login.
	 */
	@Override
	public void onResume() {
		// 判断是否是登录状态
		if (Assistant.getUserInfoByOrm(ReporterDetailsInfoActivity.this) != null) {

			userInfoByOrm = Assistant
					.getUserInfoByOrm(ReporterDetailsInfoActivity.this);
			UserGuid = userInfoByOrm.getUserGUID();
			isReporter(UserGuid, JournaID);
		} else {
			isSub.setBackgroundResource(R.drawable.reporter_detail_sub_off);
			isSubReporter = "0";
			UserGuid = "";
		}
		super.onResume();
	}
	
	
	/**
	 * Fades in each image only the first time its URI finishes loading. Later loads of the same
	 * URI show it without the animation.
	 */
	public static class ImageLoadingListenerImpl extends
			SimpleImageLoadingListener {

		/**
		 * Static, so the record of shown URIs lasts across every screen that uses this listener in
		 * the process. It is synchronized because loader callbacks may run on other threads, and
		 * it grows by one entry per distinct URI.
		 */
		public static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A failed load gives no bitmap, so nothing is animated or recorded, and a later
			// successful load can still fade in.
			if (loadedImage != null) {
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(view, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
