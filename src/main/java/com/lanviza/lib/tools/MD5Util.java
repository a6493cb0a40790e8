/*
 * Hex-encodes the MD5 digest of a string, returning all 32 digits, or the middle 16 when size is
 * 16, and null if hashing throws.
 */
package com.lanviza.lib.tools;

import java.security.MessageDigest;

public class MD5Util {

	public static String MD5(String info, int size) {

		String md5 = null;

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(info.getBytes());
			byte[] result = md.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < result.length; i++) {
				int val = result[i];
				// Adding 256 maps a negative byte to 0..255, e.g. -93 becomes 163 ("a3"); values
				// under 16 get a leading zero so each byte yields two digits.
				if (val < 0) {
					val += 256;
				}
				if (val < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(val));
			}
			if (size == 16) {
				// Characters 8 through 23, the middle half of the 32-digit string.
				md5 = sb.toString().substring(8, 24);
			} else {
				md5 = sb.toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5;
	}
}
