/*
 * Keeps a local copy of remote resource files in step with a remote version table that maps
 * relative paths to expected hex digests. downloadResource fetches the table and hashes each
 * listed local file, queuing those whose digest differs. It then downloads each queued file from
 * the base URL into the base directory and sends LOAD_JFMALL_FILE messages with total and done
 * counts to a handler. All state is static and shared, including the base path, table, queue and
 * handler, and initBasePath must have run before any check. Every target path is first checked to
 * stay under the base directory.
 */
package com.valvalio.ech.jfmall.ipu.resource;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valvalio.ech.jfmall.ipu.util.AppConfig;
import com.valvalio.ech.jfmall.ipu.util.AppConstants;
import com.valvalio.ech.jfmall.ipu.util.FileUtil;
import com.valvalio.ech.jfmall.ipu.util.HttpRequestHelper;
import com.valvalio.ech.jfmall.ipu.util.Md5Util;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

/**
 * @description 远程资源的下载、更新检测、资源文件版本校验等管理功能
 */
public class ResourceManager {
	private static final String TAG = ResourceManager.class.getSimpleName();
	private static String baseDirPath;
	private static String baseUrl = AppConfig.getInstance().getRequestHost();
	private static String encryptPrefix = "encrypt";// 加密文件前缀
	private static boolean enabled = false;

	public static LinkedList<String> needResources = new LinkedList<String>();// 需要下载的资源文件列表
	private static int needCount = 0; // 资源队列数量
	public static final int LOAD_JFMALL_FILE = 0x28;
	public static Properties versionConfig;// 文件版本记录文件
	public static Handler mHandler;

	/**
	 * @return 加载远程配置文件, 包括文件名以及对应的版本号
	 * @throws Exception
	 */
	private static Properties fetchVersionConfig() throws Exception {
		// Reloads only when the table is missing or empty; the download fills versionConfig
		// through VersionConfigLoader rather than by a return value.
		if (versionConfig == null || versionConfig.isEmpty()) {
			VersionConfigLoader loader = new VersionConfigLoader();
			String url = AppConfig.getInstance().getResVersionHost();
			HttpRequestHelper.httpDownload(url, loader);
		}
		return versionConfig;
	}

	/**
	 * @param dirPath
	 *            主目录
	 * @param fileList
	 *            需要下载的文件的相对路径
	 * @throws Exception
	 */
	private static void downloadFile(String dirPath, String fileList) throws Exception {
		String serverUrl = FileUtil.connectFilePath(getBaseUrl(), fileList);
		String storePath = FileUtil.connectFilePath(getBasePath(), fileList);
		// A path that leaves the base directory after canonicalisation, for example through '..',
		// is skipped with a warning and not downloaded.
		if (!isInsideBasePath(storePath)) {
			Log.w(TAG, "skip resource outside base path : " + fileList);
			return;
		}
		Log.d(TAG, "download resource : " + storePath);
		// 文件下载
		HttpRequestHelper.httpDownload(serverUrl, storePath);
	}

	/**
	 * @param dirPath
	 *            主目录
	 * @param fileUri
	 *            需要下载的文件的相对路径
	 * @throws Exception
	 */
	public static void checkResource(String dirPath, String fileUri) throws Exception {
		String sURL = FileUtil.connectFilePath(getBaseUrl(), fileUri);
		String path = null;
		// A name with the encrypt prefix is hashed at the path with those 7 characters removed,
		// while downloadFile stores it under the full name; both paths must pass the base-path
		// check.
		if (fileUri.startsWith(encryptPrefix)) {
			path = FileUtil.connectFilePath(getBasePath(), fileUri.substring(7));
		} else {
			path = FileUtil.connectFilePath(getBasePath(), fileUri);
		}

		if (!isInsideBasePath(path)
				|| !isInsideBasePath(FileUtil.connectFilePath(getBasePath(), fileUri))) {
			Log.w(TAG, "skip resource outside base path : " + fileUri);
			return;
		}

		File file = new File(path);
		File baseDir = new File(dirPath);
		if (!baseDir.exists()) {
			baseDir.mkdirs();
		}

		if (!file.exists()) {
			// Creates the missing file's parent directory; the path must contain the separator, or
			// lastIndexOf returns -1 and substring throws.
			String dirpath = path.substring(0, path.lastIndexOf(AppConstants.FILE_SEPARATOR));
			// 本地没有该文件时，先创建其所在目录
			if (!FileUtil.check(dirpath)) {
				FileUtil.createDir(dirpath);
			}
		}

		String vmd5Value = "";
		try {
			// Any hashing failure becomes a generic exception that aborts the whole pass.
			vmd5Value = Md5Util.hexDigestByFile(path);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("[68002] 网络异常，请稍候重试!");
		}

		// 新增资源
		if (!getVersion(fileUri).equals(vmd5Value)) {
			needResources.add(fileUri);
		}
	}

