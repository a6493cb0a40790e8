/*
 * Keeps one process-wide handle to the area SQLite database and, on first use, creates the
 * database file from a raw resource. openDatabase picks the full or the simple data set by level,
 * copies the matching raw resource to its path if the file is absent, and opens it; getDatabase
 * then returns that handle, and closeDatabase closes it. Callers must call openDatabase before
 * getDatabase on every use, because the same field is reused and is left closed after
 * closeDatabase.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 地址数据库管理类
 * 
 */
public class AreaDBManager {
	/**
	 * volatile makes sure the double-checked creation in getInstance hands other threads a fully
	 * built instance.
	 */
	private static volatile AreaDBManager instance;
	public static final String PACKAGE_NAME = "com.valvalio.ech.jfmall";
	public static final String DB_NAME = "jfmall_city.s3db";
	private SQLiteDatabase database;
	private Context context;

	private final int bufferSize = 1024;

	private File dbFile = null;

	private AreaDBManager(Context context) {
		this.context = context;
	}

	/**
	 * The first caller's Context is kept for the life of the process; contexts passed later are
	 * ignored.
	 */
	public static AreaDBManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AreaDBManager.class) {
				if (instance == null) {
					instance = new AreaDBManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 关闭数据库
	 */
	public void closeDatabase() {
		Log.d("area", "closeDatabase()");
		if (database != null)
			this.database.close();
	}

	/**
	 * 获得数据库
	 */
	public SQLiteDatabase getDatabase() {
		return this.database;
	}

	/**
	 * 打开数据库
	 */
	public void openDatabase(int level) {
		// Level 1 uses the DBFILE_PATH file and the jfmall_city resource; any other level uses the
		// simple path and jfmall_simple_city.
		if (level == 1) {
			this.database = this.openOrCopyDatabase(Global.DBFILE_PATH, level);
		} else {
			this.database = this.openOrCopyDatabase(Global.SIMPALE_DBFILE_PATH,
					level);
		}
	}

	/**
	 * 复制数据库文件
	 * 
	 * @param dbfile
	 */
	private SQLiteDatabase openOrCopyDatabase(String dbfile, int level) {

		SQLiteDatabase db = null;
		try {
			Log.d("getarea", "open and return");
			dbFile = new File(dbfile);

			// An existing file at the path is opened as it is, without being compared to the
			// resource.
			if (!dbFile.exists()) {
				InputStream is;
				if (level == 1) {
					is = context.getResources().openRawResource(
							GeneralUtil.findRawID("jfmall_city"));
				} else {
					is = context.getResources().openRawResource(
							GeneralUtil.findRawID("jfmall_simple_city"));
				}

				if (is != null) {
					Log.e("getarea", "is null");
				}
				FileOutputStream fos = null;
				boolean copied = false;
				try {
					fos = new FileOutputStream(dbfile + ".tmp");
					if (is != null) {
						Log.e("getarea", "fosnull");
					}

					byte[] buffer = new byte[bufferSize];
					int count = 0;
					// Copies in 1024-byte chunks until read returns 0 or -1.
					while ((count = is.read(buffer)) > 0) {

						fos.write(buffer, 0, count);
						fos.flush();
					}
					fos.close();
					if (!new File(dbfile + ".tmp").renameTo(dbFile)) {
						throw new IOException("rename failed");
					}
					copied = true;
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (Exception ignored) {
						}
					}
					// The copy is written beside the file and renamed when whole, so a partial copy
					// is never opened and the next open copies again.
					if (!copied) {
						new File(dbfile + ".tmp").delete();
					}
					is.close();
				}
			}

			database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
			db = database;

		} catch (FileNotFoundException e) {
			// Any failure is logged and null is returned, so openDatabase stores null and
			// getDatabase then returns null.
			Log.e("area", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("area", "IO exception");
			e.printStackTrace();
		} catch (Exception e) {
			Log.e("area", "exception " + e.toString());
		}
		return db;
	}
}
