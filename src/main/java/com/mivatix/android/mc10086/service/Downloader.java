/*
 * Downloads one URL into a local file by splitting it into byte ranges. Each range is fetched by
 * its own MyThread using an HTTP Range request and written at its offset through RandomAccessFile.
 * getDownloaderInfors must run first: it sizes the local file, then either builds fresh ranges and
 * saves them through CallItemHolder or reloads the saved ranges with their completed counts.
 * download then starts one thread per range, and each thread stores its progress in the database
 * and posts it to the Handler. The shared state field lets pause stop the threads after their
 * current chunk.
 */
package com.mivatix.android.mc10086.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mivatix.android.mc10086.beans.DownloadInfo;
import com.mivatix.android.mc10086.beans.LoadInfo;
import com.mivatix.android.mc10086.tools.db.CallItemHolder;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Downloader{
	/**
	 * 下载器状态
	 */
	private static final int INIT = 1;
	/**
	 * DOWNLOADING keeps download from starting a second set of threads; PAUSE doubles as the
	 * Handler message code sent when a connection or file step fails.
	 */
	private static final int DOWNLOADING = 2;
	private static final int PAUSE = 3;
	/**
	 * 下载器状态
	 */
	int state = INIT;
	/**
	 * 下载文件地址
	 */
	private final String urlstr;
	/**
	 * 本地保存文件
	 */
	final String localfile;
	/**
	 * 线程数
	 */
	private final int threadcount;
	/**
	 * 各线程的下载信息
	 */
	private List<DownloadInfo> infos;

	/**
	 * 数据库访问类
	 */
	final CallItemHolder dao;
	/**
	 * 获取到的文件长度
	 */
	int fileSize;

	/**
	 * 文件是否存在
	 */
	private boolean fileExists;
	
	/**
	 * 消息通知
	 */
	final Handler mHandler;

	public Downloader(String urlstr,String localfile,int threadcount,Context content,Handler mHandler) {
		this.urlstr=urlstr;
		this.localfile=localfile;
		this.threadcount=threadcount;
		this.mHandler=mHandler;
		dao=new CallItemHolder(content);	
	}
	/**
	 * 初始化新下载
	 */
	private void init(){
		//获取下载文件信息
		try
		{
			URL url=new URL(urlstr);
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.setConnectTimeout(5*1000);
			conn.setRequestMethod("GET");
			// getContentLength reports -1 when the server gives no length, and that value flows
			// into setLength and the range split.
			fileSize=conn.getContentLength();
			File file=new File(localfile);
			// Captured before the file is created below, so getDownloaderInfors can tell whether
			// an earlier partial file exists and its saved progress can be resumed.
			fileExists=file.exists();
			if(!file.exists()){
				file.createNewFile();
			}
			//本地访问文件
			RandomAccessFile accessFile=new RandomAccessFile(file,"rwd");
			try{
				// Presizing the file to the full length lets each thread seek to its own offset
				// and write without coordinating with the others.
				accessFile.setLength(fileSize);
			}finally{
				accessFile.close();
				conn.disconnect();
			}
		}
		catch (Exception e)
		{
			mHandler.sendEmptyMessage(PAUSE);
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 根据url判断数据库是否存在文件数据
	 */
	private boolean isFirst(String urlstr){
		return dao.hasInfos(urlstr);
	}

	/**
	 * 删除数据库中的下载数据
	 */
	public void delete(String urlstr){
		dao.deleteInfos(urlstr);
	}
	
	/**
	 * 开始下载
	 */
	public void download(){
		
		//判断是否已经初始化
		if(infos!=null&&state!=DOWNLOADING){
			// Threads start only after getDownloaderInfors has filled infos; a repeat call while
			// DOWNLOADING does nothing, so no two threads write the same range.
			state=DOWNLOADING;
			for (DownloadInfo info : infos){
				new MyThread(this,info.getThreadId(),info.getStartPos(), info.getEndPos(), info.getCompeleteSize(),info.getUrl()).start();
			}
		}
	}

	/**
	 * 获取下载信息
	 */
	public LoadInfo getDownloaderInfors(){	
		
		init();
		boolean isnew=fileExists;
		/*
		 * 初始化下载文件信息完成
		 */
		boolean isfirst=isFirst(urlstr);
		
		// When hasInfos reports true the ranges are rebuilt from zero; otherwise saved ranges are
		// reused only if the file already existed, and a missing file gets a fresh split.
		if(isfirst){//第一次
			// Example: fileSize 10 and threadcount 3 give range 3 and segments 0-2, 3-5 and 6-9,
			// with the last segment taking the remainder; threadcount 0 makes this division throw.
			int range=fileSize/threadcount;
			infos=new ArrayList<DownloadInfo>();
			for (int i = 0; i < threadcount-1; i++)
			{
				DownloadInfo info=new DownloadInfo(i,i*range,(i+1)*range-1,0,urlstr);
				infos.add(info);
			}
			DownloadInfo info=new DownloadInfo(threadcount-1,(threadcount-1)*range,fileSize-1,0,urlstr);
			infos.add(info);
			dao.saveInfos(infos);
			return new LoadInfo(fileSize,0,urlstr);
		}else if(isnew){//继续下载
			//将上次下载好的数据赋予数据
			infos=dao.getInfos(urlstr);
			int size=0;
			int compeleteSize=0;
			for (DownloadInfo info : infos){
				compeleteSize+=info.getCompeleteSize();
				size+=(info.getEndPos()-info.getStartPos()+1);
			}
			return new LoadInfo(size, compeleteSize,urlstr);
		}
		else{
			int range=fileSize/threadcount;
			infos=new ArrayList<DownloadInfo>();
			for (int i = 0; i < threadcount-1; i++)
			{
				DownloadInfo info=new DownloadInfo(i,i*range,(i+1)*range-1,0,urlstr);
				infos.add(info);
			}
			DownloadInfo info=new DownloadInfo(threadcount-1,(threadcount-1)*range,fileSize-1,0,urlstr);
			infos.add(info);
			dao.saveInfos(infos);
			return new LoadInfo(fileSize,0,urlstr);
		}

	}


	/**
	 * 判断是否下载中
	 */
	public boolean isdownloading(){
		if(state==DOWNLOADING){
			return true;
		}
		return false;
	}
	/**
	 * 暂停下载
	 */
	public void pause() {
		state=PAUSE;
	}
	
	/**
	 * 重置为初始态
	 */
	public void reset(){
		state= INIT;
	}
			
	
	public static class MyThread extends   Thread{

		private final int threadId;
		/**
		 *开始位置
		 */
		private final int startPos;
		/**
		 *结束位置 
		 */
		private final  int endPos;
		/**
		 *已下载的大小 
		 */
		private int compeleteSize;
		/**
		 * 下载地址
		 */
		private final String urlstr;

		final Downloader downloader;
		public MyThread(Downloader downloader, int threadId, int startPos, int endPos, int compeleteSize,String urlstr){
			this.downloader=downloader;
			this.threadId=threadId;
			this.startPos=startPos;
			this.endPos=endPos;
			this.compeleteSize=compeleteSize;
			this.urlstr=urlstr;
		}
		@Override
		public void run()
		{
			HttpURLConnection conn=null;
			RandomAccessFile runfile=null;
			InputStream is=null;
			try
			{
				URL url=new URL(urlstr);
				conn=(HttpURLConnection)url.openConnection();
				conn.setConnectTimeout(5*1000);
				conn.setRequestMethod("GET");
				// Resumes after bytes this segment already wrote: startPos 3, compeleteSize 1 and
				// endPos 5 request bytes=4-5, and the seek below lands on the same offset 4.
				conn.setRequestProperty("Range","bytes=" + (startPos+ compeleteSize) + "-" + endPos);
				//随机写文件
				runfile=new RandomAccessFile(downloader.localfile,"rwd");

				runfile.seek(startPos+ compeleteSize);
				//开始下载
				is=conn.getInputStream();
				byte[] buffer=new byte[1024*1024];
				int length=-1;
				while(true){
					 // Every pass waits two seconds before reading, so each segment moves at most
					 // one 1 MiB buffer per pass.
					 Thread.sleep(2000);
					if((length=is.read(buffer))!=-1){
						runfile.write(buffer,0,length);
						compeleteSize+=length;
						//更新数据库中数据
						downloader.dao.updateInfo(threadId,compeleteSize,urlstr);
						//回调通知下载进度
						Message msg=Message.obtain();
						// Progress carries what 1, the URL as obj, the chunk length in arg1, and
						// in the Bundle the file size plus this segment's own completed count.
						msg.what=1;
						msg.obj=urlstr;
						msg.arg1=length;
						Bundle data=new Bundle();
						data.putInt("fileSize",downloader.fileSize);
						data.putInt("compeleteSize",compeleteSize);
						msg.setData(data);
						downloader.mHandler.sendMessage(msg);
					}else{
						break;
					}
					// pause is only noticed here, after a chunk is written; the size test compares
					// this segment's count with the whole file's length.
					if(downloader.state==PAUSE||downloader.fileSize==compeleteSize)
					{
						break;
					}
				}
			}
			catch (Exception e)
			{
				// Any failure, including an interrupted sleep, ends this segment and posts PAUSE;
				// the counts already stored let a later run resume.
				downloader.mHandler.sendEmptyMessage(PAUSE);
				e.printStackTrace();

			}finally{
				try
				{
					if(is!=null) is.close();
					if(runfile!=null) runfile.close();
					if(conn!=null) conn.disconnect();
					downloader.dao.release();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
