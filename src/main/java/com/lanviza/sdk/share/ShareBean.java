package com.lanviza.sdk.share;

import java.io.Serializable;

/**
 * 分享内容：标题、正文、链接、图片及其来源
 */
public class ShareBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 图片类型：本地图片 */
	public static final int LOCALIMAGE = 0;
	/** 图片类型：网络图片 */
	public static final int NETIMAGE = 1;

	/** 来源：菜单 */
	public static final int FROMMENU = 0;
	/** 来源：功能页 */
	public static final int FROMfUNCATION = 1;
	/** 来源：运营位 */
	public static final int FROMOPERATIONS = 2;
	/** 来源：HTML5页面 */
	public static final int FROMHTML5 = 3;

	private String title;
	private String content;
	private String url;
	private String imagePath;
	private int imageType;
	private int from;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public int getImageType() {
		return imageType;
	}

	public void setImageType(int imageType) {
		this.imageType = imageType;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}
}
