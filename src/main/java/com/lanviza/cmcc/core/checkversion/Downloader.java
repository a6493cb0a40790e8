/*
 * Downloads one URL into a local file using HTTP Range requests, and keeps per-segment progress in
 * a Dao so that a later run can resume. The constructor reads the content length and sizes the
 * file. getDownloaderInfors then builds or reloads the segment list, and download() runs a
 * MyThread over the first segment. The caller and the worker share the volatile state field:
 * pause() sets it, and the worker checks it after each write, saves progress and clears the thread
 * field as it exits. Progress and failures reach the caller only as messages on the supplied
 * Handler.
 */
package com.lanviza.cmcc.core.checkversion;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Downloader {
	private static final int INIT = 1;
	private static final int DOWNLOADING = 2;
	private static final int PAUSE = 3;
	private volatile int state = INIT;
	private final String urlstr;
	final String localfile;
	private final int threadcount;
	final Handler mHandler;
	final Dao dao;
	/**
	 * Holds -1 when the server sends no content length, which makes getDownloaderInfors return
	 * null.
	 */
	int fileSize;
	private List<DownloadInfo> infos;
	MyThread thread = null;
	/**
	 * Records whether the local file existed before init created it, and selects the resume
	 * branch.
	 */
	private boolean fileExists;

	public Downloader(String urlstr, String localfile, int threadcount, Context context, Handler mHandler) {
		this.urlstr = urlstr;
		this.localfile = localfile;
		this.threadcount = threadcount;
		this.mHandler = mHandler;
		dao = new Dao(context);
		// init makes a blocking network request, so the constructor waits until the server answers
		// or the 5-second connect timeout passes.
		init();
	}

	public boolean isdownloading() {
		return state==DOWNLOADING;
	}

	public LoadInfo getDownloaderInfors() {
		int complete = 0;
		if (this.fileSize >= 0) {// 文件大小未知时返回null
			LoadInfo loadInfo = null;
			// first is true when the Dao reports stored records for the URL; in that case the
			// segments are rebuilt from zero and saved.
			boolean first = isFirst(urlstr);
			if (first) {
				// With fileSize 1000 and threadcount 3, range is 333 and the segments are 0-333,
				// 333-666 and 666-1000, so the last one absorbs the remainder.
				int range = this.fileSize / threadcount;
				infos = new ArrayList<DownloadInfo>();
				for (int i = 0; i < threadcount - 1; i++) {
					DownloadInfo info = new DownloadInfo(i, i * range, (i + 1) * range, 0, urlstr);
					infos.add(info);
				}
				DownloadInfo info = new DownloadInfo(threadcount - 1, (threadcount - 1) * range, this.fileSize, 0,
						urlstr);
				infos.add(info);
				// 保存infos中的数据到数据库
				dao.saveInfos(infos);
				// 创建一个LoadInfo对象记载下载器的具体信息
				loadInfo = new LoadInfo(this.fileSize, 0, urlstr);

			} else if (fileExists) {// 文件存在,读取出已经存储的infos,继续下载
				infos = dao.getInfos(urlstr);
				int size = 0;

				for (DownloadInfo info : infos) {
					// A negative end or total size deletes the stored records, yet the LoadInfo
					// below is still built from them.
					if (info.getEndPos() < 0) {
						delete(urlstr);
					}
					complete += info.getCompeleteSize();
					size += info.getEndPos() - info.getStartPos();
				}
				if (size < 0) {
					delete(urlstr);
				}
				// 创建一个LoadInfo对象记载下载器的具体信息
				loadInfo = new LoadInfo(size, complete, urlstr);

			} else {
				// 本地不存在文件，重新建立下载信息
				int range = this.fileSize / threadcount;
				infos = new ArrayList<DownloadInfo>();
				// This loop makes threadcount full segments plus one tail segment: fileSize 1000
				// and threadcount 3 give 0-333, 333-666, 666-999 and 999-1000.
				for (int i = 0; i < threadcount; i++) {
					DownloadInfo info = new DownloadInfo(i, i * range, (i + 1) * range, 0, urlstr);
					infos.add(info);
				}
				DownloadInfo info = new DownloadInfo(threadcount, threadcount * range, this.fileSize, 0, urlstr);
				infos.add(info);
				dao.saveInfos(infos);
				// 创建一个LoadInfo对象记载下载器的具体信息
				loadInfo = new LoadInfo(this.fileSize, 0, urlstr);

			}

			return loadInfo;
		} else {
			return null;
		}
	}

	/**
	 * 初始化
	 */
	private void init() {
		HttpURLConnection connection = null;
		RandomAccessFile accessFile = null;
		try {
			URL url = new URL(urlstr);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5 * 1000);
			connection.setRequestMethod("GET");
			// 得到文件大小
			fileSize = connection.getContentLength();
			File file = new File(localfile);
			// Read before createNewFile, so it reflects whether an earlier run left a file behind.
			fileExists = file.exists();
			if (!file.exists()) {
				file.createNewFile();
			}
			// 本地访问文件
			accessFile = new RandomAccessFile(file, "rwd");
			// Pre-sizes the file so that a segment can be written at its own offset.
			accessFile.setLength(fileSize);
			accessFile.close();
			connection.disconnect();
		} catch (Exception e) {
			// A failure is reported with the same PAUSE code the worker uses, so the Handler sees
			// it as a stopped download.
			mHandler.sendEmptyMessage(PAUSE);
			e.printStackTrace();
		} finally {
			try {
				if (accessFile != null)
					accessFile.close();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			if (connection != null)
				connection.disconnect();
		}
	}

	/**
	 * 刚初始化数据库时，没有数据 查看数据库中是否有数据
	 */
	private boolean isFirst(String urlstr) {
		return dao.isHasInfors(urlstr);
	}

	/**
	 * 利用线程开始下载
	 */
	public void download() {
		try {
			if (infos != null && state != DOWNLOADING) {
				MyThread old = thread;
				if (old != null) {
					// Let the earlier thread save its progress and finish before a new one starts;
					// one still blocked in a read after a second goes on downloading instead.
					state = PAUSE;
					old.join(1000);
				}
				// Only one worker runs, fed by the first segment record, and it starts only if the
				// previous one has exited and cleared thread.
				state = DOWNLOADING;
				if (thread == null) {
					thread = new MyThread(infos.get(0).getThreadId(), infos.get(0).getStartPos(),
							infos.get(0).getEndPos(), infos.get(0).getCompeleteSize(), infos.get(0).getUrl());
					thread.start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除数据库中urlstr对应的下载信息
	 * 
	 * @param urlstr
	 */
	public void delete(String urlstr) {
		try {
			dao.delete(urlstr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置暂停
	 */
	public void pause() {
		state = PAUSE;
	}

	/**
	 * 重置下载状态
	 */
	public void reset() {
		state = INIT;
	}

	/**
	 * 下载线程
	 */
	private class MyThread extends Thread {
		private final int threadId;
		private final int startPos;// 一个部分文件开始位置
		private final int endPos;
		private int compeleteSize;
		private final String urlstr;
		private int flagPro;// 进度标记

		public MyThread(int threadId, int startPos, int endPos, int compeleteSize, String urlstr) {
			super();
			this.threadId = threadId;
			this.startPos = startPos;
			this.endPos = endPos;
			this.compeleteSize = compeleteSize;
			this.urlstr = urlstr;
		}

		@Override
		public void run() {
			HttpURLConnection connection = null;
			RandomAccessFile randomAccessFile = null;
			InputStream is = null;
			try {
				URL url = new URL(urlstr);
				connection = (HttpURLConnection) url.openConnection();
				// Stored progress past the segment end deletes the Dao records, but the request
				// below still goes ahead.
				if (compeleteSize > endPos) {
					delete(this.urlstr);
				}
				// 设置指定获取资源的数据
				connection.setRequestProperty("Range", "bytes=" + (startPos + compeleteSize) + "-" + endPos);
				// Writing resumes at the offset the Range header asks for: startPos 0 and
				// compeleteSize 5000 request bytes=5000-endPos and seek to 5000.
				randomAccessFile = new RandomAccessFile(localfile, "rwd");
				randomAccessFile.seek(startPos + compeleteSize);
				// 将要下载的文件写到保存在保存路径下的文件中
				is = connection.getInputStream();
				byte[] buffer = new byte[4096];
				// 循环直到已下载大小等于文件大小、流结束，或被暂停
				do {
					int length = is.read(buffer);
					if (length != -1) {
						// 获取文件
						randomAccessFile.write(buffer, 0, length);
						compeleteSize += length;
						flagPro += length;
						// Reports about every 1% of the file: for fileSize 1,000,000 the threshold
						// is 10,000 bytes, reached after three 4096-byte reads (12,288 bytes),
						// after which flagPro resets to 0.
						if ((float) flagPro / fileSize * 100 >= 1 || compeleteSize == fileSize) {
							// 更新数据库的信息
							dao.updataInfos(threadId, compeleteSize, urlstr);
							// 用消息将下载进度传给进度条对应的主界面程序更新
							Message message = Message.obtain();
							// what 1 marks progress; arg1 carries only the last chunk length,
							// while the totals go in the Bundle.
							message.what = 1;
							message.obj = urlstr;
							message.arg1 = length;
							Bundle data = new Bundle();
							data.putInt("fileSize", fileSize);
							data.putInt("compeleteSize", compeleteSize);
							message.setData(data);
							mHandler.sendMessage(message);
							flagPro = 0;
						} else if (state == PAUSE) {
							// 如果暂停了，保存进度后运行线程停止
							dao.updataInfos(threadId, compeleteSize, urlstr);
							thread = null;
							return;
						}
					} else {
						// The stream ended before the file was complete: save progress and report it
						// as a failure, so that the user can resume.
						dao.updataInfos(threadId, compeleteSize, urlstr);
						mHandler.sendEmptyMessage(PAUSE);
						break;
					}
					// Catches a pause in an iteration that just reported progress, which has
					// already saved; the else-if above handles every other pause.
					if (state == PAUSE) {
						// 如果暂停了，运行线程停止
						thread = null;
						return;
					}
				} while (fileSize != compeleteSize);
			} catch (Exception e) {
				thread = null;
				mHandler.sendEmptyMessage(PAUSE);
				e.printStackTrace();
			} finally {
				try {
					// Cleared on every exit path, including the break at end of stream, so
					// download() can start a new worker.
					thread = null;
					if (is != null)
						is.close();
					if (randomAccessFile != null)
						randomAccessFile.close();
					if (connection != null)
						connection.disconnect();
					// The Dao connection is closed after each run, whether it finished, paused or
					// failed.
					if (dao != null)
						dao.closeDb();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
	}
}
