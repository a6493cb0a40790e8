/*
 * Reply for share content: a mark name, the share text, a picture path and a share link.
 */
package com.lanviza.cmcc.beans.share;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ShareRes implements Serializable {
	
	/**
	 * 标识名称
	 */
	private String markName = "";
	/**
	 * 分享语
	 */
	private String shareDesc = "";
	
	/**
	 * 分享图片地址
	 */
	private String picPath = "";
	
	/**
	 * 分享链接地址
	 */
	private String shareUrl = "";
	
    /**
     * Every field starts as an empty string, so the getters return "" rather than null until a
     * setter runs; a setter can still store null.
     */
    public String getMarkName() {
        return markName;
    }
    public void setMarkName(String markName) {
        this.markName = markName;
    }
	public String getShareDesc() {
		return shareDesc;
	}
	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

}
