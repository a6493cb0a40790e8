/*
 * Serializable item for an application list that mixes server-supplied text fields with a
 * client-side boolean flag. Most values are strings that start null. startCnt is an int that
 * starts at zero, and isDown starts true. Every field has a plain getter and setter that store and
 * return values unchanged.
 */
package com.lanviza.cmcc.beans.server.applications;

import java.io.Serializable;

/**
 * 应用中心列表项
 */
public class ApplicationsRes implements Serializable{

	private String appId = null;//应用项编码
	private String channeled = null;//应用类型
	private String appName = null;//应用项名称
	/**
	 * The count is held as a string, unlike startCnt, so arithmetic on it requires parsing first.
	 */
	private String downCnt = null;//下载次数
	private String packageName = null;//应用包名
	/**
	 * This count is a primitive int, so a missing value reads as 0 rather than null.
	 */
	private int startCnt;//开启次数
	/**
	 * The size and the update date below are free-form strings, so no unit or date format is
	 * enforced here.
	 */
	private String packSize = null; // 包大小

	private String appUpdate = null; // 更新日期

	private String imagPath = null;//应用项图片URL
	private String downPath = null;//应用项包URL
	private String packageId = null;
	/**
	 * The flag defaults to true, so a new item reports true from isDown() until setDown(false) is
	 * called.
	 */
	private boolean isDown=true;//是否被点击了
	
	/**
	 * The isDown/setDown pair follows the boolean bean naming pattern, so introspection-based
	 * tools see this property as "down".
	 */
	public boolean isDown() {
		return isDown;
	}
	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getChanneled() {
		return channeled;
	}
	public void setChanneled(String channeled) {
		this.channeled = channeled;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public int getStartCnt() {
		return startCnt;
	}
	public void setStartCnt(int startCnt) {
		this.startCnt = startCnt;
	}
	public String getAppUpdate() {
		return appUpdate;
	}
	public void setAppUpdate(String appUpdate) {
		this.appUpdate = appUpdate;
	}
	public String getImagPath() {
		return imagPath;
	}
	public void setImagPath(String imagPath) {
		this.imagPath = imagPath;
	}
	/**
	 * packageId and packageName are separate strings, and neither setter derives one from the
	 * other.
	 */
	public String getPackageId() {
		return packageId;
	}
	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}
	public String getDownPath() {
		return downPath;
	}
	public void setDownPath(String downPath) {
		this.downPath = downPath;
	}
	public String getPackSize() {
		return packSize;
	}
	public void setPackSize(String packSize) {
		this.packSize = packSize;
	}
	public String getDownCnt() {
		return downCnt;
	}
	public void setDownCnt(String downCnt) {
		this.downCnt = downCnt;
	}

}
