/*
 * Owns the local database sec_lite at version 8, which holds a browse-history table and a
 * shoppingcar table. It also offers generic helpers that build selects, updates and deletes from
 * JSON objects. Condition helpers turn each key into " and key=?" with the value bound as an
 * argument, starting from the always-true "1=1", so an empty condition object matches every row.
 * Methods that take a SQLiteDatabase leave it open for the caller, while the AutoClose variants
 * open a writable database from the given helper and close it themselves.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SqliteHelper extends SQLiteOpenHelper {

	private static final String databaseName = "sec_lite";
	private static final int databaseVersion = 8;
	private static final String tableName = "history";

	public SqliteHelper(Context context) {
		super(context, databaseName, null,databaseVersion);
	}
	
	public static final String sql = "Create table history(_id integer primary key autoincrement,productid integer,urlextend text,imageurl text,productname text, desc text,price text ,browsetime datetime);";
	
	public static final String sqlshoppingcar = "Create table shoppingcar(_id integer primary key autoincrement," +
	                                            "productname text,productid integer ,buynum text,price text,contract text,addtime datetime);";
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(sql);
		db.execSQL(sqlshoppingcar);//购物车
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops both tables and recreates them, so stored history and cart rows
		// do not survive an upgrade.
		db.execSQL(" DROP TABLE IF EXISTS "+tableName);
		db.execSQL(" DROP TABLE IF EXISTS shoppingcar");
		onCreate(db);
	}
	
	/**
	 * Writes results back into cond itself. For each matching row, every column in params is put
	 * into cond, so later rows overwrite earlier ones. Example: cond {productid:"5"}, params
	 * {"price"} and rows with price 10 then 12 return {productid:"5", price:"12"}. With no match,
	 * cond comes back unchanged.
	 */
	public  JSONObject query(SQLiteDatabase db,String tableName,String[] params,JSONObject cond,String orderby) throws JSONException{

		ContentValues values = new ContentValues();

		StringBuffer where = new StringBuffer(" 1=1");

		String[] whereArgs = new String[cond.length()];

		int i=0;
		for(Iterator it = cond.keys();it.hasNext();){
			String key = (String) it.next();
			where.append(" and "+key+"=? ");
			whereArgs[i]= cond.getString(key);
			i++;
		}
		
		// Keys go into the SQL text as column names and only the values are bound, so each key
		// must be a real column of tableName.
		Cursor c =  db.query(tableName, params, where.toString(), whereArgs, null, null, orderby);

		while(c.moveToNext()){
			for(int j=0;j<params.length;j++)
			{ cond.put(params[j], c.getString(c.getColumnIndex( params[j])));	
				
			} 
		}
		c.close();
		return cond;
	}
	
	
	/**
	 * Reads every row of tableName through this helper's readable database, ignoring the db
	 * argument for the read. params and output are parallel arrays: column params[j] is stored
	 * under JSON key output[j], so output must be at least as long as params. At the end the
	 * helper passed in is closed.
	 */
	public List select(SqliteHelper db,String tableName,String[] params,String output[],String orderby){
		SQLiteDatabase dbs = this.getReadableDatabase();
		Cursor c =  dbs.query(tableName, null, null, null, null, null, orderby);
        List list = new ArrayList();
		while(c.moveToNext()){ 
			
	        JSONObject values = new JSONObject();
			for(int j=0;j<params.length;j++)
			{ String value = c.getString(c.getColumnIndex( params[j]));
			try {
				values.put(output[j], value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			}
			list.add(values);	
		}
		c.close();
		db.close();
		
		return list;
	}	
	
	/**
	 * The equals check comes first so that a null key does not throw. An empty or null key deletes
	 * every row; otherwise only rows whose key column equals value are deleted. Returns the count.
	 */
	public int delete(SQLiteDatabase db,String tableName,String key,String value){
		String[] args ={value};
		if("".equals(key)||key==null){
			return db.delete(tableName, null, null);
		}else {
			return db.delete(tableName, key + "=?", args);
			
		}
	}
	
	/**
	 * Same key rule as delete, but the method opens the writable database itself and closes it
	 * before returning the count.
	 */
	public int deletewithAutoClose(SqliteHelper dbhelp,String tableName,String key,String value){
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		int result = 0;
		String[] args ={value};
		if("".equals(key)||key==null){
			result =  db.delete(tableName, null, null);
		}else {
			result =  db.delete(tableName, key + "=?", args);
		}
		db.close();
		return result;
	}
	
	public void create(SQLiteDatabase db,String sql){
		db.execSQL(sql);
	}
	
	/**
	 * Every key of json becomes a column set to its string value. condition builds the where
	 * clause the same way as query, so an empty condition updates every row.
	 */
	public void update(SQLiteDatabase db,String tableName,JSONObject json,JSONObject condition) throws JSONException{
		ContentValues values = new ContentValues();
		
		
		for(Iterator it = json.keys();it.hasNext();){
			String key = (String)it.next();
			values.put(key, json.getString(key)); 
		}
		
		String[] whereArgs = new String[condition.length()];
		
		int i=0;
		
		StringBuffer sb = new StringBuffer("  1=1  ");
		
	    for(Iterator it = condition.keys();it.hasNext();){
	    	String key = (String)it.next();
	    	sb.append(" and ");
	    	sb.append(key);
	    	sb.append("=? ");
	    	whereArgs[i]= condition.getString(key);
	    	i++;
	    }
        
       db.update(tableName, values, sb.toString(), whereArgs);
	}
	
	public void updateWithAutoClose(SqliteHelper dbhelp,String tableName,JSONObject json,JSONObject condition) throws JSONException{
		SQLiteDatabase db = dbhelp.getWritableDatabase();
		ContentValues values = new ContentValues();
		
		
		for(Iterator it = json.keys();it.hasNext();){
			String key = (String)it.next();
			values.put(key, json.getString(key)); 
		}
		
		String[] whereArgs = new String[condition.length()];
		
		int i=0;
		
		StringBuffer sb = new StringBuffer("  1=1  ");
		
	    for(Iterator it = condition.keys();it.hasNext();){
	    	String key = (String)it.next();
	    	sb.append(" and ");
	    	sb.append(key);
	    	sb.append("=? ");
	    	whereArgs[i]= condition.getString(key);
	    	i++;
	    }
		
        db.update(tableName, values, sb.toString(), whereArgs);
        
        db.close();
	}
	
/**
 * True when at least one row matches all cond pairs. Clauses and arguments are appended in the
 * same loop, so each "?" lines up with its value.
 */
public boolean checkExsit(SQLiteDatabase db,String tableName,JSONObject cond) throws JSONException{
		
		boolean isExsit = false;
		
		/*生成查询条件*/
		StringBuffer where = new StringBuffer();
		List values = new LinkedList();
		
        
		where.append(" where 1=1 ");
		
		int i=0;
		
		for(Iterator it = cond.keys();it.hasNext();){
			String key = (String) it.next();
			where.append(" and "+ key +" =?");
			cond.getString( key);
			values.add(cond.getString(key));
			i++;
		}
		
		String sql = "select * from "+tableName+where ;
		 Cursor cursor = db.rawQuery(sql,
                 (String[]) values.toArray(new String[0])); 
		
		if(!cursor.moveToFirst()) {
			cursor.close();
			cursor = null;
		} else {
			cursor.close();
			cursor = null;
			isExsit = true;
		}

		return isExsit;
	}
    
   	
}
