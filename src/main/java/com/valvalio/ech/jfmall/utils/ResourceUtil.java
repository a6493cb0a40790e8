package com.valvalio.ech.jfmall.utils;

/**
 * The older home's resource lookups by name: view ids and layouts (GeneralUtil's findID and
 * findLayoutID).
 */
public class ResourceUtil extends GeneralUtil {

	public static int getViewId(String name) {
		return findID(name);
	}

	public static int getResId(String name) {
		return findLayoutID(name);
	}
}
