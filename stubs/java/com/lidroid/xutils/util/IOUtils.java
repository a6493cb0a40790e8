/*
 * Stand-in for xUtils 2.x IOUtils (com.lidroid.xutils.util.IOUtils): closeQuietly for cursors.
 */
package com.lidroid.xutils.util;

import android.database.Cursor;

public class IOUtils {

    /** closeQuietly(cursor). */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
