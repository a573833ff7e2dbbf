/*
 * Maps one row of the UserAndChannelMTM table through ORMLite, one column per annotated field,
 * with ID as the primary key. ORMLite builds instances with the no-argument constructor and writes
 * the fields directly, so the getters and setters serve other code rather than the database layer.
 * Every column is a String, so flags and numbers are stored and compared as text.
 */
package com.evnedor.reporter.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name is fixed here, so renaming the class leaves the table untouched, while renaming a
 * field changes its default column name.
 */
@DatabaseTable(tableName = "UserAndChannelMTM")
public class UserAndChannelMTM {
	/**
	 * id = true makes this the primary key, so lookups and updates by ID use it, and a second
	 * create with an existing ID breaks the key constraint.
	 */
	@DatabaseField(id = true)
	private String ID;
	@DatabaseField
	private String CreateTime;
	@DatabaseField
	private String ChannelName;
	@DatabaseField
	private String ImageUrl;
	@DatabaseField
	private String ParentID;
	@DatabaseField
	private String IsHide;
	@DatabaseField
	private String IsTopic;
	@DatabaseField
	private String IsAD;
	@DatabaseField
	private String StID;
	/**
	 * Because this is stored as text, ordering by this column in SQL sorts "10" before "9"; parse
	 * it to a number when the order matters.
	 */
	@DatabaseField
	private String ShowOrder;
	@DatabaseField
	private String IsShowHome;
	@DatabaseField
	private String PicPath;
	@DatabaseField
	private String VideoUrl;
	@DatabaseField
	private String NewsRandomNum;
	@DatabaseField
	private String NativeRandomNum;
	@DatabaseField
	private String Status;
	@DatabaseField
	private String ReMark;
	@DatabaseField
	private String IsDel;
	@DatabaseField
	private String Ishtml;
	@DatabaseField
	private String ChannelUrl;
	@DatabaseField
	private String IsSubscribe ;
	
	/**
	 * ORMLite needs this constructor to instantiate rows read from the table, and removing it
	 * breaks queries.
	 */
	public UserAndChannelMTM() {
	}
	
	public String getID() {
		return ID;
	}

	/**
	 * Changing the ID of a loaded object and saving it targets a different row rather than
	 * renaming the existing one.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getChannelName() {
		return ChannelName;
	}

	public void setChannelName(String channelName) {
		ChannelName = channelName;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public String getParentID() {
		return ParentID;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}

	public String getIsHide() {
		return IsHide;
	}

	public void setIsHide(String isHide) {
		IsHide = isHide;
	}

	public String getIsTopic() {
		return IsTopic;
	}

	public void setIsTopic(String isTopic) {
		IsTopic = isTopic;
	}

	public String getIsAD() {
		return IsAD;
	}

	public void setIsAD(String isAD) {
		IsAD = isAD;
	}

	public String getStID() {
		return StID;
	}

	public void setStID(String stID) {
		StID = stID;
	}

	public String getShowOrder() {
		return ShowOrder;
	}

	public void setShowOrder(String showOrder) {
		ShowOrder = showOrder;
	}

	public String getIsShowHome() {
		return IsShowHome;
	}

	public void setIsShowHome(String isShowHome) {
		IsShowHome = isShowHome;
	}

	public String getPicPath() {
		return PicPath;
	}

	public void setPicPath(String picPath) {
		PicPath = picPath;
	}

	public String getVideoUrl() {
		return VideoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		VideoUrl = videoUrl;
	}

	public String getNewsRandomNum() {
		return NewsRandomNum;
	}

	public void setNewsRandomNum(String newsRandomNum) {
		NewsRandomNum = newsRandomNum;
	}

	public String getNativeRandomNum() {
		return NativeRandomNum;
	}

	public void setNativeRandomNum(String nativeRandomNum) {
		NativeRandomNum = nativeRandomNum;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getReMark() {
		return ReMark;
	}

	public void setReMark(String reMark) {
		ReMark = reMark;
	}

	public String getIsDel() {
		return IsDel;
	}

	public void setIsDel(String isDel) {
		IsDel = isDel;
	}

	public String getIshtml() {
		return Ishtml;
	}

	public void setIshtml(String ishtml) {
		Ishtml = ishtml;
	}

	public String getChannelUrl() {
		return ChannelUrl;
	}

	public void setChannelUrl(String channelUrl) {
		ChannelUrl = channelUrl;
	}

	public String getIsSubscribe() {
		return IsSubscribe;
	}

	public void setIsSubscribe(String isSubscribe) {
		IsSubscribe = isSubscribe;
	}

}
