/*
 * Stand-in for the obfuscated xUtils 2.x Selector (com.b.a.a.c.h): a SELECT over a bean's table, read by
 * the DbUtils stand-in com.b.a.a_2.
 */
package com.b.a.a.c;

import com.b.a.a_2;

import java.util.List;

public class h {

    private final Class<?> type;
    private final l where = new l();
    private String orderBy;
    private int limit;

    private h(Class<?> type) {
        this.type = type;
    }

    /** from(type). */
    public static h a(Class<?> type) {
        return new h(type);
    }

    /** where(column, op, value). */
    public h a(String column, String op, Object value) {
        where.add("AND", column, op, value);
        return this;
    }

    /** and(column, op, value). */
    public h b(String column, String op, Object value) {
        where.add("AND", column, op, value);
        return this;
    }

    /** or(column, op, value). */
    public h c(String column, String op, Object value) {
        where.add("OR", column, op, value);
        return this;
    }

    /** orderBy(column). */
    public h a(String column) {
        return a(column, false);
    }

    /** orderBy(column, desc). */
    public h a(String column, boolean desc) {
        orderBy = (orderBy == null ? "" : orderBy + ", ") + "\"" + column + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    /** limit(n). */
    public h a(int n) {
        limit = n;
        return this;
    }

    /** The bean class selected. */
    public Class<?> b() {
        return type;
    }

    /** The query as SQL; its values are appended to args in order. */
    public String a(List<Object> args) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(a_2.tableName(type)).append('"');
        if (where.a() > 0) sql.append(" WHERE ").append(where.a(args));
        if (orderBy != null) sql.append(" ORDER BY ").append(orderBy);
        if (limit > 0) sql.append(" LIMIT ").append(limit);
        return sql.toString();
    }
}
