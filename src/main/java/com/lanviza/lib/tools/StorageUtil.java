package com.lanviza.lib.tools;

import java.io.File;

/**
 * 目录、文件与摘要
 */
public class StorageUtil {

	public static boolean createDir(String path, String dirName) {
		return FileUtils.createSDDir(path, dirName);
	}

	public static boolean exists(String path, String fileName) {
		return FileUtils.fileExists(path, fileName);
	}

	public static File getFile(String path) {
		return new File(path);
	}

	public static boolean hasSdCard() {
		return FileUtils.isSdCardExist();
	}

	/**
	 * MD5摘要（小写十六进制）
	 */
	public static String digest(String str) {
		return FileUtils.MD5(str);
	}
}
