/*
 * Describes one menu entry in two parts. The constructor fixes the icon and name resource ids, the
 * Activity class to open, a needLogin flag and a hint resource id. Setters fill the category
 * fields later. shouldLogin derives a login requirement from the isLoginCheck string, separately
 * from the needLogin flag.
 */
package com.valvalio.ech.jfmall.entity;

import android.app.Activity;
import android.text.TextUtils;

public class HomeMenuItem {

	private final boolean needLogin;

	private final int itemRes;
	private final int itemName;
	/**
	 * Activity class to open for this entry. Its getter is named getmClass to match the field.
	 */
	private final Class<? extends Activity> mClass;
	private final int noLoginHint;
	
	private String categoryCode;
	private String categoryName;
	private String categoryLinkUrl;
	private String categoryUrl;
	private String isLoginCheck;

	public HomeMenuItem(int itemRes, int itemName, Class<? extends Activity> mClass,
			boolean needLogin, int noLoginHint) {
		this.itemRes = itemRes;
		this.itemName = itemName;
		this.mClass = mClass;
		this.needLogin = needLogin;
		this.noLoginHint = noLoginHint;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public String getCategoryLinkUrl() {
		return categoryLinkUrl;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryUrl() {
		return categoryUrl;
	}

	public String getIsLoginCheck() {
		return isLoginCheck;
	}

	public int getItemName() {
		return itemName;
	}

	public int getItemRes() {
		return itemRes;
	}

	public int getNoLoginHint() {
		return noLoginHint;
	}

	public Class<? extends Activity> getmClass() {
		return mClass;
	}

	public boolean isNeedLogin() {
		return needLogin;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setCategoryLinkUrl(String categoryLinkUrl) {
		this.categoryLinkUrl = categoryLinkUrl;
	}
	
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryUrl(String categoryUrl) {
		this.categoryUrl = categoryUrl;
	}

	public void setIsLoginCheck(String isLoginCheck) {
		this.isLoginCheck = isLoginCheck;
	}

	/**
	 * Returns false only when isLoginCheck is exactly "0". Null or empty returns true, and any
	 * other value, such as "1" or " 0", also returns true.
	 */
	public boolean shouldLogin() {
		return TextUtils.isEmpty(isLoginCheck) || ! isLoginCheck.equals("0");
	}

}
