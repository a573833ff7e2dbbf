/*
 * Holds one journalist's profile and counters as plain strings, filled through setters and read
 * back through the matching getters. Implementing Serializable lets an instance be written with
 * Java serialization, and because every field is a String, no field needs extra handling to
 * serialize. No setter validates or converts its argument, so counts such as NewsNum go in and
 * come out as text, and callers must parse them.
 */
package com.evnedor.reporter.model;

import java.io.Serializable;

public class JournalistInfoModel implements Serializable {
	
	private String ResourceGUID;
	/**
	 * This counter and the next two are stored as text, so a value like "12" must be parsed before
	 * any arithmetic, and a null or non-numeric value will fail that parse.
	 */
	private String NewsNum;
	private String SubscribeNum;
	private String JournalistCommentNum;
	private String JournalistGUID;
	/**
	 * This flag is kept as a String, so what counts as true depends on the text the producer
	 * sends; nothing here converts it to a boolean.
	 */
	private String IsMySubscribe;
	/**
	 * Like every other field, this is text, and nothing here ties it to JournalistGUID or
	 * ResourceGUID, so callers decide which value identifies the journalist.
	 */
	private String ID;
	private String CreateTime;
	private String RealName;
	private String NickName;
	private String NewspaperOffice;
	private String JournalistIcon;
	private String JournalistPhone;
	private String JournalistEmail;
	private String JournalistAddress;
	private String JournalistWeiXin;
	private String JournalistQQ;
	private String GetGoodPoint;
	private String StID;
	private String Status;
	private String ReMark;
	
	/**
	 * Leaves every field null until its setter runs.
	 */
	public JournalistInfoModel() {
	}
	
	/**
	 * The body is empty, so nothing runs when the collector reclaims an instance, and the
	 * superclass finalize is not called.
	 */
	@Override
	public void finalize() throws Throwable {

	}
	public String getResourceGUID() {
		return ResourceGUID;
	}

	/**
	 * Stores the reference as given, with no trimming, copying or null check; every setter below
	 * behaves the same way.
	 */
	public void setResourceGUID(String resourceGUID) {
		ResourceGUID = resourceGUID;
	}

	public String getNewsNum() {
		return NewsNum;
	}

	public void setNewsNum(String newsNum) {
		NewsNum = newsNum;
	}

	public String getSubscribeNum() {
		return SubscribeNum;
	}

	public void setSubscribeNum(String subscribeNum) {
		SubscribeNum = subscribeNum;
	}

	public String getJournalistCommentNum() {
		return JournalistCommentNum;
	}

	public void setJournalistCommentNum(String journalistCommentNum) {
		JournalistCommentNum = journalistCommentNum;
	}

	public String getJournalistGUID() {
		return JournalistGUID;
	}
	public void setJournalistGUID(String journalistGUID) {
		JournalistGUID = journalistGUID;
	}
	public String getIsMySubscribe() {
		return IsMySubscribe;
	}
	public void setIsMySubscribe(String isMySubscribe) {
		IsMySubscribe = isMySubscribe;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getRealName() {
		return RealName;
	}
	public void setRealName(String realName) {
		RealName = realName;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getNewspaperOffice() {
		return NewspaperOffice;
	}
	public void setNewspaperOffice(String newspaperOffice) {
		NewspaperOffice = newspaperOffice;
	}
	public String getJournalistIcon() {
		return JournalistIcon;
	}
	public void setJournalistIcon(String journalistIcon) {
		JournalistIcon = journalistIcon;
	}
	public String getJournalistPhone() {
		return JournalistPhone;
	}
	public void setJournalistPhone(String journalistPhone) {
		JournalistPhone = journalistPhone;
	}
	public String getJournalistEmail() {
		return JournalistEmail;
	}
	public void setJournalistEmail(String journalistEmail) {
		JournalistEmail = journalistEmail;
	}
	public String getJournalistAddress() {
		return JournalistAddress;
	}
	public void setJournalistAddress(String journalistAddress) {
		JournalistAddress = journalistAddress;
	}
	public String getJournalistWeiXin() {
		return JournalistWeiXin;
	}
	public void setJournalistWeiXin(String journalistWeiXin) {
		JournalistWeiXin = journalistWeiXin;
	}
	public String getJournalistQQ() {
		return JournalistQQ;
	}
	public void setJournalistQQ(String journalistQQ) {
		JournalistQQ = journalistQQ;
	}
	public String getGetGoodPoint() {
		return GetGoodPoint;
	}
	public void setGetGoodPoint(String getGoodPoint) {
		GetGoodPoint = getGoodPoint;
	}
	public String getStID() {
		return StID;
	}
	public void setStID(String stID) {
		StID = stID;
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
}
