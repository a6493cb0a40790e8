package com.lanviza.cmcc.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanviza.cmcc.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 打开随安装包发布的数据库（res/raw）：1 城市库 city，2 国际漫游库 roam。首次打开时复制到 databases 目录
 */
public class DBManager {

	private final Context mContext;
	private final String dbName;
	private final int rawId;
	private SQLiteDatabase database;

	public DBManager(Context context, int type) {
		this.mContext = context;
		if (type == 2) {
			dbName = "roam";
			rawId = R.raw.roam;
		} else {
			dbName = "city";
			rawId = R.raw.city;
		}
	}

	public void openDatabase() {
		File file = mContext.getDatabasePath(dbName);
		if (!file.exists()) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				file.getParentFile().mkdirs();
				is = mContext.getResources().openRawResource(rawId);
				fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int count;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
				closeQuietly(fos);
				file.delete();
			} finally {
				closeQuietly(fos);
				closeQuietly(is);
			}
		}
		database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void closeDatabase() {
		if (database != null) {
			database.close();
		}
	}
}
