package com.lanviza.sdk.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneValidator {

	/**
	 * 判断是否是手机号（号段 13/14/15/17/18）
	 *
	 * @param phone
	 * @return true : 是 false : 否
	 */
	public static boolean isMobileNumber(String phone) {
		// Whole-string match of exactly 11 digits: "1", then one of 3/4/5/7/8, then nine digits.
		// Surrounding spaces make it fail, and a null phone makes matcher throw
		// NullPointerException.
		String regex = "^1(3|4|5|7|8)[0-9]{9}$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(phone);
		return matcher.matches();
	}
	 
	/**
	 * 判断是否是移动手机号
	 *
	 * @param phone
	 * @return true : 是 false : 否
	 */
	public static boolean isCarrierMobileNumber(String phone) {
		// A three-digit prefix plus eight digits, so 11 digits in total.
		String regex = "^((13[4-9])|(14[7])|(17[0|8])|(15[0|1|2|7|8|9])|(18[2|3|4|7|8]))\\d{8}$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(phone);
		return matcher.matches();
	}
	/**
	 * 是否某两个长度
	 *
	 * @param str
	 * @return true : 是 false : 否
	 */
	public static boolean isTrimmedLengthIn(String str,int length1,int length2) {
		// Null and "" return false, but whitespace-only input trims to length 0 and passes when a
		// length is 0.
		if (str == null || "".equals(str)) {
			return false;
		} else {
			return str.trim().length() == length1 || str.trim().length() == length2;
		}
	}

	/**
	 * 是否某个长度
	 *
	 * @param str
	 * @return true : 是 false : 否
	 */
	public static boolean isTrimmedLength(String str,int length) {
		if (str == null || "".equals(str)) {
			return false;
		} else {
			return str.trim().length() == length;
		}
	}
}
