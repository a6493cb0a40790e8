/*
 * Drops any char in an inserted span that falls outside the listed ranges. This removes most
 * control characters and every UTF-16 surrogate half, and with them the non-BMP characters such as
 * most emoji.
 */
package com.lanviza.lib.tools;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * @ClassName: EmojiFilter  
 * @Description: EditText过滤Emoji表情输入
 */
public class EmojiFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		StringBuilder buffer = new StringBuilder();  
		  
		int len = source.length();  
		  
		for (int i = start; i < end; i++) {  
			char codePoint = source.charAt(i);  
			if (isNormalCharacter(codePoint)) {  
				buffer.append(codePoint);  
			}  
		}  
		  
		return buffer.toString();  
	}
	
	private boolean isNormalCharacter(char codePoint) {  
		// A char never exceeds 0xFFFF, so the final range cannot match, and 0xD800–0xDFFF is
		// always rejected.
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)  
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))  
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));  
	}  

}
