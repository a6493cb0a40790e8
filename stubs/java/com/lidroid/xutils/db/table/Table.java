/*
 * Stand-in for xUtils 2.x Table (com.lidroid.xutils.db.table.Table): the table of a bean class, its name in
 * field tableName.
 */
package com.lidroid.xutils.db.table;

import com.lidroid.xutils.DbUtils;

public class Table {

    /** tableName. */
    public final String tableName;

    private Table(String tableName) {
        this.tableName = tableName;
    }

    /** get(db, type). */
    public static Table get(DbUtils db, Class<?> type) {
        return new Table(DbUtils.tableName(type));
    }
}
