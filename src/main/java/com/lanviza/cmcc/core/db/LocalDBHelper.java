/*
 * Provides a prebuilt district database stored as district.db in the app's data directory. On
 * first open the file is copied from the raw resource R.raw.district into a temporary file and
 * then renamed into place, so the final path only ever holds a complete copy. Callers call
 * openDatabase, read the result from getDatabase, and release it with closeDatabase.
 */
package com.lanviza.cmcc.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanviza.cmcc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalDBHelper {
	private static final int CURR_VERSION = 2; //当前本地数据库版本
    private String DB_PATH;
    private SQLiteDatabase db;

    private Context mContext;
    public LocalDBHelper(Context context){
        this.mContext = context;
        // The parent of getFilesDir() is the app's own data directory, so the file sits next to
        // files/ rather than inside it.
        DB_PATH = context.getFilesDir().getParent() + "/district.db";
    }

    public void openDatabase(){
        this.db = this.openDatabase(this.DB_PATH);
    }

    public SQLiteDatabase getDatabase(){
        return this.db;
    }

    public void closeDatabase(){
        if(this.db != null){
            this.db.close();
        }
    }
    
    private SQLiteDatabase openDatabase(String dbfile){
        try {
            // The copy runs only when the file is missing; an existing file is opened as it is,
            // whatever it contains.
            if(!(new File(dbfile).exists())){
                // 从 raw 资源拷贝预置的地区数据库
                InputStream is = this.mContext.getResources().openRawResource(R.raw.district);
                // Writing to a ".tmp" name first means an interrupted copy never leaves a partial
                // file at the path checked above.
                File tmp = new File(dbfile + ".tmp");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(tmp);
                    byte[] buffer = new byte[2048];
                    int count = 0;
                    if(is!=null){
                        while((count = is.read(buffer))>0)
                        {
                             fos.write(buffer, 0, count);
                             fos.flush();
                        }
                    }
                } finally {
                    // The nested finally closes the input stream even if closing the output stream
                    // throws.
                    try {
                        if(fos!=null){
                             fos.close();
                        }
                    } finally {
                        if(is!=null){
                             is.close();
                        }
                    }
                }
                // If the rename fails, the temporary file is removed and the IOException is caught
                // below, so the method returns null.
                if(!tmp.renameTo(new File(dbfile))){
                    tmp.delete();
                    throw new IOException("could not move " + tmp + " to " + dbfile);
                }
            }
            db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
            return db;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
