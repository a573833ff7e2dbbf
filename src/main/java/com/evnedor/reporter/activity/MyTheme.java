/*
 * Shows the themes the signed-in user tracks as an expandable list, with one group per theme and
 * that theme's news items as its children, and lets the user delete tracked themes. Loading and
 * deleting both go through ReportService, and each request carries a Messenger that wraps handler.
 * handler's replies add to or remove from list, the same ArrayList the adapter renders, and then
 * refresh the view. The Edit/Done button flips isDel, which every group row applies to its
 * checkbox area. delList collects the themes ticked there until the delete bar sends one request
 * per selected theme.
 */
package com.evnedor.reporter.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnedor.base.activity.BaseActivity;
import com.evnedor.resource.api.API;
import com.evnedor.base.api.UsercenterAPI;
import com.evnedor.base.model.NewsListModel;
import com.evnedor.base.model.UserInfoModel;
import com.evnedor.base.utils.Assistant;
import com.evnedor.base.utils.DateUtil;
import com.evnedor.base.view.AnimatedExpandableListView;
import com.evnedor.reporter.R;
import com.evnedor.reporter.model.NewsThemeAndUserMTM;
import com.evnedor.reporter.model.NewsThemeListModel;
import com.evnedor.reporter.service.ReportService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的主题
 */
public class MyTheme extends BaseActivity {
	private AnimatedExpandableListView listView;
	private ExampleAdapter adapter;
	/** 我跟踪的主题列表 */
	private ArrayList<NewsThemeAndUserMTM> list = new ArrayList<NewsThemeAndUserMTM>();
	/**	删除的主题列表	*/
	private ArrayList<NewsThemeAndUserMTM> delList = new ArrayList<NewsThemeAndUserMTM>();

