/*
 * Shows a fixed roaming news text from resources, after ToDBC converts its full-width characters
 * to their half-width forms.
 */
package com.lanviza.cmcc.view.server.roam;

import android.os.Bundle;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.view.UIDetailActivity;

// 最新消息
public class RoamNewestMsgActivity extends UIDetailActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.roam_newest_msg_page);
		showPage();
		setPageName(getResources().getString(R.string.roam_type));
		TextView newest_msg_text = (TextView) findViewById(R.id.newest_msg_text);
		CharSequence charSq = ToDBC(getResources().getString(R.string.roam_newest_msg_text1));
		newest_msg_text.setText(charSq);
	}

	/**
	 * Ideographic space 12288 becomes an ASCII space. Codes 65281 to 65374 are shifted down by
	 * 65248 into 33 to 126, so full-width 'Ａ' (65313) becomes 'A' (65). All other characters,
	 * including 65280 and 65375, stay unchanged.
	 */
	private String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {// 全角空格( )的十进制数值为12288
				c[i] = (char) 32;
				continue;
			}

			if (c[i] > 65280 && c[i] < 65375)// 其他全角字符的十进制数值区间为65281～65374
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	/*******************************************************************************
	 * 内存优化
	 ******************************************************************************/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

}// end class
