package com.lanviza.cmcc.core.checkversion;

/**
 * 下载器的总体信息：文件大小、已完成大小、地址
 */
public class LoadInfo {
	private int fileSize;
	private int complete;
	private String data;

	public LoadInfo(int fileSize, int complete, String data) {
		this.fileSize = fileSize;
		this.complete = complete;
		this.data = data;
	}

	public int getFileSize() {
		return fileSize;
	}

	public int getComplete() {
		return complete;
	}

	public String getData() {
		return data;
	}
}
