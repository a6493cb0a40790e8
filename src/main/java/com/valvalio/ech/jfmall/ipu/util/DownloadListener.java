package com.valvalio.ech.jfmall.ipu.util;

import java.io.InputStream;

/**
 
 * 进度条监听
 
 */
public class DownloadListener {
	/**
	 * 已连接开始准备读取文件流,初始化弹出dialog
	 */
	public void startDown() {
	}

	/**
	 * 下载进行中,需界面更新进度
	 */
	public void downloading(InputStream inputStream) {
	}

	/**
	 * 下载结束,下载结果提醒 dialog 消失
	 */
	public void endDown(boolean success, String result) {
	}
}
