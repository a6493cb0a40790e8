/*
 * Plain holder for one rotating advertisement: a description, a file-name string, an integer id
 * and a URL string, handled only through accessors.
 */
package com.valvalio.ech.jfmall.entity;

public class HomeTurnListItem {

	private String adDesc;
	/**
	 * Kept as a single string, and no splitting happens in this class.
	 */
	private String adFileNames;
	private int adId;
	private String adUrls;

	public String getAdDesc() {
		return adDesc;
	}

	public String getAdFileNames() {
		return adFileNames;
	}

	public int getAdId() {
		return adId;
	}

	public String getAdUrls() {
		return adUrls;
	}

	public void setAdDesc(String adDesc) {
		this.adDesc = adDesc;
	}

	public void setAdFileNames(String adFileNames) {
		this.adFileNames = adFileNames;
	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public void setAdUrls(String adUrls) {
		this.adUrls = adUrls;
	}
	
}
