/*
 * Removes repeated strings in first-seen order, writes the result back into the given list, and
 * returns a new list of at most the first 15.
 */
package com.valvalio.ech.jfmall.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListUtils {

	/**
	 * 清除List中的重复数据，返回前15个
	 * @param arlList
	 * @return
	 */
	public static List<String> removeDuplicateWithOrder(ArrayList<String> arlList) {
		Set<String> set = new HashSet<String>();
		List<String> newList = new ArrayList<String>();
		List<String> resultList = new ArrayList<String>();
		for (String element : arlList) {
			// Set.add returns false for a repeat, so [a, b, a, c] becomes [a, b, c].
			if (set.add(element)) {
				newList.add(element);
			}
		}
		arlList.clear();
		arlList.addAll(newList);

		for (int i = 0; i < arlList.size(); i++) {
			if (i < 15) {
				resultList.add(arlList.get(i));
			}
		}
		return resultList;
	}
	
	
}
