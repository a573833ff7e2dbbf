/*
 * Binds a list of journalist articles to rows that show the title, the formatted time and the
 * comment count. getView inflates a row only when no recycled row is offered, and caches that
 * row's three text views in a holder stored as its tag. Scrolling therefore reuses rows without
 * repeating the view lookups.
 */
package com.evnedor.reporter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnedor.base.utils.DateUtil;
import com.evnedor.reporter.R;
import com.evnedor.reporter.model.JournalistArticleListModel;

import java.util.List;

/**
 * 记者个人主页的文章列表：标题、时间、评论数
 */
public class ReporterDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The list is held rather than copied, so callers who change it must notify the adapter.
	 */
	private List<JournalistArticleListModel> list;

	public ReporterDetailAdapter(Context context, List<JournalistArticleListModel> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public JournalistArticleListModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an id is not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Passing false attaches nothing here; the list adds the row itself.
			convertView = inflater.inflate(R.layout.item_reporter_detail, parent, false);
			holder = new ViewHolder();
			holder.tvReporterArticleTitle = (TextView) convertView
					.findViewById(R.id.tvReporterArticleTitle);
			holder.tvReporterArticleTime = (TextView) convertView
					.findViewById(R.id.tvReporterArticleTime);
			holder.tvReporterArticleComment = (TextView) convertView
					.findViewById(R.id.tvReporterArticleComment);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		JournalistArticleListModel article = list.get(position);
		holder.tvReporterArticleTitle.setText(article.getTitle());
		// For example, "2016-05-03 10:20:30" shows as "05-03 10:20", and times that do not parse
		// are shown as given.
		holder.tvReporterArticleTime.setText(DateUtil.formatDate(article.getCreateTime()));
		// The count is a String. An int here would be read as a string resource id.
		holder.tvReporterArticleComment.setText(article.getCommentNum());
		return convertView;
	}

	static class ViewHolder {
		TextView tvReporterArticleTitle;
		TextView tvReporterArticleTime;
		TextView tvReporterArticleComment;
	}
}
