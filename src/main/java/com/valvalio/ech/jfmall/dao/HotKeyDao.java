/*
 * Reads, appends and clears search keywords kept in the historyhotkey table of a HistoryDatabase.
 * getHistory and clean close both the SQLiteDatabase and the helper when they finish, while
 * insertHistory leaves them open.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvalio.ech.jfmall.database.HistoryDatabase;

import java.util.ArrayList;

public class HotKeyDao {

	public ArrayList<String> getHistory(HistoryDatabase db)
	{
		
		ArrayList<String> list = new ArrayList<String>();
		Cursor tempcursor = null;
		SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
		try {
			// The table is ordered by _id descending, so the first element is the most recently
			// inserted keyword.
			tempcursor =  db.getHistory(sqLiteDatabase, "historyhotkey", "desc");
			
			if(tempcursor!=null){
				while(tempcursor.moveToNext()){
					String hotkey  = tempcursor.getString(tempcursor.getColumnIndex("hotkey"));
					list.add(hotkey);
				}
			}

		} catch (Exception ex) {
			// After an error, the keywords read so far are still returned.
			ex.printStackTrace();

		} finally {
			if(tempcursor!=null){
				tempcursor.close();
				tempcursor = null;
			}
			sqLiteDatabase.close();
			db.close();
		}
		return list;
	}
	
	public void insertHistory(HistoryDatabase db, String key)
	{
	
		SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("hotkey", key);
			sqLiteDatabase.insert("historyhotkey", null, values);
	}
	
	public int clean(HistoryDatabase db) {
		SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
		try {
			// Returns the number of deleted rows, or 0 if the delete throws.
			return db.clean(sqLiteDatabase, "historyhotkey");
		} catch (Exception ex) {
			return 0;
		} finally {
			sqLiteDatabase.close();
			db.close();
			sqLiteDatabase = null;
		}

	}
}
