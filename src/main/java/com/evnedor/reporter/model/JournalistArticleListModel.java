/*
 * Data holder for one journalist article, with every value stored as a string and filled from
 * server JSON by field name. Most of the fields have only getters.
 */
package com.evnedor.reporter.model;

/**
 * 记者的文章，字段名与服务器 JSON 的键相同
 */
public class JournalistArticleListModel {
	
	/**
	 * Names must match the JSON keys exactly, capitals included. A renamed field stays null after
	 * parsing.
	 */
	private String ResourceType;
	private String Title;
	private String ResourceUrl;
	private String SmallPicUrl;
	private String ResourceGUID;
	private String RPID;
	private String ID;
	private String Summary;
	private String UpdateTime;
	private String SourceForm;
	private String CreateTime;
	private String ChID;
	private String ResourceFlag;
	/**
	 * Kept as a String so it can go straight into a TextView.
	 */
	private String CommentNum;
	
	/**
	 * The no-argument constructor is used when JSON is parsed into this class.
	 */
	public JournalistArticleListModel() {
	}

	public String getResourceType() {
		return ResourceType;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getResourceUrl() {
		return ResourceUrl;
	}
	public String getSmallPicUrl() {
		return SmallPicUrl;
	}
	public String getResourceGUID() {
		return ResourceGUID;
	}
	public String getRPID() {
		return RPID;
	}
	public String getID() {
		return ID;
	}
	public String getSummary() {
		return Summary;
	}
	public String getUpdateTime() {
		return UpdateTime;
	}
	public String getSourceForm() {
		return SourceForm;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getChID() {
		return ChID;
	}
	public String getResourceFlag() {
		return ResourceFlag;
	}
	public String getCommentNum() {
		return CommentNum;
	}
	public void setCommentNum(String commentNum) {
		CommentNum = commentNum;
	}
}
