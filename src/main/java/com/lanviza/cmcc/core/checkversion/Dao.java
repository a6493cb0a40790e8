package com.lanviza.cmcc.core.checkversion;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 断点续传的下载信息表
 */
public class Dao extends SQLiteOpenHelper {

	public Dao(Context context) {
		super(context, "download.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table download_info(_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer, "
				+ "start_pos integer, end_pos integer, compelete_size integer, url char)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 没有该地址的下载信息时为true（第一次下载） */
	public synchronized boolean isHasInfors(String urlstr) {
		Cursor cursor = getReadableDatabase().rawQuery("select count(*) from download_info where url=?",
				new String[] { urlstr });
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count == 0;
	}

	public synchronized void saveInfos(List<DownloadInfo> infos) {
		SQLiteDatabase db = getWritableDatabase();
		for (DownloadInfo info : infos) {
			db.execSQL("insert into download_info(thread_id,start_pos,end_pos,compelete_size,url) values (?,?,?,?,?)",
					new Object[] { info.getThreadId(), info.getStartPos(), info.getEndPos(), info.getCompeleteSize(),
							info.getUrl() });
		}
	}

	public synchronized List<DownloadInfo> getInfos(String urlstr) {
		List<DownloadInfo> list = new ArrayList<DownloadInfo>();
		Cursor cursor = getReadableDatabase().rawQuery(
				"select thread_id,start_pos,end_pos,compelete_size,url from download_info where url=?",
				new String[] { urlstr });
		while (cursor.moveToNext()) {
			list.add(new DownloadInfo(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3),
					cursor.getString(4)));
		}
		cursor.close();
		return list;
	}

	public synchronized void updataInfos(int threadId, int compeleteSize, String urlstr) {
		getWritableDatabase().execSQL("update download_info set compelete_size=? where thread_id=? and url=?",
				new Object[] { compeleteSize, threadId, urlstr });
	}

	public synchronized void delete(String url) {
		getWritableDatabase().execSQL("delete from download_info where url=?", new Object[] { url });
	}

	public synchronized void closeDb() {
		close();
	}
}
