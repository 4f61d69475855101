/*
 * Keeps the app's local SQLite database at version 1, with a settings table keyed by userid and a
 * group-membership table keyed by UserID. Callers write with raw SQL through insertdate and
 * update. They read back through getConplanID and readSetting, which copies a saved settings row
 * into Util's static fields.
 */
package com.dratara.gpspeople;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：设置表RSettingInfo，入群表RegistInfo
 */
public class DBOpenHelper extends SQLiteOpenHelper {

	public DBOpenHelper(Context context) {
		super(context, "gpspeople.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table RSettingInfo(userid text, username text, ComPlanId text, ComplanName text, gps integer, sun text, mod text, tue text, wed text, thu text, fri text, sat text, starttime text, endtime text)");
		db.execSQL("create table RegistInfo(UserID text, MyName text, MyConplanId text, MyConplanName text)");
	}

	/**
	 * No upgrade steps: a higher version number would leave the existing tables as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// 表中是否有数据
	public boolean tabIsDate(String table) {
		// Counts the rows of the named table; true as soon as any row exists.
		return DatabaseUtils.queryNumEntries(getReadableDatabase(), table) > 0;
	}

	public void insertdate(String sql) {
		getWritableDatabase().execSQL(sql);
	}

	public void update(String sql) {
		getWritableDatabase().execSQL(sql);
	}

	public String getConplanID(String userId) {
		Cursor c = getReadableDatabase().rawQuery("select MyConplanId from RegistInfo where UserID=?", new String[] { userId });
		// Empty string when the phone has no membership row; if there are several rows, only the
		// first is read.
		String id = c.moveToFirst() ? c.getString(0) : "";
		c.close();
		return id;
	}

	// 把保存的设置读回Util
	public void readSetting(String userId) {
		Cursor c = getReadableDatabase().rawQuery("select username,ComPlanId,ComplanName,gps,sun,mod,tue,wed,thu,fri,sat,starttime,endtime from RSettingInfo where userid=?", new String[] { userId });
		// With no saved row, Util keeps its defaults, such as the 30-minute interval and all seven
		// days on.
		if (c.moveToFirst()) {
			Util.Myname = c.getString(0);
			Util.Conplanid = c.getString(1);
			Util.ConplanName = c.getString(2);
			// Stored in minutes, held in milliseconds: 30 becomes 30 * 60 * 1000 = 1,800,000.
			Util.GpsTime = c.getInt(3) * 60 * 1000;
			// Days are stored as text; only the exact string "true" turns a day on.
			Util.m0 = "true".equals(c.getString(4));
			Util.m1 = "true".equals(c.getString(5));
			Util.m2 = "true".equals(c.getString(6));
			Util.m3 = "true".equals(c.getString(7));
			Util.m4 = "true".equals(c.getString(8));
			Util.m5 = "true".equals(c.getString(9));
			Util.m6 = "true".equals(c.getString(10));
			Util.StratsTime = c.getString(11);
			Util.EndTime = c.getString(12);
			// Times are stored as "HH:mm": "08:30" gives hour "08" from characters 0-1 and minute
			// "30" from after the colon.
			Util.s_hour = Util.StratsTime.substring(0, 2);
			Util.s_minute = Util.StratsTime.substring(3);
			Util.e_hour = Util.EndTime.substring(0, 2);
			Util.e_minute = Util.EndTime.substring(3);
		}
		c.close();
	}
}
