/*
 * Stand-in for afinal's FinalDb (an ORM library that no registry serves): the database "afinal.db",
 * stored and queried through the xUtils ORM stand-in com.b.a.a_2 on SQLite.
 */
package net.tsz.afinal;

import android.content.Context;

import com.b.a.a_2;

import java.util.List;

public class FinalDb {

    private final a_2 db;

    private FinalDb(a_2 db) {
        this.db = db;
    }

    public static FinalDb create(Context context) {
        return new FinalDb(a_2.open(context, "afinal.db"));
    }

    /** Null when the query fails. */
    public <T> List<T> findAllByWhere(Class<T> type, String where) {
        try {
            return db.findAllByWhere(type, where);
        } catch (com.b.a.b.b e) {
            e.printStackTrace();
            return null;
        }
    }

    /** findAll(type): null when the query fails. */
    public <T> List<T> findAll(Class<T> type) {
        try {
            return db.b(type);
        } catch (com.b.a.b.b e) {
            e.printStackTrace();
            return null;
        }
    }

    /** save(entity): inserts the entity as a new row. */
    public void save(Object entity) {
        try {
            db.b(entity);
        } catch (com.b.a.b.b e) {
            e.printStackTrace();
        }
    }

    /** update(entity): writes every column of the row with the entity's key. */
    public void update(Object entity) {
        try {
            db.a(entity, new String[0]);
        } catch (com.b.a.b.b e) {
            e.printStackTrace();
        }
    }
}
