package com.lanviza.lib.tools;

import android.content.Context;
import android.database.Cursor;

import com.b.a.a.c.h;
import com.b.a.a.c.l;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.a;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Static wrapper over one shared db handle. Each instance method catches b, prints it and returns
 * a default instead of throwing.
 */
public class CommonDbUtils {
    /**
     * Null until getInstance or getCommonDb runs, and null again after dropDb. Every query uses it
     * directly, so one of those must be called first.
     */
    private static a_2 db = null;

    private CommonDbUtils() {

    }

    private static class LazyHolder {
        static final CommonDbUtils INSTANCE = new CommonDbUtils();
    }

    /**
     * The context is used only while db is null. Later calls return the same handle, whatever
     * context they pass.
     */
    public static CommonDbUtils getInstance(Context context) {
        if (db == null) {
            db = a_2.a(context);
        }
        return LazyHolder.INSTANCE;
    }

    public static a_2 getCommonDb(Context context) {
        if (db == null) {
            db = a_2.a(context);
        }
        return db;
    }

    public static List<ProCityBean> execQueryProCityBean(String sql) {
        List<ProCityBean> proCityBeans = new ArrayList<ProCityBean>();
        // A null cursor yields an empty list. Only proviceName is filled on each bean.
        Cursor cursor = db.b(sql);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ProCityBean proCityBean = new ProCityBean();
                    proCityBean.setProviceName(cursor.getString(cursor.getColumnIndex("proviceName")));
                    proCityBeans.add(proCityBean);
                }
            } catch (Throwable ex) {
                // On any error, the beans read so far are returned, and the finally block still
                // passes the cursor to a.a.
                ex.printStackTrace();
                return proCityBeans;
            } finally {
                a.a(cursor);
            }
        }
        return proCityBeans;
    }

    /**
     * 执行简单查询方法
     */
    public Cursor execQuery(String sql) {

        return db.b(sql);

    }


    public void delete(Class<?> clazz, l where) {

        try {

            db.a(clazz, where);

        } catch (b e) {

            e.printStackTrace();

        }

    }

    /***
     * 判断表是否存在
     */
    public boolean tableIsExist(Class<?> clazz) {

        boolean result = false;
        try {

            result = db.e(clazz);

        } catch (b e) {

            e.printStackTrace();

        }

        return result;

    }

    public void dropDb() {

        try {

            db.b();

        } catch (b e) {

            e.printStackTrace();

        }

        // Cleared even when the drop failed, so the next getInstance or getCommonDb builds a new
        // handle.
        db = null;

    }

    public void save(Object obj) {

        try {

            db.b(obj);

        } catch (b e) {

            e.printStackTrace();

        }

    }


    /**
     * Returns null, not an empty list, when b is thrown.
     */
    public <T> List<T> findAll(Class<T> clazz) {

        List<T> list = null;

        try {

            list = db.b(clazz);

        } catch (b e) {

            e.printStackTrace();

        }

        return list;

    }

    public void saveAll(List<?> list) {

        try {

            db.a(list);

        } catch (b e) {

            e.printStackTrace();

        }

    }


    /**
     * Returns 0 when b is thrown, which looks the same as an empty table.
     */
    public long count(Class<?> clazz) {

        long count = 0;

        try {

            count = db.c(clazz);

        } catch (b e) {

            e.printStackTrace();

        }

        return count;

    }


    public void saveOrUpdate(Object obj) {

        try {

            db.a(obj);

        } catch (b e) {

            e.printStackTrace();

        }

    }


    public void update(Object obj, String... property) {

        try {

            db.a(obj, property);

        } catch (b e) {

            e.printStackTrace();

        }

    }


    /**
     * Returns null, not an empty list, when b is thrown.
     */
    public <T> List<T> findAll(h selector) {

        List<T> list = null;

        try {

            list = db.b(selector);

        } catch (b e) {

            e.printStackTrace();

        }

        return list;

    }

    public void deleteAll(Class<?> clazz) {

        try {

            db.a(clazz);

        } catch (b e) {

            e.printStackTrace();

        }

    }


    public void deleteAll(List<?> list) {

        try {

            db.b(list);

        } catch (b e) {

            e.printStackTrace();

        }

    }

    public void delete(Object obj) {

        try {

            db.c(obj);

        } catch (b e) {

            e.printStackTrace();

        }

    }
}
