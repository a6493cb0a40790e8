/*
 * Stores and reads a user's saved halls and search keywords in the database built by
 * HallInfoDBHelper. Saved halls go in as fastjson text next to their chnnlId; lookups and deletes
 * match on chnnlId, and reads parse the JSON back into HallOnMapInfo. Search keywords are appended
 * with an auto-increment _id, and the newest five are read back as SearchHistoryInfo. Every public
 * method opens a connection through the helper, runs one statement or query, and calls closeDB
 * before it returns normally, so no connection stays open between calls.
 */
package com.lanviza.cmcc.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.server.hall.map.HallOnMapInfo;
import com.lanviza.cmcc.beans.server.hall.sHistory.SearchHistoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业厅信息数据库工具类
 */
public class HallInfoDBUtil {

    /**
     * Shared by every method: each call sets it from the helper and closeDB closes it, so it holds
     * a live connection only during a call.
     */
    private SQLiteDatabase db = null;
    private HallInfoDBHelper dbHelper = null;

    public HallInfoDBUtil(Context context) {
        dbHelper = new HallInfoDBHelper(context);
    }

    //******************************** 收藏营业厅相关 *******************************//

    /**
     * 收藏营业厅
     */
    public void collectHallInfo(HallOnMapInfo hallOnMapInfo) {
        // The whole object is kept as JSON, and chnnlId is copied into its own column so lookups
        // and deletes need not parse JSON.
        String content = JSON.toJSONString(hallOnMapInfo);
        db = dbHelper.getWritableDatabase();
        // chnnlId has no unique constraint, so saving the same hall twice adds two rows;
        // hasCollected then still reports true, and cancelCollect removes both.
        db.execSQL("insert into hall_collect_info(chnnlId,json) values (?,?)",
                new String[]{hallOnMapInfo.getChnnlId(), content});
        closeDB();
    }

    /**
     * 取消收藏营业厅
     */
    public void cancelCollect(String chnnlId) {
        db = dbHelper.getWritableDatabase();
        db.execSQL("delete from hall_collect_info where chnnlId=?", new String[]{chnnlId});
        closeDB();
    }

    /**
     * 查询营业厅是否已经收藏
     */
    public boolean hasCollected(String chnnlId) {
        db = dbHelper.getReadableDatabase();
        // Any matching row, one or several, counts as saved.
        Cursor cursor = db.rawQuery("select * from hall_collect_info where chnnlId=?", new String[]{chnnlId});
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
     * 查询用户收藏营业厅信息
     */
    public List<HallOnMapInfo> queryCollectList() {
        List<HallOnMapInfo> data = new ArrayList<HallOnMapInfo>();
        db = dbHelper.getReadableDatabase();
        // Rows come back in the table's default order, with no ORDER BY.
        Cursor cursor = db.rawQuery("select json from hall_collect_info", null);
        if (cursor != null && cursor.getCount() > 0) {
            HallOnMapInfo hallOnMapInfo;
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                hallOnMapInfo = JSON.parseObject(json, HallOnMapInfo.class);
                // A row whose JSON parses to null is skipped, so the list can be shorter than the
                // row count.
                if (hallOnMapInfo != null) data.add(hallOnMapInfo);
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
        db.execSQL("insert into hall_history_info(keyword) values (?)",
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
        db.execSQL("delete from hall_history_info where _id=?", new Integer[]{id});
        closeDB();
    }

    /**
     * 清空搜索历史
     */
    public void clearSearchHistory() {
        db = dbHelper.getWritableDatabase();
        db.execSQL("delete from hall_history_info");
        closeDB();
    }

    /**
     * 查询搜索历史记录
     */
    public List<SearchHistoryInfo> querySearchHistory() {
        List<SearchHistoryInfo> list = new ArrayList<>();
        db = dbHelper.getReadableDatabase();
        // Only the five highest _id values, which are the newest inserts, are returned; older
        // keywords stay in the table until deleted or cleared.
        Cursor cursor = db.rawQuery("select * from hall_history_info order by _id desc limit 5", null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String keyword = cursor.getString(cursor.getColumnIndex("keyword"));

                SearchHistoryInfo info = new SearchHistoryInfo();
                info.setId(id);
                info.setKeyword(keyword);

                list.add(info);
            }
        } else {
            // As with the saved halls, an empty table yields null rather than an empty list.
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
