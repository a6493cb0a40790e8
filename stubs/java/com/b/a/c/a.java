/*
 * Stand-in for the obfuscated xUtils 2.x IOUtils (com.b.a.c.a): closeQuietly for cursors.
 */
package com.b.a.c;

import android.database.Cursor;

public class a {

    /** closeQuietly(cursor). */
    public static void a(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
