package com.lanviza.lib.tools;

/**
 * 免登录token的内容：IMEI-IMSI-号码
 */
public class TokenUtil {

	/**
	 * @return [IMEI, IMSI, 号码]；格式不对时抛出异常
	 */
	public static String[] parse(String token) {
		String[] parts = token.split("-");
		if (parts.length < 3) {
			throw new IllegalArgumentException("token");
		}
		return parts;
	}
}
