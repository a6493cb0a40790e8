/*
 * Stores and reads a user's saved WLAN service points and search keywords in the database built by
 * WlanInfoDBHelper. Saved points go in as fastjson text next to their name; lookups and deletes
 * match on that name, and reads parse the JSON back into WlanServicInfo. Search keywords are
 * appended with an auto-increment _id, and the newest five are read back as WlanSearchHistoryInfo.
 * Every public method opens a connection, runs one statement or query, and calls closeDB before it
 * returns normally.
 */
package com.lanviza.cmcc.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.server.wlan.sHistory.WlanSearchHistoryInfo;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * WLAN信息数据库工具类
 */
public class WlanInfoDBUtil {

    /**
     * Shared by every method: each call sets it from the helper and closeDB closes it, so it holds
     * a live connection only during a call.
     */
    private SQLiteDatabase db = null;
    private WlanInfoDBHelper dbHelper = null;

    public WlanInfoDBUtil(Context context) {
        dbHelper = new WlanInfoDBHelper(context);
    }

    //******************************** 收藏WLAN相关 *******************************//

    /**
     * 收藏WLAN
     */
    public void collectWlanInfo(WlanServicInfo wlanServicInfo) {
        // The whole object is kept as JSON, and the name is copied into its own column so lookups
        // and deletes need not parse JSON.
        String content = JSON.toJSONString(wlanServicInfo);
        db = dbHelper.getWritableDatabase();
        // name has no unique constraint, so two points with the same name share one saved state:
        // hasCollected reports true for both, and cancelCollect removes every row with that name.
        db.execSQL("insert into wlan_collect_info(name,json) values (?,?)",
                new String[]{wlanServicInfo.getName(), content});
        closeDB();
    }

    /**
     * 取消收藏WLAN
     */
    public void cancelCollect(String name) {
        db = dbHelper.getWritableDatabase();
        db.execSQL("delete from wlan_collect_info where name=?", new String[]{name});
        closeDB();
    }

    /**
     * 查询WLAN是否已经收藏
     */
    public boolean hasCollected(String name) {
        db = dbHelper.getReadableDatabase();
        // Any matching row, one or several, counts as saved.
        Cursor cursor = db.rawQuery("select * from wlan_collect_info where name=?", new String[]{name});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            closeDB();
            return true;
        } else {
            if (cursor != null) cursor.close();
            closeDB();
            return false;
        }
    }

    /**
     * 查询用户收藏WLAN信息
     */
    public List<WlanServicInfo> queryCollectList() {
        List<WlanServicInfo> data = new ArrayList<WlanServicInfo>();
        db = dbHelper.getReadableDatabase();
        // Rows come back in the table's default order, with no ORDER BY.
        Cursor cursor = db.rawQuery("select json from wlan_collect_info", null);
        if (cursor != null && cursor.getCount() > 0) {
            WlanServicInfo servicInfo;
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                servicInfo = JSON.parseObject(json, WlanServicInfo.class);
                // A row whose JSON parses to null is skipped, so the list can be shorter than the
                // row count.
                if (servicInfo != null) data.add(servicInfo);
            }
        } else {
            // When there are no rows, callers get null, not an empty list, and must check for it.
            data = null;
        }
        cursor.close();
        closeDB();
        return data;
    }

    //******************************** 搜索历史相关 *******************************//

    /**
     * 保存搜索历史
     */
    public void saveSearchHistory(String keyword) {
        db = dbHelper.getWritableDatabase();
        db.execSQL("insert into wlan_history_info(keyword) values (?)",
                new String[]{keyword});
        closeDB();
    }

    /**
     * 删除某一条搜索历史记录
     */
    public void deleteSearchHistory(Integer id) {
        db = dbHelper.getWritableDatabase();
        // The id is bound as a query argument and matched against the auto-increment _id returned
        // by querySearchHistory.
        db.execSQL("delete from wlan_history_info where _id=?", new Integer[]{id});
        closeDB();
    }

    /**
     * 清空搜索历史
     */
    public void clearSearchHistory() {
        db = dbHelper.getWritableDatabase();
        db.execSQL("delete from wlan_history_info");
        closeDB();
    }

    /**
     * 查询搜索历史记录
     */
    public List<WlanSearchHistoryInfo> querySearchHistory() {
        List<WlanSearchHistoryInfo> list = new ArrayList<>();
        db = dbHelper.getReadableDatabase();
        // Only the five highest _id values, which are the newest inserts, are returned; older
        // keywords stay in the table until deleted or cleared.
        Cursor cursor = db.rawQuery("select * from wlan_history_info order by _id desc limit 5", null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String keyword = cursor.getString(cursor.getColumnIndex("keyword"));

                WlanSearchHistoryInfo info = new WlanSearchHistoryInfo();
                info.setId(id);
                info.setKeyword(keyword);

                list.add(info);
            }
        } else {
            // As with the saved points, an empty table yields null rather than an empty list.
            list = null;
        }
        cursor.close();
        closeDB();
        return list;
    }


    //*************************************************************************************

    /**
     * 关闭数据库连接
     */
    public void closeDB() {
        // Closes both the connection and the helper; the next get*Database call opens a new
        // connection.
        if (db != null) {
            db.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
}
