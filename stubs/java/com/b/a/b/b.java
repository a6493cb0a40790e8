/*
 * Stand-in for the obfuscated xUtils 2.x DbException (com.b.a.b.b): thrown by the DbUtils stand-in
 * com.b.a.a_2 when SQLite or a bean's reflection fails.
 */
package com.b.a.b;

public class b extends Exception {

    public b(String message) {
        super(message);
    }

    public b(Throwable cause) {
        super(cause);
    }
}