	private ArrayList<String> isDelList = new ArrayList<String>();
	private UserInfoModel userInfoByOrm;
	/**
	 * Visibility constant that getGroupView applies to each row's delete area: GONE outside edit
	 * mode and VISIBLE inside it.
	 */
	private int isDel = View.GONE;
	/**
	 * Stays empty unless a stored user record is found, and is then passed to both the list
	 * request and every delete request.
	 */
	private String UserGUID = "";
	private int commonColor;
	private RelativeLayout rlOffTheme;
	private ImageView theme_item_opem;
	private TextView delTheme;
	private View delThemes;
	/**
	 * True while not in edit mode; the title bar button reads it to decide whether to enter or
	 * leave editing.
	 */
	private boolean finish = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytheme);
		// With no stored user record, a toast asks the user to log in and the login screen is
		// started by action name; this activity is not finished and getData still runs with the
		// empty GUID.
		if (Assistant.getUserInfoByOrm(MyTheme.this) != null) {
			userInfoByOrm = Assistant.getUserInfoByOrm(MyTheme.this);
			UserGUID = userInfoByOrm.getUserGUID();
		} else {
			Toast.makeText(MyTheme.this, "请先登录！", Toast.LENGTH_SHORT).show();
			Intent intent_dl = new Intent();
			intent_dl.setAction(basePackage + "login");
			startActivity(intent_dl);
		}

		// The request is sent before init builds the views, but handler was created on the main
		// thread, so its replies cannot be handled until onCreate returns and adapter and
		// rlOffTheme exist.
		getData(UserGUID);
		init();
	}

	private void init() {
		commonColor = getResources().getColor(R.color.common_color);
		rlOffTheme = (RelativeLayout) findViewById(R.id.rlOffTheme);
		((TextView) findViewById(R.id.title_bar_center)).setText("我的跟踪");
		findViewById(R.id.title_bar_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		adapter = new ExampleAdapter(MyTheme.this);
		// The adapter keeps a reference to list itself, so later additions and removals made in
		// handler appear after notifyDataSetChanged without calling setData again.
		adapter.setData(list);
		listView = (AnimatedExpandableListView) findViewById(R.id.lvAEMytheme);
		listView.setAdapter(adapter);
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// The arrow icon on the tapped row is swapped before the animated collapse or
				// expand, and returning true consumes the click so the default non-animated
				// expansion does not also run.
				theme_item_opem = (ImageView) v
						.findViewById(R.id.tvMyThemeOpenImgs);
				if (listView.isGroupExpanded(groupPosition)) {
					theme_item_opem
							.setBackgroundResource(R.drawable.dt_standard_zhengwu_xiangyou);
					listView.collapseGroupWithAnimation(groupPosition);
				} else {
					theme_item_opem
							.setBackgroundResource(R.drawable.dt_standard_zhengwu_xiangxia);
					listView.expandGroupWithAnimation(groupPosition);
				}
				return true;
			}

		});
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			NewsThemeListModel thisNews;

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				thisNews = list.get(groupPosition).getThemeContent()
						.get(childPosition);
				String newsType = thisNews.getResourceType();
				// Any exception while building the intent, such as a null field hit by toString,
				// is swallowed, and then no screen opens.
				try {
					Intent intent = null;
					// The target screen is chosen by resource type: "2" opens a web page, "3" an
					// image viewer and "4" a theme by channel id; otherwise a resource flag of "5"
					// opens a live room, and anything else opens the generic detail screen.
					if ("2".equals(newsType)) {
						intent = new Intent();
						intent.setAction(basePackage + "NewsWeb");
						intent.putExtra("Title", thisNews.getTitle().toString()
								.trim());
						intent.putExtra("PageUrl", thisNews.getResourceUrl()
								.toString().trim());
						// A small picture URL of at most one character counts as absent, so the
						// default logo under API.COMMON_URL is sent instead.
						if (thisNews.getSmallPicUrl().toString().length() > 1) {
							intent.putExtra("LogoUrl",
									thisNews.getSmallPicUrl().toString());
						} else {
							intent.putExtra("LogoUrl", API.COMMON_URL
									+ "Skins/image/logo.png");

						}
						intent.putExtra("Type", "网页新闻");
					} else if ("3".equals(newsType)) {
						intent = new Intent();
						intent.setAction(basePackage + "images");
						intent.putExtra("ID", thisNews.getResourceGUID()
								.toString().trim());
						intent.putExtra("RPID", thisNews.getRPID().toString()
								.trim());
						// The image screen receives the item twice: as a map of string fields
						// under "newdetail" and as a NewsListModel under "newspicture", with
						// CONTENT sent empty.
						HashMap<String, String> news = new HashMap<String, String>();
						news.put("ID", thisNews.getID());

						news.put("GUID", thisNews.getResourceGUID());
						news.put("Summary", thisNews.getSummary());
						news.put("Title", thisNews.getTitle());
						news.put("updatetime", thisNews.getUpdateTime());
						news.put("SourceForm", thisNews.getSourceForm());
						news.put("SmallPicUrl", thisNews.getSmallPicUrl());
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
						intent.putExtra("LanMuId", thisNews.getChID().toString()
								.trim());
					} else if ("5".equals(thisNews.getResourceFlag())) { // 直播间
						// Unlike the other branches, this intent uses a bare action string without
						// basePackage.
						intent = new Intent("zhibojian");
						intent.putExtra("zhiboid", thisNews.getChID());
						intent.putExtra("imglogin", thisNews.getSmallPicUrl());
					} else {
						intent = new Intent();
						intent.setAction(basePackage + "NewsDetail");
						intent.putExtra("ID", thisNews.getResourceGUID()
								.toString().trim());
						intent.putExtra("ResourceType", newsType.toString()
								.trim());
					}
					startActivity(intent);
				} catch (Exception e) {

				}
				// Returning false leaves the click unconsumed after the screen has been started.
				return false;
			}
		});
		delThemes = findViewById(R.id.theme_delcollects);
		// 编辑删除
		delTheme = (TextView) findViewById(R.id.title_bar_right_text);
		delTheme.setVisibility(View.VISIBLE);
		delTheme.setText("编辑");
		delTheme.setTextColor(commonColor);
		delTheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Entering edit mode shows the delete bar and asks hand to redraw the rows.
				// Leaving it hides both, but delList is not cleared, so earlier ticks reappear the
				// next time editing starts.
				if (finish) {
					isDel = View.VISIBLE;
					delThemes.setVisibility(View.VISIBLE);
					delTheme.setText("完成");
					finish = false;
					hand.sendEmptyMessage(1);
				} else {
					isDel = View.GONE;
					delTheme.setText("编辑");
					delThemes.setVisibility(View.GONE);
					finish = true;
					adapter.notifyDataSetChanged();
				}

			}
		});
		// 完成删除
		delThemes.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends one delete request per ticked theme, identified by its ID; themes leave
				// list only as each 5000 reply arrives. The size check is on list, so with tracked
				// themes but nothing ticked no request is sent and no toast is shown.
				delThemes.setVisibility(View.GONE);
				if (list.size() > 0) {
					for (int i = 0; i < delList.size(); i++) {
						delTheme(delList.get(i).getID(), UserGUID);
					}
				} else {
					Toast.makeText(MyTheme.this, "您没有跟踪的主题新闻",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * 
	 * @param ThemeID
	 *            主题id
	 * @param UserGuid
	 *            用户 guid
	 */
	private void delTheme(String ThemeID, String UserGuid) {
		String url = API.COMMON_URL + "Interface/ThemeAPI.ashx?action="
				+ "DeteleThemeAndUserMTM" + "&StID=" + API.STID;
		// A new Messenger around handler goes with each request, so every reply, success or
		// failure, reaches the same switch below.
		del_user_theme(this, url, ThemeID, UserGuid, new Messenger(handler));
	}

	/**
	 * 删除我的主题
	 * 
	 * @param context
	 * @param url
	 * @param ThemeID
	 *            主题id
	 * @param userGuid
	 *            用户Guid
	 * @param messenger
	 */
	public void del_user_theme(Context context, String url, String ThemeID,
			String userGuid, Messenger messenger) {
		// The service receives the URL, the user GUID, the theme id, the integer 32 under "api"
		// and the reply Messenger under UsercenterAPI.DEL_MYTHEME_MESSAGE; the list request uses
		// 31 instead.
		Intent serviceIntent = new Intent(context, ReportService.class);
		serviceIntent.putExtra("url", url);
		serviceIntent.putExtra("userGuid", userGuid);
		serviceIntent.putExtra("api", 32);
		serviceIntent.putExtra(UsercenterAPI.DEL_MYTHEME_MESSAGE, messenger);
		serviceIntent.putExtra("ThemeID", ThemeID);
		context.startService(serviceIntent);
	}

	/**
	 * Redraw-only handler: message 1 makes every visible group row reapply the current isDel
	 * visibility.
	 */
	@SuppressLint("HandlerLeak") public Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				adapter.notifyDataSetChanged();
				break;
			}
		}
	};

	@SuppressLint("HandlerLeak") public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case API.HANDLER_GETDATA_SUCCESS:
				// The themes arrive as the first element of the parcelable list stored under
				// "list", cast to an ArrayList of NewsThemeAndUserMTM.
				ArrayList<NewsThemeAndUserMTM> lists = (ArrayList<NewsThemeAndUserMTM>) msg.getData()
						.getParcelableArrayList("list").get(0);
				// An empty result shows the no-theme panel; a non-empty one leaves the panel as it
				// was.
				if (lists.size() <= 0) {
					rlOffTheme.setVisibility(View.VISIBLE);
				}

				// Each theme is copied into a new object holding only its ID, content and title.
				// If copying the title throws, the title stays unset but the theme is still added.
				for (NewsThemeAndUserMTM n : lists) {
					NewsThemeAndUserMTM m = new NewsThemeAndUserMTM();
					m.setID(n.getID());
					m.setThemeContent(n.getThemeContent());

					try {
						m.setThemeTitle(n.getThemeTitle());
					} catch (Exception e) {
					}
					list.add(m);
				}
				adapter.notifyDataSetChanged();

				break;
			case API.HANDLER_GETDATA_ERROR:
				Toast.makeText(MyTheme.this, "获取数据异常", Toast.LENGTH_SHORT)
						.show();

				break;
			// A failed delete hides the edit-mode areas in the rows, and the empty panel shows
			// only when no theme remains.
			case 5001:
				Toast.makeText(MyTheme.this, "删除失败", Toast.LENGTH_SHORT).show();
				isDel = View.GONE;

				adapter.notifyDataSetChanged();
				rlOffTheme.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

				break;
			case 5000:
				try {
					// Each delete reply names its theme, which leaves both the list and the selection.
					for (int j = 0; j < list.size(); j++) {
						if (list.get(j).getID()
								.equals(msg.getData().getString("ThemeID"))) {
							isDel = View.GONE;
							// list.remove(j) returns the removed theme, which is then taken out of
							// delList by equality.
							delList.remove(list.remove(j));
						}
					}
					Toast.makeText(MyTheme.this, "删除成功", Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {
					Toast.makeText(MyTheme.this, "删除失败", Toast.LENGTH_SHORT)
							.show();
				}
				adapter.notifyDataSetChanged();

				break;
			// Shows the no-theme panel.
			case 150:
				rlOffTheme.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Reads groups and children straight from the list given to setData, which must be called
	 * before the list view asks for data, because items is null until then.
	 */
	private class ExampleAdapter extends
			AnimatedExpandableListView.AnimatedExpandableListAdapter {
		private LayoutInflater inflater;
		private List<NewsThemeAndUserMTM> items;

		public ExampleAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void setData(List<NewsThemeAndUserMTM> items) {
			this.items = items;
		}

		@Override
		public NewsThemeListModel getChild(int themePosition, int themesPosition) {
			return items.get(themePosition).getThemeContent().get(themesPosition);
		}

		@Override
		public long getChildId(int themePosition, int themesPosition) {
			// Child ids are plain positions within the group.
			return themesPosition;
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public View getRealChildView(int themePosition, int themesPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			View view = null;
			ThemesHolder holder = null;
			// Holder pattern: a new row is inflated and its text views are cached in the tag,
			// while a recycled row reuses the cached views.
			if (convertView == null) {
				holder = new ThemesHolder();
				view = inflater.inflate(R.layout.item_tracking, parent, false);
				holder.tvMyNewsName = (TextView) view
						.findViewById(R.id.tvMyNewsName);
				holder.tvMyAuctorialName = (TextView) view
						.findViewById(R.id.tvMyAuctorialName);
				holder.tvMyThemeTime = (TextView) view
						.findViewById(R.id.tvMyThemeTime);
				view.setTag(holder);
			} else {
				holder = (ThemesHolder) convertView.getTag();
				view = convertView;
			}
			holder.tvMyNewsName.setText(getChild(themePosition, themesPosition)
					.getTitle());
			holder.tvMyAuctorialName.setText(getChild(themePosition,
					themesPosition).getChannelName());
			// The displayed time is the child's audit time, formatted by DateUtil.
			String time = DateUtil.formatDate(getChild(themePosition,
					themesPosition).getAuditTime());
			holder.tvMyThemeTime.setText(time);
			return view;
		}

		/**
		 * 根据GroupPosition获取主题栏目新闻个数
		 */
		@Override
		public int getRealChildrenCount(int themePosition) {
			return items.get(themePosition).getThemeContent().size();
		}

		@Override
		public NewsThemeAndUserMTM getGroup(int groupPosition) {
			return items.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return items.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids come from the theme's ID string rather than its position, so an id stays with
			// its theme when earlier themes are removed, as hasStableIds declares.
			return items.get(groupPosition).getID().hashCode();
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ThemeHolder holder = null;

			View view = null;
			// Final so the click listener below can capture the theme bound to this row.
			final NewsThemeAndUserMTM theme = items.get(groupPosition);
			if (convertView == null) {
				holder = new ThemeHolder();
				view = inflater.inflate(R.layout.item_all_tracking, parent,
						false);
				holder.tvMyTrackingName = (TextView) view
						.findViewById(R.id.tvMyTrackingName);
				holder.cbIsDelMytheme = (CheckBox) view
						.findViewById(R.id.cbIsDelMytheme);
				holder.rlDelMytheme = (RelativeLayout) view
						.findViewById(R.id.rlDelMytheme);
				view.setTag(holder);
			} else {
				holder = (ThemeHolder) convertView.getTag();
				view = convertView;
			}

			holder.tvMyTrackingName.setText(theme.getThemeTitle());
			holder.rlDelMytheme.setVisibility(isDel);
			// The checkbox is stored as the area's tag, so the click handler toggles the checkbox
			// of the row it belongs to.
			holder.rlDelMytheme.setTag(holder.cbIsDelMytheme);
			// A recycled row shows whether its current theme is selected.
			holder.cbIsDelMytheme.setChecked(delList.contains(theme));
			// The listener is replaced on every bind and captures this row's current theme, so
			// tapping a recycled row adds or removes the right entry in delList.
			holder.rlDelMytheme
					.setOnClickListener(new android.view.View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (((Checkable) v.getTag()).isChecked()) {
								((Checkable) v.getTag()).setChecked(false);
								delList.remove(theme);
							} else {
								((Checkable) v.getTag()).setChecked(true);
								delList.add(theme);
							}
						}
					});
			return view;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}

	/**
	 * Cached views of one theme row; the delete area wraps the checkbox.
	 */
	static class ThemeHolder {
		TextView tvMyTrackingName;
		CheckBox cbIsDelMytheme;
		RelativeLayout rlDelMytheme;
	}

	/**
	 * Cached views of one news row: title, channel name and time.
	 */
	static class ThemesHolder {
		TextView tvMyNewsName;
		TextView tvMyAuctorialName;
		TextView tvMyThemeTime;
	}

	/**
	 * 获取我的主题列表
	 * 
	 * @param context
	 * @param url
	 * @param UserGUID
	 *            用户Guid
	 * @param messenger
	 */
	public void get_myTheme_list(Context context, String url, String UserGUID,
			Messenger messenger) {
		// The list request uses 31 under "api" and passes the reply Messenger under
		// UsercenterAPI.GET_MYTHEME_MESSAGE.
		Intent serviceIntent = new Intent(context, ReportService.class);
		serviceIntent.putExtra("url", url);
		serviceIntent.putExtra("UserGUID", UserGUID);
		serviceIntent.putExtra("api", 31);
		serviceIntent.putExtra(UsercenterAPI.GET_MYTHEME_MESSAGE, messenger);
		context.startService(serviceIntent);
	}

	/**
	 * Builds the list URL from API.COMMON_URL and API.STID, and routes the reply to handler, whose
	 * HANDLER_GETDATA_SUCCESS case fills list.
	 */
	private void getData(String UserGUID) {
		String url = API.COMMON_URL + "Interface/ThemeAPI.ashx?action="
				+ "GetNewByThemeIDAndUserGuid" + "&StID=" + API.STID;
		get_myTheme_list(this, url, UserGUID, new Messenger(handler));
	}

}
