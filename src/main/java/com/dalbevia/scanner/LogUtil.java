/*
 * Sends log messages to logcat and, when file logging is switched on, appends them to a log file
 * on external storage. Each level method checks the level gate, joins its message parts and writes
 * to logcat, then hands the text to writeLogToFile. writeLogToFile builds a timestamped line and
 * adds it to the shared Logs queue. It then notifies the shared lock and, on first use, starts the
 * one LogThread. That thread drains the queue into a UTF-8 BufferedWriter opened by initWriter and
 * waits on the lock between bursts.
 */
package com.dalbevia.scanner;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LogUtil {
	private static final String TAG = "LogUtil";
	private static final boolean ADB = true;
	/**
	 * Minimum level to log; each level method returns early when this is above its own level, so
	 * at DEBUG the methods d, i, w and e all pass.
	 */
	private static final int LOG_DEGREE = Log.DEBUG;
	// true-开启写文件日志
	public static boolean IS_NEED_FILELOG = false;
	/**
	 * initWriter cuts this path at its last slash to get the directory it must create.
	 */
	private static final String LOGFILENAME = Environment
			.getExternalStorageDirectory().getPath()
			+ "/Scannerlog/Scannerlog.log";
	/**
	 * If more than 128 lines are waiting when initWriter runs, the whole queue is dropped rather
	 * than written.
	 */
	private static final int MAX_CACHE_SIZE = 128;
	static BufferedWriter writer;
	/**
	 * Monitor shared by writeLogToFile, which notifies it, and LogThread.run, which waits on it;
	 * it also guards the lazy creation of logThread.
	 */
	static Object lock = new Object();

	/**
	 * Lines waiting to be written; callers add from any thread, and only LogThread polls.
	 */
	static Queue<String> Logs = new ConcurrentLinkedQueue<String>();

	private static Map<Integer, String> degreeLabel = new HashMap<Integer, String>();
	static {
		degreeLabel.put(Log.VERBOSE, "V");
		degreeLabel.put(Log.DEBUG, "D");
		degreeLabel.put(Log.INFO, "I");
		degreeLabel.put(Log.WARN, "W");
		degreeLabel.put(Log.ERROR, "E");
	}

	public static void setWriteLog2File(boolean is) {
		IS_NEED_FILELOG = is;
	}

	public static void v(String TAG, String... msgs) {
		if (!ADB || LOG_DEGREE > Log.VERBOSE)
			return;
	}

	public static void d(String TAG, String... msgs) {
		if (!ADB || LOG_DEGREE > Log.DEBUG)
			return;
		String msg = combineLogMsg(msgs);
		Log.d(TAG, msg);
		writeLogToFile(Log.DEBUG, TAG, msg, null);

	}

	public static void i(String TAG, String... msgs) {
		if (!ADB || LOG_DEGREE > Log.INFO)
			return;
		String msg = combineLogMsg(msgs);
		Log.i(TAG, msg);
		writeLogToFile(Log.INFO, TAG, msg, null);
	}

	public static void w(String TAG, String... msgs) {
		if (!ADB || LOG_DEGREE > Log.WARN)
			return;
		String msg = combineLogMsg(msgs);
		Log.w(TAG, msg);
		writeLogToFile(Log.WARN, TAG, msg, null);
	}

	public static void e(String TAG, String... msgs) {
		if (!ADB || LOG_DEGREE > Log.ERROR)
			return;
		String msg = combineLogMsg(msgs);
		Log.e(TAG, msg);
		writeLogToFile(Log.ERROR, TAG, msg, null);
	}

	public static void e(String TAG, Throwable tr, String... msgs) {
		if (!ADB || LOG_DEGREE > Log.ERROR)
			return;
		String msg = combineLogMsg(msgs);
		Log.e(TAG, msg, tr);
		writeLogToFile(Log.ERROR, TAG, msg, tr);
	}

	/**
	 * 组合log信息为一条完整信息
	 */
	private static String combineLogMsg(String... msgs) {
		// A null array gives a null message, which the StringBuilder later appends as "null"; an
		// empty array gives "".
		if (msgs != null) {
			StringBuilder sb = new StringBuilder();
			for (String msg : msgs) {
				sb.append(msg);
			}
			return sb.toString();
		} else {
			return null;
		}
	}

	private static void writeLogToFile(int degree, String tag, String msg,
			Throwable e) {
		if (!IS_NEED_FILELOG)
			return;
		StringBuffer sb = new StringBuffer();
		// Line shape: millisecond timestamp, then ", <D>" with the one-letter level from
		// degreeLabel, ", <T>" with the tag and ", <M>" with the message.
		sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
				.format(Calendar.getInstance().getTime()));
		sb.append(", <D>").append(degreeLabel.get(degree));
		sb.append(", <T>").append(tag);
		sb.append(", <M>").append(msg);

		if (e != null) {
			StackTraceElement[] stacks = e.getStackTrace();
			if (stacks != null) {
				// Each stack frame goes on its own CRLF line; the file name is rebuilt as class
				// name plus ".java", so a nested class shows its binary name.
				sb.append(", <E>").append(e.getMessage()).append("\r\n");
				for (int i = 0; i < stacks.length; i++) {
					sb.append("\t\tat ").append(stacks[i].getClassName())
							.append(".").append(stacks[i].getMethodName())
							.append("(").append(stacks[i].getClassName())
							.append(".java").append(" ")
							.append(stacks[i].getLineNumber()).append(")")
							.append("\r\n");
				}
			}
		}

		// queue the log line and wake the writer thread
		Logs.add(sb.toString());
		synchronized (lock) {
			lock.notify();
			if (logThread == null) {
				logThread = new LogThread();
				logThread.start();
			}
		}
	}

	static class LogThread extends Thread {
		boolean isRunning = false;
		
		/**
		 * Opens the writer before the thread runs, so the first pass of run already has a writer
		 * when storage is mounted.
		 */
		public synchronized void start() {
			isRunning = true;
			initWriter();
			super.start();
		}

		public void run() {
			while (isRunning) {
				if (writer != null) {
					String log = null;
					// Flushes after every line, so lines already written reach the file before the
					// next poll.
					while ((log = Logs.poll()) != null) {
						try {
							writer.write(log);
							writer.newLine();
							writer.flush();
						} catch (IOException e) {
							Log.e(TAG, e.getMessage(), e);
							// After a failed write the writer is reopened; if that fails the drain
							// stops and the rest of the queue waits for the next wake.
							initWriter();
							if (writer == null)
								break;
						}
					}
				} else {
					initWriter();
				}
				synchronized (LogUtil.lock) {
					try {
						// Waits with no timeout; only a notify from writeLogToFile wakes it, and
						// halt only clears the flag, so the loop ends on the next wake.
						LogUtil.lock.wait();
					} catch (InterruptedException e) {
						Log.e(TAG, e.getMessage(), e);
					}
				}
			}
		}
		
		public synchronized void halt() {
			isRunning = false;
		}
	}

	private static LogThread logThread = null; 

	/**
	 * Closes any current writer, then opens the file in append mode only when the storage state is
	 * MEDIA_MOUNTED; otherwise writer stays null and run retries on its next wake.
	 */
	static void initWriter() {
		if (Logs.size() > MAX_CACHE_SIZE)
			Logs.clear();
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				Log.e(TAG, e.getMessage(), e);
			}
			writer = null;
		}

		try {
			boolean canwrite = true;
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				canwrite = true;
			} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				canwrite = false;
			} else {
				canwrite = false;
			}
			if (canwrite) {
				// For example, ".../Scannerlog/Scannerlog.log" gives ".../Scannerlog", which is
				// created with any missing parents.
				String logPath = LOGFILENAME.substring(0,
						LOGFILENAME.lastIndexOf("/"));
				File file = new File(logPath);
				if (!file.exists())
					file.mkdirs();
				writer = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(LOGFILENAME, true), "UTF-8"));
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
}
