/*
 * Opens the app's single SQLite database through OrmLite and creates both tables the first time
 * the database is opened. onCreate runs once for a fresh database, and onUpgrade is empty. Callers
 * create their own helper and close it after use.
 */
package com.evnedor.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evnedor.base.model.UserInfoModel;
import com.evnedor.reporter.model.UserAndChannelMTM;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 应用数据库：登录用户与用户栏目
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "evnedor.db";
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		// Passing null selects SQLite's default cursor factory.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, UserInfoModel.class);
			TableUtils.createTable(connectionSource, UserAndChannelMTM.class);
		} catch (SQLException e) {
			// Rethrowing the error unchecked makes the database open fail, so a half-built schema
			// is never treated as created.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
	}
}
