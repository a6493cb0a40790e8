package com.brinofen.ipos2.util;

import java.math.BigDecimal;

/**
 * 金额格式：以分为单位的金额转成以元为单位、两位小数的字符串
 */
public class TextUtils {

	public static String getMoneyAsStr(long fen) {
		return BigDecimal.valueOf(fen, 2).toPlainString();
	}

	/** 以分为单位的数字串；空串按 0 处理 */
	public static String getMoneyAsStr(String fen) {
		if (fen == null || fen.trim().length() == 0) {
			return getMoneyAsStr(0L);
		}
		return getMoneyAsStr(Long.parseLong(fen.trim()));
	}
}
