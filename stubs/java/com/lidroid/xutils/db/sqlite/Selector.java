/*
 * Stand-in for xUtils 2.x Selector (com.lidroid.xutils.db.sqlite.Selector): a SELECT over a bean's table, read by
 * the DbUtils stand-in com.lidroid.xutils.DbUtils.
 */
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public class Selector {

    private final Class<?> type;
    private final WhereBuilder where = new WhereBuilder();
    private String orderBy;
    private int limit;

    private Selector(Class<?> type) {
        this.type = type;
    }

    /** from(type). */
    public static Selector from(Class<?> type) {
        return new Selector(type);
    }

    /** where(column, op, value). */
    public Selector where(String column, String op, Object value) {
        where.add("AND", column, op, value);
        return this;
    }

    /** and(column, op, value). */
    public Selector and(String column, String op, Object value) {
        where.add("AND", column, op, value);
        return this;
    }

    /** or(column, op, value). */
    public Selector or(String column, String op, Object value) {
        where.add("OR", column, op, value);
        return this;
    }

    /** orderBy(column). */
    public Selector orderBy(String column) {
        return orderBy(column, false);
    }

    /** orderBy(column, desc). */
    public Selector orderBy(String column, boolean desc) {
        orderBy = (orderBy == null ? "" : orderBy + ", ") + "\"" + column + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    /** limit(n). */
    public Selector limit(int n) {
        limit = n;
        return this;
    }

    /** The bean class selected. */
    public Class<?> getEntityType() {
        return type;
    }

    /** The query as SQL; its values are appended to args in order. */
    public String toSql(List<Object> args) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(DbUtils.tableName(type)).append('"');
        if (where.getWhereItemSize() > 0) sql.append(" WHERE ").append(where.toSql(args));
        if (orderBy != null) sql.append(" ORDER BY ").append(orderBy);
        if (limit > 0) sql.append(" LIMIT ").append(limit);
        return sql.toString();
    }
}
