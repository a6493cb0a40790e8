/*
 * Serializable reply carrying a list of CacheManagerInfo cache entries and a system time string,
 * both null until set.
 */
package com.lanviza.cmcc.beans.cache;

import java.io.Serializable;
import java.util.List;

/**
 * 缓存管理返回Bean
 *
 */
public class CacheManagerRes implements Serializable {

	private List<CacheManagerInfo> cacheItem;

	/**
	 * Kept as a String, and no parsing or format check happens here.
	 */
	private String sysTime;

	public List<CacheManagerInfo> getCacheItem() {
		return cacheItem;
	}

	public void setCacheItem(List<CacheManagerInfo> cacheItem) {
		this.cacheItem = cacheItem;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public String getSysTime() {
		return sysTime;
	}

}
