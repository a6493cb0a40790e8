/*
 * Stand-in for afinal's FinalDb (an ORM library that no registry serves): the database "afinal.db",
 * stored and queried through the xUtils ORM stand-in com.lidroid.xutils.DbUtils on SQLite.
 */
package net.tsz.afinal;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class FinalDb {

    private final DbUtils db;

    private FinalDb(DbUtils db) {
        this.db = db;
    }

    public static FinalDb create(Context context) {
        return new FinalDb(DbUtils.open(context, "afinal.db"));
    }

    /** Null when the query fails. */
    public <T> List<T> findAllByWhere(Class<T> type, String where) {
        try {
            return db.findAllByWhere(type, where);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** findAll(type): null when the query fails. */
    public <T> List<T> findAll(Class<T> type) {
        try {
            return db.findAll(type);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** save(entity): inserts the entity as a new row. */
    public void save(Object entity) {
        try {
            db.save(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /** update(entity): writes every column of the row with the entity's key. */
    public void update(Object entity) {
        try {
            db.update(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
