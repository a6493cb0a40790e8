/*
 * Helpers for files on external storage, for reading one field from a JSON string, and for
 * splitting a time difference. writeLog chains the file helpers: it makes sure the directory
 * exists, creates the file if it is absent, then appends text. Most paths are built by plain
 * string concatenation, so a directory argument must end with a separator for the joined path to
 * be right.
 */
package com.android.common.sdk.tools;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

	/**
	 * Both times are in milliseconds; the result is the hours left after whole days are removed.
	 * For example, a 26-hour gap gives day=1 and 26-24=2. Truncating division makes a negative gap
	 * give a negative result.
	 */
	public static long comPreaTime_hour(long time_new, long time_ago) {
		long time = time_new - time_ago;
		long day = time / (24 * 60 * 60 * 1000);
		return time / (60 * 60 * 1000) - day * 24;
	}

	/**
	 * A null or empty path is ignored. mkdirs creates any missing parents, and its result is not
	 * checked.
	 */
	public static void createDir(String dir) {
		if (dir != null && !"".equals(dir)) {
			File file = new File(dir);
			if (!file.isDirectory()) {
				file.mkdirs();
			}
		}
	}

	/**
	 * 在SD卡上创建文件夹
	 * 
	 * @return isSuccess
	 */
	public static boolean createSDDir(String dirPath, String dirName) { // 在SD卡上创建文件夹
		MyLog.log();
		// No separator is inserted, and mkdir creates only the last level. The method returns true
		// whether the directory was just made or already existed.
		File file = new File(dirPath + dirName);
		file.mkdir();
		return file.exists();
	}

	/**
	 * 在SD卡上创建文件
	 */
	public static File createSDFile(String filePath, String fileName) throws IOException {
		// Parents are created first so createNewFile does not fail on a missing directory.
		// createNewFile returns false when the file already exists, and the File is returned
		// either way.
		createDir(filePath);
		MyLog.log();
		File file = new File(filePath + fileName);
		boolean isbol = file.createNewFile();
		MyLog.log("--------isbol:" + isbol);
		return file;
	}

	/**
	 * 判断文件是否存在
	 */
	public static boolean fileExists(String filePath, String fileName) {
		MyLog.log();
		boolean isExists = false;
		try {
			// Unlike the other helpers, File(parent, child) inserts the separator itself.
			File file = new File(filePath, fileName);
			isExists = file.exists();
			if (isExists) {
				MyLog.log("file is Exists");
				return true;
			} else {
				MyLog.log("file is not Exists");
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isExists;
	}

	public static String getFileUtils() {
		MyLog.log();
		// The trailing slash lets callers append a name directly.
		return Environment.getExternalStorageDirectory() + "/";
	}

	/**
	 * 根据路径获取文件
	 */
	public static File isExistFile(String path) {
		// Only builds a File object; callers must call exists() themselves.
		return new File(path);
	}

	public static boolean isFolderExist(String filePath, String fileName) {
		MyLog.log();
		File file = new File(filePath + fileName);
		// 判断文件夹是否存在
		return file.exists();
	}

	/**
	 * 判断SD卡是否存在
	 */
	public static boolean isSdCardExist() {
		MyLog.log();
		return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取json的参数
	 */
	public static String readJsonToString(String str, String name) {
		// Stays null when str is not valid JSON or has no field called name, since getString
		// throws JSONException in both cases.
		String result = null;
		try {
			JSONObject jsonobj_content = new JSONObject(str);
			result = jsonobj_content.getString(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 向文件追加写入内容
	 */
	public static void writeFile(String filePath, String fileName, String content) throws IOException {
		MyLog.log();
		// The true flag opens the file in append mode. The finally block closes the writer even
		// when write throws.
		FileWriter lFileWriter = new FileWriter(filePath + fileName, true);
		try {
			lFileWriter.write(content);
		} finally {
			lFileWriter.close();
		}
	}

	public static void writeLog(String outLogString, String filePath, String fileName, String strFileName) {
		MyLog.log();
		// Tests the full concatenated path of the log file. If it is absent, only the one
		// directory level is created before the file check.
		boolean isExists = isFolderExist(filePath + fileName, strFileName);
		MyLog.log("isFolderExist:" + isExists);
		if (!isExists) {
			boolean iscreate = Util.createSDDir(filePath, fileName);
			MyLog.log("iscreateSDDir:" + iscreate);
		}
		boolean isFilExists = Util.fileExists(filePath + fileName, strFileName);
		try {
			if (!isFilExists) {
				Util.createSDFile(filePath + fileName, strFileName);
			}
			writeFile(filePath + fileName, strFileName, outLogString);
		} catch (IOException e) {
			// IOExceptions are printed, not rethrown, so a failed log write is silent to the
			// caller.
			e.printStackTrace();
		}
	}

}
