/*
 * Stand-in for xUtils 2.x DbException (com.lidroid.xutils.exception.DbException): thrown by the DbUtils
 * stand-in com.lidroid.xutils.DbUtils when SQLite or a bean's reflection fails.
 */
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
