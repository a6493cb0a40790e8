package com.lanviza.sdk.utils;

import android.os.Environment;

import com.lanviza.lib.tools.MyLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能：存放一些共用的工具类
 *
 */
public class Util {

	/**
	 * @功能作用：计算两个时间之间相差的小时数(不足一天的部分)
	 * @param time1 时间毫秒
	 * @param time2 时间毫秒
	 * @return 小时数
	 */
	public static long comPreaTime_hour(long time1, long time2) {
		// Each division truncates. Example: a difference of 93,600,000 ms (26 h) gives day = 1 and
		// hour = 26 - 24 = 2. When time2 is later, both values are zero or negative.
		long day = (time1 - time2) / 3600 / 24 / 1000;
		return (time1 - time2) / 3600 / 1000 - day * 24;
	}

	/**
	 * 功能作用:获取JSON的字符串
	 * @param jsonString JSON字符串
	 * @param key 键
	 * @return 获取到的字符串,解析失败时为null
	 */
	public static  String readJsonToString(String jsonString, String key) {
		JSONObject jsonObj;
		try {
			// A malformed string or a missing key throws JSONException, which is printed and turns
			// into a null return.
			jsonObj = new JSONObject(jsonString);
			// 获取对应键的字符串
			return jsonObj.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}
	
	/**
	 * 功能作用:负责把日志写入SD卡下面
	 * @param mLogStr 日志内容
	 * @param sdCard SD卡路径
	 * @param dir 目录
	 * @param mPhone 文件名
	 */
	public static void writeLog(String mLogStr,String sdCard,String dir,String mPhone){
		MyLog.log();
		// Paths are joined by plain concatenation, so sdCard and dir must carry their own
		// separators. The file ends up at sdCard + dir + mPhone.
		boolean isExist = isFolderExist(sdCard + dir, mPhone);
		MyLog.log("isFolderExist:" + isExist);
		if (!isExist) {
			MyLog.log("iscreateSDDir:" + createSDDir(sdCard, dir));
		}
		// fileExists builds the path with File(parent, child), which inserts a separator. The
		// concatenated path used below matches it only when dir ends with one.
		isExist = fileExists(sdCard + dir , mPhone);
		try {
			if (!isExist) {
				createSDFile(sdCard + dir , mPhone);

			}
			// Text is appended. Any IOException from creating or writing is printed and not passed
			// to the caller.
			writeFile(sdCard + dir , mPhone, mLogStr);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 功能作用:判断当前的文件夹是否存在
	 * @param path 对应的路径
	 * @param log 日志
	 * @return 是否存在
	 */
	public static boolean isFolderExist(String path,String log){
		MyLog.log();
		File dir = new File(path+ log);
		return dir.exists();
	}
	
	/**
	 * 功能作用:在SD卡上创建文件夹
	 * @param strPath 路径
	 * @param dir 文件夹名
	 * @return 文件夹是否存在
	 */
	public static boolean createSDDir(String strPath,String dir) {
		MyLog.log();
		File dirFile = new File(strPath+dir);
		// mkdir creates only the last level. The result reports existence afterwards, so an
		// already existing directory also returns true.
		dirFile.mkdir();
		return dirFile.exists();
	}
	
	/**
	 * 功能作用:根据文件的路径判断文件是否存在
	 * @param file 文件所在目录
	 * @param dirPath 文件名
	 * @return 是否存在
	 */
	public static boolean fileExists(String file,String dirPath){
		MyLog.log();
		boolean flag = false;
		try {
			File f = new File(file, dirPath);
			if (f.exists()) {
				MyLog.log("file is Exists");
				flag = true;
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
	 * 功能作用:在SD卡上创建文件
	 * @param str 路径
	 * @param dir 文件名
	 * @return 创建的文件
	 */
	public static File createSDFile(String str,String dir) throws IOException {
		// createDir uses mkdirs, so missing parents of str are created before the file.
		Util.createDir(str);
		MyLog.log();
		File file = new File(str + dir);
		// createNewFile returns false when the file already exists. That result is only logged.
		boolean isbol = file.createNewFile();
		MyLog.log("--------isbol:" + isbol);
		return file;
	}
		
	/**
	 * 功能作用:创建文件夹
	 * @param fileName 文件夹路径
	 */
	public static void createDir(String fileName) {
		// A null or empty path is ignored.
		if (fileName != null && !"".equals(fileName)) {
			File f = new File(fileName);
			if (!f.isDirectory()) {
				f.mkdirs();
			}
		}
	}
	
	/**
	 * 功能作用:把对应的内容追加写入对应的路径中
	 * @param str 路径
	 * @param dir 文件名
	 * @param message 文本
	 */
	public static void writeFile(String str,String dir,String message) throws IOException {
		MyLog.log();
		// The true argument opens the file in append mode, so repeated calls add to the end.
		FileWriter fw = new FileWriter(str + dir, true);
		try {
			fw.write(message);
		} finally {
			fw.close();
		}
	}
	
	/**
	 * 功能作用:根据路径返回一个File实体类
	 * @param str 路径
	 * @return 返回一个文件
	 */
	public static File isExistFile(String str){
		return new File(str);
	}
	
	/**
	 * 功能作用:判断当前的SD卡是否存在
	 * @return 是否已挂载
	 */
	public static boolean isSdCardExist() {
		MyLog.log();
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
	
	/**
	 * 功能作用:获取SD根目录
	 * @return String类型
	 */
	public static String getFileUtils(){
		MyLog.log();
		// The trailing slash lets callers append a relative directory directly.
		return Environment.getExternalStorageDirectory()+"/";
	}
}
