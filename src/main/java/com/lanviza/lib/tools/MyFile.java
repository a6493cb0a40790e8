package com.lanviza.lib.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;

/**
 * 分享用的本地图片
 */
public class MyFile {

	private static final String SHARE_FILE = "shareimage.png";

	/**
	 * 把raw/shareimage写到应用目录下（只写一次），返回其路径；失败时返回null
	 */
	public static String getSharePath(Context context) {
		File file = new File(context.getFilesDir(), SHARE_FILE);
		if (file.exists() && file.length() > 0) {
			return file.getAbsolutePath();
		}
		try {
			InputStream in = context.getResources().openRawResource(com.lanviza.view.lib.R.raw.shareimage);
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
			} finally {
				in.close();
				out.close();
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			MyLog.log("getSharePath", e.toString());
			file.delete();
			return null;
		}
	}
}
