/*
 * Looks up a single row of the cmccinfo table in the district database by its code and returns its
 * name and address as LocalHallInfo. Each lookup opens the database through LocalDBHelper and
 * closes it again in a finally block.
 */
package com.lanviza.cmcc.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LocalDBUtils {

	LocalDBHelper dbHelper;
	public LocalDBUtils(Context context){
		dbHelper=new LocalDBHelper(context);
	}

	/**
	 * 根据code查找本地信息
	 */
	public LocalHallInfo getByCode(String code) {
		SQLiteDatabase database = null;
		Cursor cursor = null;
		LocalHallInfo info = null;
		try {
			dbHelper.openDatabase();
			database = dbHelper.getDatabase();
			cursor = database.rawQuery("select * from cmccinfo where code=?", new String[] { code });
			// Only the first matching row is read, and the code is taken from the argument, not
			// from the row.
			if (cursor.moveToNext()) {
				info = new LocalHallInfo();
				info.setCode(code);
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String address = cursor.getString(cursor.getColumnIndex("address"));
				info.setName(name);
				info.setAddress(address);
			} else {
				info = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			dbHelper.closeDatabase();
			if (database != null)
				database.close();
		}
		return info;
	}
}
