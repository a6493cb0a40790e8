/*
 * Callback base with empty hooks; the file download in HttpRequestHelper calls startDownload once,
 * then downloading per chunk read, then endDownload.
 */
package com.valvalio.ech.jfmall.ipu.util;

/**
 * 进度条监听
 *
 */
public class DownloadProgressListener {
	public DownloadProgressListener() {
	}
    /**
     * 已连接开始准备读取文件流,初始化弹出dialog
     */
    public void startDownload(int filesize) {}
    
    /**
     * 下载进行中,需界面更新进度
     */
    public void downloading(int filesize,int numread) {}
    
    /**
     * 下载结束,下载结果提醒 dialog 消失
     */
    public void endDownload(boolean success, String msg) {}
}
