/*
 * SQLite helper for the database sec_history at version 2. It holds a product browse-history table
 * and the historyhotkey keyword table. Its helper methods run against a SQLiteDatabase the caller
 * supplies and leave it open. getInstance hands out one shared helper once created, though the
 * public constructor still allows separate instances.
 */
package com.valvalio.ech.jfmall.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDatabase extends SQLiteOpenHelper{

	private static final String databaseName = "sec_history";
	private static final int databaseVersion = 2;
	private static final String tableName = "history";
	/**
	 * Set on the first getInstance call using that call's context; later contexts are ignored.
	 */
	private static HistoryDatabase instance;
	
	public HistoryDatabase(Context context) {
		super(context, databaseName, null,databaseVersion);
	}
	
	public static HistoryDatabase getInstance(Context context){
		if(instance==null){
			instance = new HistoryDatabase(context);
		}
		return instance;
	}
	
	public static final String sql = "Create table "+tableName+"(_id integer primary key autoincrement,"
	+"product_id text,"
	+"product_code text,"
	+"product_name text,"
	+"imageurl text,"
	+"oprice text,"
	+"gprice text,"
	+"mprice text,"
	+"eprice text,"
	+"package text,"
	+"browsetime text)";
	
	public static final String sql2 = "Create table historyhotkey(_id integer primary key autoincrement,hotkey text)";
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(sql);
		db.execSQL(sql2);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version change drops both tables and recreates them, discarding browse history and
		// keywords.
		db.execSQL(" DROP TABLE IF EXISTS "+tableName);
		db.execSQL(" DROP TABLE IF EXISTS historyhotkey");
		onCreate(db);
	}
	
	/**
	 * Every key of json becomes a column set to its string value, on rows where colName equals
	 * value. Returns nothing, so the caller cannot see how many rows changed.
	 */
	public void update(SQLiteDatabase db,String tableName,JSONObject json,String colName,String value) throws JSONException{
		ContentValues values = new ContentValues();
	
		
		for(Iterator it = json.keys();it.hasNext();){
			String key = (String)it.next();
			values.put(key, json.getString(key)); 
		}
		db.update(tableName, values, colName + "=?", new String[] { value }); 
		
	}
	
	/**
	 * Only checks whether a first row exists for key = value; key goes into the SQL text while
	 * value is bound.
	 */
	public boolean checkExsit(SQLiteDatabase db,String tableName,String key,String value){
		boolean connected = true;
		/*生成查询条件*/
		StringBuffer where = new StringBuffer();
		List<String> values = new LinkedList<String>();
		where.append(" where " + key + "=?");
		values.add(value);
		String sql = "select * from "+tableName+where ;
		 Cursor cursor = db.rawQuery(sql,
                 values.toArray(new String[0])); 		
		if(!cursor.moveToFirst()) {
			connected = false;
			cursor.close();
			cursor = null;
		} else {
			cursor.close();
		}
		return connected;
	}	
	
	/**
	 * With a null where clause, every row is deleted and the deleted count is returned.
	 */
	public int clean(SQLiteDatabase db,String tableName){
		return db.delete(tableName,null,null);
	}
	
	public int delete(SQLiteDatabase db,String tableName,String key,String value){
		String[] args ={value};
		return db.delete(tableName, key + " =? ", args);
	}
	
	public long getCount(SQLiteDatabase db,String tableName){
		// Counts all rows of tableName in one statement, which is closed before the count is
		// returned.
		SQLiteStatement statement=db.compileStatement("SELECT COUNT(*) FROM "+tableName);
		long count=statement.simpleQueryForLong();
		statement.close();
		return count;

	}
	
	/**
	 * Stores all values as strings and returns the new rowid, or -1 when SQLiteDatabase.insert
	 * fails.
	 */
	public long insert(SQLiteDatabase db,String tableName,JSONObject json) throws JSONException{
					
					ContentValues values = new ContentValues();
					for (Iterator it = json.keys();it.hasNext();) {
						String key = (String) it.next();
						values.put(key, json.getString(key)); 
					}
					
					return db.insert(tableName, null, values);
	}
	
    public Cursor getHistory(SQLiteDatabase db,String tableName,String order) {
    	
    	// order is appended after "order by _id", so "desc" gives newest first; any other text is
    	// placed into the SQL as given.
    	return  db.rawQuery("select * from " + tableName + " order by _id " + order, null);
    }
    
    public Cursor getHistoryForProDetail(SQLiteDatabase db,String proTableName){
		// The one column string is read by SQLite as three columns. The limit "0,4" means offset 0
		// and four rows, so only the four newest entries are returned.
		return db.query(false, proTableName, 
				new String[]{"product_id,product_name,imageurl"}, null, null, null, null, "_id desc",
	                "0,4"); 
    }

}
