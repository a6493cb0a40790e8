package com.lanviza.lib.tools;

import java.io.File;

/**
 * 缓存目录的删除与SD卡
 */
public class FileUtil {

	/**
	 * 删除目录及其内容
	 *
	 * @return 是否已不存在
	 */
	public static boolean deleteDir(File dir) {
		FileUtils.delete(dir);
		return !dir.exists();
	}

	public static boolean isSdCardAvailable() {
		return FileUtils.isSdCardExist();
	}

	public static String getSdCardPath() {
		return FileUtils.getFileUtils();
	}
}
