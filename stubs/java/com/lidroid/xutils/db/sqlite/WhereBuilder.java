/*
 * Stand-in for xUtils 2.x WhereBuilder (com.lidroid.xutils.db.sqlite.WhereBuilder): conditions joined with AND / OR,
 * their values kept apart as SQL parameters.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> values = new ArrayList<Object>();
    private int count;

    /** b(column, op, value), xUtils WhereBuilder.b: a builder holding one condition. */
    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().add(null, column, op, value);
    }

    /** Appends a condition, joined by AND or OR (null for the first). */
    WhereBuilder add(String join, String column, String op, Object value) {
        if (count > 0) sql.append(' ').append(join == null ? "AND" : join).append(' ');
        sql.append('"').append(column).append("\" ");
        if (value == null && "=".equals(op)) {
            sql.append("IS NULL");
        } else if (value == null && ("!=".equals(op) || "<>".equals(op))) {
            sql.append("IS NOT NULL");
        } else {
            sql.append(op).append(" ?");
            values.add(value);
        }
        count++;
        return this;
    }

    /** The number of conditions. */
    public int getWhereItemSize() {
        return count;
    }

    /** The conditions as SQL; their values are appended to args in order. */
    public String toSql(List<Object> args) {
        args.addAll(values);
        return sql.toString();
    }
}
