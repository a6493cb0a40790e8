/*
 * Manages a SQLite city database bundled as the raw resource city. searchAl copies that resource
 * into the app's databases directory when the file is missing, then opens it; search opens the
 * same file without copying. Both methods share one SQLiteDatabase field, reuse it while it stays
 * open, and return cursors over CityDB sorted by CityEnglishName.
 */
package com.lanviza.cmcc.model.home.citychoose.dbmanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.lanviza.cmcc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DbManager {

	private int BUFFER_SIZE = 1024;
	private String dbPath = "";
	private String dbName = "city";
	private Context mContext = null;
	private SQLiteDatabase database = null;

	public DbManager(Context mContext) {
		this.mContext = mContext;

		// /data/data/[packagename]/databases/[access file]
		if (Build.VERSION.SDK_INT >= 4.2) {
			dbPath = mContext.getApplicationInfo().dataDir + "/databases";
		} else {
			dbPath = "/data/data/" + mContext.getPackageName() + "/databases";
		}

	}

	/**
	 * 查询操作
	 * 
	 * @param content
	 * @return
	 */
	public Cursor search(String content){
		// search never copies the file first, so opening fails if no earlier call created it. Each
		// call reuses database while it is open.
		if (database == null || !database.isOpen()) {
			database = SQLiteDatabase.openDatabase(dbPath + File.separator + dbName, null, SQLiteDatabase.OPEN_READWRITE);
		}
		// The content is bound through the ? placeholders rather than spliced into the SQL. For
		// example, "ab" becomes "%ab%" for both name columns, joined with OR.
		Cursor cursor = database.query("CityDB", new String[] { "ProvinceCode",
				"ProvinceName", "CityCode", "CityName", "CityEnglishName" }, "(CityName like ?) or (CityEnglishName like ?)",
				new String[] { "%" + content + "%", "%" + content + "%" }, null, null, "CityEnglishName "); 
		return cursor;
	}
	
	public Cursor searchAl(){		
		File file = new File(dbPath + File.separator + dbName);
		// The copy runs only when the file is absent, so an existing file is kept as is. An
		// IOException during copy is only printed, and the open below still runs.
		if(!file.exists()){
			try {
				copy();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (database == null || !database.isOpen()) {
			database = SQLiteDatabase.openDatabase(dbPath + File.separator + dbName, null, SQLiteDatabase.OPEN_READWRITE);
		}
		Cursor cursor = database.query("CityDB", new String[] { "ProvinceCode",
				"ProvinceName", "CityCode", "CityName", "CityEnglishName" }, null, null, null, null, "CityEnglishName");
		return cursor;
	}

	/**
	 * Requires an earlier search or searchAl call, since database stays null until one of them
	 * opens it. Both reopen after a close because they check isOpen.
	 */
	public void closeDatabase(){
		database.close();
	}
	
	/**
	 * 复制数据库文件
	 * 
	 * @throws IOException
	 */
	private void copy() throws IOException{
		InputStream is = mContext.getResources().openRawResource(R.raw.city);
		try {
			File file = CreateFile(dbPath);
			FileOutputStream fos = new FileOutputStream(file.getPath() + File.separator + dbName);
			try {
			byte[] buffer = new byte[BUFFER_SIZE];
			int count = 0;
			// read returns -1 at end of stream, which ends the loop. Only count bytes are written,
			// so a short final read writes no leftover buffer bytes.
			while((count = is.read(buffer)) > 0){
				fos.write(buffer, 0, count);
				fos.flush();
			}
			} finally {
				fos.close();
			}
		} finally {
			is.close();
		}

	}
	
	/** 
	 * 创建文件夹
	 * @param path  创建文件夹的路径
	 * @return File  创建的文件夹
	 */
	private File CreateFile(String path){
		File file = new File(path);
		if(!file.exists() && !file.isDirectory()){
			file.mkdirs();
		}
		return file;
	}

}
