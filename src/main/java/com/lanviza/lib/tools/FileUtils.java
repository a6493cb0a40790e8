/*
 * Static helpers for files on device storage: hashing strings, downloading images into a local
 * cache directory, copying streams to files, creating and deleting files and directories,
 * appending text logs and reading storage capacity. The two getBitmapFromUrl overloads take a
 * cache file name from the URL's last path segment and decode that file if it exists. Otherwise
 * they open the URL, store the content length in SharedDbUitls under the file name, stream the
 * body to disk through writeFileStream or write2SDFromInput, and decode the saved file. writeLog
 * chains createSDDir, fileExists, createSDFile and writeFile to append text, creating the folder
 * and file first when they are absent. The download and copy paths catch and print exceptions and
 * report failure as a null result.
 */
package com.lanviza.lib.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

	/**
	 * 获得字符串的md5值
	 */
	public static final String MD5(String str) {
		// Returns the 32-character lowercase hex of the MD5 digest of str's bytes in the platform
		// default charset, or null if hashing throws; a null str throws inside the try and so also
		// yields null.
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
				'e', 'f' };
		try {
			byte[] strTemp = str.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			// The 16 digest bytes need two hex characters each, so 32 characters in all.
			char[] strNew = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The high nibble comes first; the byte widens to a signed int, so the & 0xf mask
				// keeps the index in 0..15, e.g. byte -93 (0xA3) gives 10 then 3, that is 'a' then
				// '3'.
				strNew[k++] = hexDigits[byte0 >>> 4 & 0xf];
				strNew[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(strNew);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the image for url from the app cache and downloads it on a miss; it returns null for
	 * a null or empty url and when an exception is caught.
	 */
	public static Bitmap getBitmapFromUrl(final Context context, String url) {
		Bitmap bitmap = null;
		BufferedInputStream bis = null;
		try {
			if (url != null && !"".equals(url)) {
				// The cache name is the last '/'-separated segment, so a URL ending in "/a/b.png"
				// maps to <cache>/image/b.png, and two URLs ending in the same segment share one
				// cache file.
				String[] strarray = url.toString().split("/");
				String filePath = strarray[strarray.length - 1];
				final String localPath = AppUtils.getCachePath(context) + "image/"
						+ filePath;

				// isExistFile only wraps the path in a File; the next line does the existence
				// check.
				final File file = isExistFile(localPath);
				if (file.exists()) {
					bitmap = MyBitmapFactory.decodeFile(localPath);
				} else {
					// 本地没有就去远程下载
					URL imageUrl = new URL(url);
					URLConnection conn = imageUrl.openConnection();
					conn.setConnectTimeout(5 * 1000);
					// 将文件大小存到本地xml
					int fileSize = conn.getContentLength();
					bis = new BufferedInputStream(conn.getInputStream());
					if (filePath != null && !"".equals(filePath)) {
						// The content length, -1 when the server sends none, is stored under the
						// file name before the body is copied.
						SharedDbUitls.getInstance(context).setPreInt(filePath, fileSize);
						writeFileStream(AppUtils.getCachePath(context) + "image/",
								filePath, bis);
					}
					// The bitmap is decoded from the file on disk rather than from the network
					// stream.
					bitmap = MyBitmapFactory.decodeFile(localPath);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection stream is closed here whether the copy succeeded or failed.
			try {
				if (bis != null)
					bis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 根据url 取bitmap
	 */
	public static Bitmap getBitmapFromUrl(String absoluteImagePath, String url,
			Context context, String preString) {
		// Unlike the other overload, url is not checked for null or empty before the split, so a
		// null url ends in the generic catch and yields null.
		Bitmap bitmap = null;
		BufferedInputStream bis = null;
		try {
			// Same naming rule as the other overload, but rooted at absoluteImagePath; a non-empty
			// preString names the file instead, keeping the extension.
			String[] strarray = url.toString().split("/");
			String filePath = strarray[strarray.length - 1];
			// Extension including the dot; a name without '.' has none.
			String end = filePath.contains(".") ? filePath.substring(filePath.lastIndexOf(".")) : "";
			// E.g. a url ending "pic.jpg" with preString "p1" gives absoluteImagePath +
			// "image/p1.jpg"; with a null or empty preString it gives absoluteImagePath +
			// "image/pic.jpg".
			String localPath = absoluteImagePath + "image/"
					+ (preString != null && !"".equals(preString) ? preString + end : filePath);
			final File file = isExistFile(localPath);

			if (file.exists()) {
				bitmap = MyBitmapFactory.decodeFile(localPath);
			} else {
				// 本地没有就去远程下载
				URL imageUrl = new URL(url);
				URLConnection conn = imageUrl.openConnection();
				conn.setConnectTimeout(5 * 1000);
				// 将文件大小存到本地xml
				int fileSize = conn.getContentLength();
				bis = new BufferedInputStream(conn.getInputStream());

				// The size key and the written file use the same name chosen for localPath, so the
				// decode that follows reads the file just written.
				if (preString != null && !"".equals(preString)) {
					SharedDbUitls.getInstance(context).setPreInt(preString + end, fileSize);
					write2SDFromInput(absoluteImagePath, "image/", preString + end, bis);
				} else {
					SharedDbUitls.getInstance(context).setPreInt(filePath, fileSize);
					write2SDFromInput(absoluteImagePath, "image/", filePath, bis);
				}
				bitmap = MyBitmapFactory.decodeFile(localPath);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (bis != null)
					bis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 将一个InputStream里面的数据写入到SD卡中
	 */
	public static File writeFileStream(String path, String fileName, InputStream input) {
		// path must end with a separator because the file is path + fileName by plain
		// concatenation; an existing file is truncated when FileOutputStream opens it.
		File file = null;
		OutputStream output = null;
		try {
			// 创建文件夹
			createDir(path);
			// 创建文件
			file = new File(path + fileName);
			output = new FileOutputStream(file);
			// 读取大文件
			byte[] buffer = new byte[4 * 1024];
			// Copies in 4 KB chunks until read returns -1; the input stream is left open for the
			// caller to close.
			while (true) {
				int temp = input.read(buffer);
				if (temp == -1) {
					break;
				}
				output.write(buffer, 0, temp);
			}
			output.flush();
		} catch (Exception e) {
			// A failed copy removes the partial file and returns null.
			e.printStackTrace();
			if (file != null) {
				delete(file);
			}
			file = null;
		} finally {
			try {
				// Closes the file stream after success or failure; an exception from closing is
				// printed and ignored.
				output.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * Creates path with any missing parents; null, empty and existing paths are left alone, and a
	 * failed mkdirs is not reported.
	 */
	public static void createDir(String path) {
		if (path != null && !"".equals(path)) {
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
	}

	public static void writeLogToSdcard(String fileName, String data) {
		// Appends data to fileName under AppUtils.getSDCardPath() only when external storage is
		// mounted; otherwise nothing is written.
		MyLog.log();
		if (isSdCardExist()) {
			String path = AppUtils.getSDCardPath();
			createDir(path);
			path = path + fileName;

			File log = new File(path);
			try {
				if (!log.exists()) {
					// createNewFile matters only for a missing file; FileWriter in append mode
					// adds data after any existing content.
					log.createNewFile();
				}
				if (log != null) {
					FileWriter fw = new FileWriter(path, true);
					try {
						fw.write(data);
					} finally {
						fw.close();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据手机的分辨率从 dp的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, int dpValue) {
		// The result is truncated, not rounded: at density 1.5, 5 dp gives 7.5 and returns 7.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (scale * dpValue);
	}

	/**
	 * 将Bitmap转换成Drawable
	 */
	public static Drawable convertBitmap2Drawable(Bitmap bitmap) {
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		// BitmapDrawable强转为Drawable
		return bd;
	}

	/**
	 * 将Drawable转换成Bitmap
	 */
	public static Bitmap convertDrawable2BitmapSimple(Drawable drawable) {
		// Works only for a BitmapDrawable; any other Drawable subclass throws ClassCastException
		// here.
		BitmapDrawable bd = (BitmapDrawable) drawable;
		return bd.getBitmap();
	}

	/**
	 * 根据路径得到File对象
	 */
	public static File isExistFile(String strFile) {
		// Only constructs a File and never touches the disk; callers call exists() themselves.
		return new File(strFile);
	}

	public static long getFileSize(String sizeString) {
		// Returns a regular file's size in whole kilobytes, truncated, so a 1500-byte file gives
		// 1; null, empty, missing or directory paths give 0.
		long size = 0;
		File file;
		if (sizeString != null && !"".equals(sizeString)) {
			file = new File(sizeString);
			if (file != null && file.isFile()) {
				size = file.length() / 1024;
			}
		}
		return size;
	}

	public static File write2SDFromInput(String specailPath, String path, String fileName,
			InputStream input) {
		// The copy matches writeFileStream, but the directory is specailPath + path and the file
		// is specailPath + path + fileName, made first through creatSDDir and creatSDFile.
		File file = null;
		OutputStream output = null;
		try {
			// 创建文件夹
			creatSDDir(specailPath, path);
			// 创建文件
			file = creatSDFile(specailPath, path + fileName);
			// FileOutputStream truncates the file that creatSDFile just made sure exists.
			output = new FileOutputStream(file);
			// 读取大文件
			byte[] buffer = new byte[4 * 1024];
			while (true) {
				int temp = input.read(buffer);
				if (temp == -1) {
					break;
				}
				output.write(buffer, 0, temp);
			}
			output.flush();
		} catch (Exception e) {
			// As in writeFileStream, a failed copy removes the partial file and returns null.
			e.printStackTrace();
			if (file != null) {
				delete(file);
			}
			file = null;
		} finally {
			try {
				output.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * 判断文件夹是否存在
	 */
	public static boolean isFolderExist(String path, String fileName) {
		// Tests path + fileName by concatenation, so path needs a trailing separator; the result
		// is true for files as well as directories.
		MyLog.log();
		File file = null;
		String filePath = path + fileName;
		file = new File(filePath);
		return file.exists();
	}

	/**
	 * 该目录下的文件是否存在
	 */
	public static boolean fileExists(String path) {
		// True only when path is a directory with at least one entry; a missing path or a plain
		// file makes listFiles return null, which gives false.
		MyLog.log();
		File root = new File(path);
		File[] files = root.listFiles();
		if ((files == null) || (files.length <= 0)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 删除指定目录下的文件
	 */
	public static boolean delectAllfile(String filepath) {
		// Deletes only the plain files directly inside filepath and leaves subdirectories; it
		// stops at the first file that fails to delete and returns false.
		MyLog.log();
		File f = new File(filepath);// 定义文件路径
		boolean isdelete = true;
		// 删除目录下的文件
		File[] files = f.listFiles();
		// filepath must name an existing directory, since for anything else listFiles returns
		// null.
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				MyLog.log("logOut delete file:: FileName:" + files[i].getName());
				isdelete = (new File(filepath, files[i].getName())).delete();
				if (!isdelete) {
					return isdelete;
				}
			}
		}
		return true;
	}

	/**
	 * Removes a file, or a directory with everything below it depth first, since File.delete
	 * removes only empty directories. It returns false for a plain file or an empty directory
	 * whatever the delete outcome, and true otherwise.
	 */
	public static boolean delete(File file) {
		boolean deleteSuccess = false;
		if (file.isFile()) {
			file.delete();
			return deleteSuccess;
		}

		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return deleteSuccess;
			}

			for (int i = 0; i < childFiles.length; i++) {
				delete(childFiles[i]);
			}
			file.delete();
		}
		deleteSuccess = true;
		return deleteSuccess;
	}

	/**
	 * 删除指定目录下指定文件夹
	 */
	public static boolean deleteFolder(String path, String fileName) {
		// Deletes path + fileName with a single File.delete, which works only on a file or an
		// empty directory; it returns that outcome, or false when nothing exists there.
		MyLog.log();
		boolean isdelete = false;
		try {
			String filePath = path + fileName;
			File file = new File(filePath);
			if (file.exists()) {
				isdelete = file.delete();
				MyLog.log("目录存在，已删除!" + isdelete);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.log("deleteFolder is error:" + e);
		}
		return isdelete;
	}

	/**
	 * 判断SD卡是否存在
	 */
	public static boolean isSdCardExist() {
		MyLog.log();
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 获得SD卡的可用空间
	 */
	public static long getAvailaleSize() {
		// Free bytes are available blocks × block size, e.g. 1,000 blocks of 4,096 bytes give
		// 4,096,000; both are held as long, so the product is computed without int overflow.
		File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize(); // 获取块大小，单位bytes
		long availableBlocks = stat.getAvailableBlocks(); // 可用块个数
		return availableBlocks * blockSize;
	}

	/**
	 * 获得SD卡的总空间
	 */
	public static long getAllSize() {
		// Same product, but with the total block count, giving the capacity in bytes.
		File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize(); // 获取块大小，单位bytes
		long availableBlocks = stat.getBlockCount(); // 块个数
		return availableBlocks * blockSize;
	}

	public static String getFileUtils() {
		// Returns the external storage root with a trailing separator, ready for the path +
		// fileName concatenation the other helpers use.
		return Environment.getExternalStorageDirectory() + "/";
	}

	public static void writeLog(String str, String path, String fileName, String url) {
		MyLog.log();
		// Checks for the target file itself (path + fileName + url); when it is absent createSDDir
		// runs, and that also works when the folder already exists.
		boolean isFolder = isFolderExist(path + fileName, url);
		MyLog.log("isFolderExist:>>>>>>>" + isFolder);
		// 文件夹不存在则建立文件夹
		if (!isFolder) {
			boolean isbol = createSDDir(path, fileName);
			MyLog.log("iscreateSDDir:" + isbol);
		}

		// fileName should end with a separator so that this joined path and the concatenated paths
		// in the other calls name the same file.
		boolean isExist = fileExists(path + fileName, url);
		try {
			if (isExist) {
				writeFile(path + fileName, url, str);
			} else {
				createSDFile(path + fileName, url);
				writeFile(path + fileName, url, str);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在指定目录创建文件夹
	 */
	public static boolean createSDDir(String path, String fileName) {
		// Returns whether the directory exists after mkdirs, so a folder that already existed also
		// gives true.
		MyLog.log();
		File dir = null;
		String floderPath = path + fileName;
		dir = new File(floderPath);
		dir.mkdirs(); // 建立目录
		return dir.exists();
	}

	/**
	 * 指定目录下文件是否存在
	 */
	public static boolean fileExists(String path, String fileName) {
		// Joins path and fileName through File's parent-child constructor, which supplies the
		// separator itself.
		MyLog.log();
		File file = null;
		boolean flag = false;
		try {
			file = new File(path, fileName);
			if (file.exists()) {
				flag = true;
				MyLog.log("file is Exists");
			} else {
				MyLog.log("file is not Exists");
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * 在指定目录创建文件
	 */
	public static File createSDFile(String path, String fileName) throws IOException {

		// Makes the parent path first, then the file path + fileName; createNewFile returns false
		// instead of failing when the file exists, and the File is returned either way.
		createDir(path);
		MyLog.log();
		File file = null;
		file = new File(path + fileName);
		// 若不存在，则创建文件
		Boolean isbol = file.createNewFile();
		MyLog.log("--------isbol:" + isbol);
		return file;
	}

	public static File creatSDFile(String path, String fileName) throws IOException {
		// Creates path + fileName empty only when it is absent; unlike createSDFile it makes no
		// parent directories, so write2SDFromInput calls creatSDDir first.
		File file = null;
		// 若文件不存在，则创建文件
		if (isExistFile(path + fileName).exists()) {
			file = new File(path + fileName);
		} else {
			file = new File(path + fileName);
			file.createNewFile();
		}
		return file;
	}

	public static File creatSDDir(String path, String fileName) {
		// Returns the directory File whether or not mkdirs succeeded.
		File dir = null;
		String floderPath = path + fileName;
		dir = new File(floderPath);
		dir.mkdirs(); // 建立目录
		return dir;
	}

	public static void writeFile(String path, String fileName, String str) throws IOException {
		// Appends str to path + fileName and creates the file if missing; the writer closes even
		// when write throws, and the IOException goes to the caller.
		MyLog.log();
		FileWriter fw = new FileWriter(path + fileName, true);
		try {
			fw.write(str);
		} finally {
			fw.close();
		}
	}

	public static String getFileNameFromDate(Context context) {
		// The name is the device id from AppUtils followed by a 17-digit timestamp from year down
		// to millisecond.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String str = sdf.format(new Date());
		return AppUtils.getIMEI(context) + str;
	}

	public byte[] readStream(InputStream inStream) throws IOException {
		// Unlike the rest, this is an instance method; it reads inStream to its end in 1 KB chunks
		// and does not close it. Closing the ByteArrayOutputStream does not affect toByteArray.
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		outSteam.close();
		return outSteam.toByteArray();
	}
}
