/*
 * Keeps one static DbUtils handle that getInstance or getCommonDb creates from the first context
 * passed; later contexts are ignored while the handle exists. Every other method, including the
 * static execQueryProCityBean, uses that handle directly, so one of those two calls must come
 * first or a NullPointerException follows. dropDb drops the database and clears the handle, and
 * the next getInstance or getCommonDb builds a new one.
 */
package com.lanviza.lib.tools;

import android.content.Context;
import android.database.Cursor;

import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.IOUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static wrapper over one shared db handle. Each instance method catches DbException, prints it and returns
 * a default instead of throwing.
 */
public class CommonDbUtils {
    /**
     * Shared by all callers; only getInstance, getCommonDb and dropDb assign it.
     */
    private static DbUtils db = null;

    private CommonDbUtils() {

    }

    private static class LazyHolder {
        static final CommonDbUtils INSTANCE = new CommonDbUtils();
    }

    /**
     * Always returns the same holder instance; the context matters only while db is null.
     */
    public static CommonDbUtils getInstance(Context context) {
        if (db == null) {
            db = DbUtils.create(context);
        }
        return LazyHolder.INSTANCE;
    }

    /**
     * Same lazy creation as getInstance, but hands out the handle itself for calls this class does
     * not wrap.
     */
    public static DbUtils getCommonDb(Context context) {
        if (db == null) {
            db = DbUtils.create(context);
        }
        return db;
    }

    /**
     * Maps each row to a ProCityBean with only the province name filled from the proviceName
     * column; a null cursor gives an empty list.
     */
    public static List<ProCityBean> execQueryProCityBean(String sql) {
        List<ProCityBean> proCityBeans = new ArrayList<ProCityBean>();
        Cursor cursor = db.execQuery(sql);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ProCityBean proCityBean = new ProCityBean();
                    proCityBean.setProviceName(cursor.getString(cursor.getColumnIndex("proviceName")));
                    proCityBeans.add(proCityBean);
                }
            } catch (Throwable ex) {
                // On any error, the beans read so far are returned, and the finally block still
                // passes the cursor to IOUtils.closeQuietly.
                ex.printStackTrace();
                return proCityBeans;
            } finally {
                IOUtils.closeQuietly(cursor);
            }
        }
        return proCityBeans;
    }

    /**
     * 执行简单查询方法
     */
    public Cursor execQuery(String sql) {

        // The cursor goes to the caller, who must close it.
        return db.execQuery(sql);

    }


    public void delete(Class<?> clazz, WhereBuilder where) {

        try {

            db.delete(clazz, where);

        } catch (DbException e) {

            e.printStackTrace();

        }

    }

    /***
     * 判断表是否存在
     */
    public boolean tableIsExist(Class<?> clazz) {

        // A DbException leaves result false, the same answer as a missing table.
        boolean result = false;
        try {

            result = db.tableIsExist(clazz);

        } catch (DbException e) {

            e.printStackTrace();

        }

        return result;

    }

    public void dropDb() {

        try {

            db.dropDb();

        } catch (DbException e) {

            e.printStackTrace();

        }

        // Cleared even when the drop failed, so the next getInstance or getCommonDb creates a
        // fresh handle; until then the other methods have no handle to use.
        db = null;

    }

    public void save(Object obj) {

        try {

            db.save(obj);

        } catch (DbException e) {

            e.printStackTrace();

        }

    }


    /**
     * Returns null, not an empty list, when DbException is thrown.
     */
    public <T> List<T> findAll(Class<T> clazz) {

        List<T> list = null;

        try {

            list = db.findAll(clazz);

        } catch (DbException e) {

            e.printStackTrace();

        }

        return list;

    }

    public void saveAll(List<?> list) {

        try {

            db.saveAll(list);

        } catch (DbException e) {

            e.printStackTrace();

        }

    }


    /**
     * Returns 0 when DbException is thrown, which looks the same as an empty table.
     */
    public long count(Class<?> clazz) {

        long count = 0;

        try {

            count = db.count(clazz);

        } catch (DbException e) {

            e.printStackTrace();

        }

        return count;

    }


    public void saveOrUpdate(Object obj) {

        try {

            db.saveOrUpdate(obj);

        } catch (DbException e) {

            e.printStackTrace();

        }

    }


    public void update(Object obj, String... property) {

        try {

            db.update(obj, property);

        } catch (DbException e) {

            e.printStackTrace();

        }

    }


    /**
     * Returns null, not an empty list, when DbException is thrown.
     */
    public <T> List<T> findAll(Selector selector) {

        List<T> list = null;

        try {

            list = db.findAll(selector);

        } catch (DbException e) {

            e.printStackTrace();

        }

        return list;

    }

    public void deleteAll(Class<?> clazz) {

        try {

            db.deleteAll(clazz);

        } catch (DbException e) {

            e.printStackTrace();

        }

    }


    public void deleteAll(List<?> list) {

        try {

            db.deleteAll(list);

        } catch (DbException e) {

            e.printStackTrace();

        }

    }

    public void delete(Object obj) {

        try {

            db.delete(obj);

        } catch (DbException e) {

            e.printStackTrace();

        }

    }
}
