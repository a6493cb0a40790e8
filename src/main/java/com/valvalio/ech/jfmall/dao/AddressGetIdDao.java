/*
 * Looks up province, city and district rows in the bundled area SQLite database. Each lookup
 * returns either a zero-based position used as an ID or a name decoded from GBK bytes. Every
 * method follows the same cycle: it gets the AreaDBManager singleton, opens the database file
 * chosen by level, runs one query, then closes the cursor and the database in finally, so no
 * connection stays open between calls. Failures inside a query are swallowed, and the method
 * returns its preset default.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AddressGetIdDao {

	/**
	 * Both fields are reassigned at the start of every lookup; no later call relies on what they
	 * held before.
	 */
	private AreaDBManager areaDbManager;
	private SQLiteDatabase database;
	private Context context;

	public AddressGetIdDao(Context context) {
		this.context = context;
	}

	/**
	 * Returns the position of the city with the given code among the rows whose pcode is cityCode,
	 * in the order the query returns them. The loop stops on a match or on the last row, so if no
	 * earlier row matches, the result is the last row's position: with rows A, B, C and code C (or
	 * an unknown code) it returns 2. A failure while reading leaves i at the count reached so far,
	 * which is 0 if it fails on the first row.
	 */
	public int getCityID(String cityCode, String code, int level) {
		areaDbManager = AreaDBManager.getInstance(context);
		areaDbManager.openDatabase(level);
		database = areaDbManager.getDatabase();
		int i = 0;
		Cursor cursor = null;
		try {
			String sql = "select * from city where pcode=?";
			cursor = database.rawQuery(sql, new String[] { cityCode });
			cursor.moveToFirst();
			// isLast is checked before comparing, so the last row is never compared; its position
			// comes only from the loop exiting.
			while (!cursor.isLast()) {
				String result = cursor.getString(cursor.getColumnIndex("code"));
				if (code.equals(result)) {
					break;
				}
				i++;
				cursor.moveToNext();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			// Closes through the manager first and then through the local reference, which points
			// at the same database object the manager opened.
			areaDbManager.closeDatabase();
			database.close();
		}
		return i;
	}

	/**
	 * Returns the province's stored id minus one, so the result is zero-based: id "5" gives 4.
	 * When no row matches or the query fails, the default "1" yields 0. A non-numeric id makes
	 * Integer.valueOf throw after the finally block has already closed everything.
	 */
	public int getProvinceID(String ProinviceCode, int level) {
		areaDbManager = AreaDBManager.getInstance(context);
		areaDbManager.openDatabase(level);
		database = areaDbManager.getDatabase();
		String result = "1";
		Cursor cursor = null;
		try {
			String sql = "select id from province where code=?";
			cursor = database.rawQuery(sql, new String[] { ProinviceCode });
			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getString(cursor.getColumnIndex("id"));
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			areaDbManager.closeDatabase();
			database.close();
		}
		return Integer.valueOf(result) - 1;
	}

	public String getProvinceNameByCode(String code, int level) {
		areaDbManager = AreaDBManager.getInstance(context);
		areaDbManager.openDatabase(level);
		database = areaDbManager.getDatabase();
		// Returned unchanged when no row matches or when reading or decoding fails.
		String result = "北京";
		Cursor cursor = null;
		try {
			String sql = "select name from province where code=?";
			cursor = database.rawQuery(sql, new String[] { code });
			if (cursor != null && cursor.moveToFirst()) {
				// Names are stored as GBK-encoded blobs, so column 0 is read as bytes and decoded
				// rather than read with getString; trim drops surrounding whitespace.
				byte[] name = cursor.getBlob(0);
				result = new String(name, "gbk").trim();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			areaDbManager.closeDatabase();
			database.close();
		}
		return result;
	}

	public String getCityNameByCode(String code, int level) {
		areaDbManager = AreaDBManager.getInstance(context);
		areaDbManager.openDatabase(level);
		database = areaDbManager.getDatabase();
		String result = "北京";
		Cursor cursor = null;
		try {
			String sql = "select name from city where code=?";
			cursor = database.rawQuery(sql, new String[] { code });
			if (cursor != null && cursor.moveToFirst()) {
				byte[] name = cursor.getBlob(0);
				result = new String(name, "gbk").trim();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			areaDbManager.closeDatabase();
			database.close();
		}
		return result;
	}

	/**
	 * Same as the province and city name lookups, but against the district table and with its own
	 * fixed default.
	 */
	public String getAreaNameByCode(String code, int level) {
		areaDbManager = AreaDBManager.getInstance(context);
		areaDbManager.openDatabase(level);
		database = areaDbManager.getDatabase();
		String result = "西城区";
		Cursor cursor = null;
		try {
			String sql = "select name from district where code=?";
			cursor = database.rawQuery(sql, new String[] { code });
			if (cursor != null && cursor.moveToFirst()) {
				byte[] name = cursor.getBlob(0);
				result = new String(name, "gbk").trim();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			areaDbManager.closeDatabase();
			database.close();
		}
		return result;
	}

	/**
	 * Same positional search as getCityID, over the district table keyed by pcode, with the same
	 * last-row and failure results.
	 */
	public int getAreaID(String areaCode, String code, int level) {
		areaDbManager = AreaDBManager.getInstance(context);
		areaDbManager.openDatabase(level);
		database = areaDbManager.getDatabase();
		int i = 0;
		Cursor cursor = null;
		try {
			String sql = "select * from district where pcode=?";
			cursor = database.rawQuery(sql, new String[] { areaCode });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String result = cursor.getString(cursor.getColumnIndex("code"));
				if (code.equals(result)) {
					break;
				}
				i++;
				cursor.moveToNext();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			areaDbManager.closeDatabase();
			database.close();
		}
		return i;
	}
}
