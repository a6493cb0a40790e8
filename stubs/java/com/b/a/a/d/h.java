/*
 * Stand-in for the obfuscated xUtils 2.x Table (com.b.a.a.d.h): the table of a bean class, its name in
 * field b.
 */
package com.b.a.a.d;

import com.b.a.a_2;

public class h {

    /** tableName. */
    public final String b;

    private h(String tableName) {
        this.b = tableName;
    }

    /** get(db, type). */
    public static h a(a_2 db, Class<?> type) {
        return new h(a_2.tableName(type));
    }
}
