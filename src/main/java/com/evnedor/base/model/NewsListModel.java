/*
 * Holds one news list entry as four strings. Because it is Serializable it can travel as an Intent
 * extra, and it has only setters.
 */
package com.evnedor.base.model;

import java.io.Serializable;

/**
 * 新闻列表项，随 Intent 传给图片新闻页
 */
public class NewsListModel implements Serializable {

	private String ResourceGUID;
	private String Title;
	private String SourceForm;
	private String CreateTime;

	public void setResourceGUID(String resourceGUID) {
		ResourceGUID = resourceGUID;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setSourceForm(String sourceForm) {
		SourceForm = sourceForm;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
}
