package com.lanviza.cmcc.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单与详单的月份标签
 */
public class BillUtil {

	/**
	 * 从给定日期(yyyyMMdd)所在月起往前的6个月，每项为{月, 年}，由远及近：最后一项为给定日期所在月
	 */
	public static List<int[]> getTabDateList(String date) {
		int year = Integer.parseInt(date.substring(0, 4));
		int month = Integer.parseInt(date.substring(4, 6));
		List<int[]> list = new ArrayList<int[]>();
		for (int i = 0; i < 6; i++) {
			list.add(0, new int[] { month, year });
			month--;
			if (month == 0) {
				month = 12;
				year--;
			}
		}
		return list;
	}
}
