/*
 * Creates the local SQLite file HALL_INFO.db holding two tables: saved halls, keyed by chnnlId
 * with the full record as JSON, and typed search keywords with auto-increment ids.
 */
package com.lanviza.cmcc.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HallInfoDBHelper extends SQLiteOpenHelper {
    // 数据库名
    public static final String DB_NAME = "HALL_INFO.db";
    // 数据库版本号
    public static final int DB_VERSION = 1;

    public HallInfoDBHelper(Context context) {
        // Version 1 means onCreate runs only when the file does not yet exist; the "if not exists"
        // clauses make a repeated run harmless.
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 创建 HallInfo 表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 用户点击的收藏营业厅表
        db.execSQL("create table if not exists hall_collect_info(_id integer PRIMARY KEY AUTOINCREMENT, chnnlId varchar, json varchar)");
        // 用户搜索过的关键字
        db.execSQL("create table if not exists hall_history_info(_id integer PRIMARY KEY AUTOINCREMENT, keyword varchar)");
    }

    /**
     * Tables made by onCreate are left as they are when DB_VERSION is raised, because this method
     * does nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
