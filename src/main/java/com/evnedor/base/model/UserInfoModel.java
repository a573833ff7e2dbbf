/*
 * OrmLite table that holds the logged-in user, keyed by GUID.
 */
package com.evnedor.base.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 已登录用户，登录后存入表 UserInfoModel
 */
@DatabaseTable(tableName = "UserInfoModel")
public class UserInfoModel {

	/**
	 * The GUID is the primary key, so creating the same user twice fails.
	 */
	@DatabaseField(id = true)
	private String UserGUID;

	public UserInfoModel() {
	}

	public String getUserGUID() {
		return UserGUID;
	}

	public void setUserGUID(String userGUID) {
		UserGUID = userGUID;
	}
}