	/**
	 * @param dirPath
	 * @throws Exception
	 */
	public static void downloadResource(Handler handler, String dirPath) throws Exception {
		// A null handler keeps the previously stored one.
		if (handler != null) {
			mHandler = handler;
		}

		long startTime = System.currentTimeMillis();
		Properties versionConfig = fetchVersionConfig();

		Iterator<Object> it = versionConfig.keySet().iterator();
		// The queue is cleared at the start of every pass.
		needResources.clear();
		while (it.hasNext()) {
			// An interrupt stops the pass between files without sending any message.
			if (Thread.currentThread().isInterrupted()) {
				return;
			}
			String key = it.next().toString();
			// This key is a flag rather than a file: a value of "1" sets the global encryption
			// flag, and any other value clears it.
			if (key.equals("isEncrpty")) {
				if (versionConfig.getProperty(key).equals("1")) {
					AppConstants.FILE_ENCRIPT = true;
				} else {
					AppConstants.FILE_ENCRIPT = false;
				}
				continue;
			}
			checkResource(dirPath, key);
		}

		// 判断needResources列表中是否还有文件，分别执行各自的下载
		if (!needResources.isEmpty()) {
			// The first message carries the total in arg1 and 0 done in arg2, and each finished
			// file sends the total with a running count. For example, 3 files send (3,0), (3,1),
			// (3,2) and (3,3).
			needCount = ResourceManager.needResources.size();
			Message startMessage = mHandler.obtainMessage(LOAD_JFMALL_FILE);
			startMessage.arg1 = needCount;
			startMessage.arg2 = 0;
			handler.sendMessage(startMessage);

			int index = 0;
			for (int i = 0; i < needCount; i++) {
				String fileList = ResourceManager.needResources.pollFirst();
				if (fileList != null) {
					downloadFile(dirPath, fileList);
					// 一个文件下载完，发送消息
					index++;
					// 下载进度更新
					if (mHandler != null) {
						Message msg = mHandler.obtainMessage(LOAD_JFMALL_FILE);
						msg.arg1 = needCount;
						msg.arg2 = index;
						handler.sendMessage(msg);
					}
				}
			}
		}
		long endTime = System.currentTimeMillis();
		Log.d(TAG, "resource download time : " + (endTime - startTime));
		// This is the same object as the static table, so clearing it makes the next
		// fetchVersionConfig download the table again.
		versionConfig.clear();
	}

	/**
	 * Compares canonical forms so that '..' segments and links are resolved. The separator check
	 * stops a sibling such as base2 from matching base, and a null or empty base falls back to the
	 * working directory.
	 */
	private static boolean isInsideBasePath(String path) throws IOException {
		String base = getBasePath();
		File baseDir = new File(base == null || base.length() == 0 ? "." : base);
		String basePath = baseDir.getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		return target.equals(basePath) || target.startsWith(
				basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/**
	 * @return 返回资源文件根目录完整路径
	 */
	public static String getBasePath() {
		return baseDirPath;
	}

	/**
	 * @return 返回资源服务器路径
	 */
	public static String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * @param resourceName
	 *            目标资源文件相对path
	 * @return 目标资源版本
	 */
	public static String getVersion(String resourceName) {
		// Needs a loaded table, since a null versionConfig throws here; an absent key returns an
		// empty string.
		return versionConfig.getProperty(resourceName) == null ? "" : versionConfig
				.getProperty(resourceName);
	}

	/**
	 * 加载资源文件根目录
	 */
	public static void initBasePath(String dirPath) {
		// The first call wins, and later calls are ignored.
		if (baseDirPath == null) {
			baseDirPath = dirPath;
		}
	}
}
