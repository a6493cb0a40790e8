/*
 * Provides a prebuilt city WLAN database stored as city_wlan.db in the app's data directory,
 * copied on first open from the raw resource R.raw.city_wlan. The constructor compares a version
 * number kept in shared preferences with CURR_VERSION; when they differ, it deletes the old file
 * and records the new version, so the next openDatabase call copies a fresh file. Callers call
 * openDatabase, use getDatabase, and then call closeDatabase.
 */
package com.lanviza.cmcc.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanviza.cmcc.R;
import com.lanviza.lib.tools.SharedDbUitls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * wlan数据库
 */
public class WlanCityDBManager {

    private static final int CURR_VERSION = 1; //当前本地数据库版本
    private String DB_PATH;
    private SQLiteDatabase db;

    private Context mContext;

    public WlanCityDBManager(Context context) {
        this.mContext = context;
        DB_PATH = context.getFilesDir().getParent() + "/city_wlan.db";
        // Using CURR_VERSION as the default means a first run, with nothing stored yet, counts as
        // current and deletes nothing.
        int currVersion = SharedDbUitls.getInstance(context).getPreInt("city_wlan_db_version", CURR_VERSION);
        // For example, a stored 0 against a current 1 deletes city_wlan.db and stores 1, so the
        // next open copies the resource again.
        if (currVersion != CURR_VERSION) {
            File file = new File(DB_PATH);
            if (file.exists()) {
                file.delete();
            }
            SharedDbUitls.getInstance(context).setPreInt("city_wlan_db_version", CURR_VERSION);
        }
    }

    public void openDatabase() {
        this.db = this.openDatabase(this.DB_PATH);
    }

    public SQLiteDatabase getDatabase() {
        return this.db;
    }

    public void closeDatabase() {
        if (this.db != null) {
            this.db.close();
        }
    }

    private SQLiteDatabase openDatabase(String dbfile) {
        try {
            if (!(new File(dbfile).exists())) {
                // 从 raw 资源拷贝预置的城市wlan数据库
                InputStream is = this.mContext.getResources().openRawResource(R.raw.city_wlan);
                FileOutputStream fos = null;
                // Stays false unless every byte was written and the stream closed, so the finally
                // block can remove a half-written file that would otherwise pass the exists check
                // on the next open.
                boolean copied = false;
                try {
                    fos = new FileOutputStream(dbfile);
                    byte[] buffer = new byte[2048];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                        fos.flush();
                    }
                    // Closing here, before copied is set, makes a failed close count as a failed
                    // copy; the second close in finally then has nothing to do.
                    fos.close();
                    copied = true;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (!copied) {
                        new File(dbfile).delete();
                    }
                    is.close();
                }
            }
            // Any exception from the copy or the open is printed and null is returned, leaving db
            // unchanged.
            db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
            return db;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
