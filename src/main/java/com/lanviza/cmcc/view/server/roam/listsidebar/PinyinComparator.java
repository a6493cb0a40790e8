package com.lanviza.cmcc.view.server.roam.listsidebar;

import com.mivatix.android.mc10086.beans.CountryInfo;

import java.util.Comparator;

/**
 * 按拼音首字母排序国家，"#" 排在最前，同一字母内按英文名排序。
 */
public class PinyinComparator implements Comparator<CountryInfo> {

	@Override
	public int compare(CountryInfo o1, CountryInfo o2) {
		int c = String.valueOf(o1.getFirstLetter()).compareTo(String.valueOf(o2.getFirstLetter()));
		return c != 0 ? c : String.valueOf(o1.getEn_name()).compareTo(String.valueOf(o2.getEn_name()));
	}
}
