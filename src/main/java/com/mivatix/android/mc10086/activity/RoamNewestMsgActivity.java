/*
 * Shows a fixed roaming remark string after converting its full-width characters to half-width
 * ones.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;

public class RoamNewestMsgActivity extends CommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.roam_newest_msg_container);
		MC10086Application.getInstance().addActivity(this);
		setPageName(getResources().getString(R.string.roam_call_type_title));
		
		TextView textView = (TextView)findViewById(R.id.roam_msg_content_show);
		String text = getResources().getString(R.string.roam_country_call_type_remark_text);
		
		// 全角字符转换为半角字符
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// The ideographic space U+3000 becomes a normal space.
			if (c[i] == 0x3000) {
				c[i] = ' ';
			} else if (c[i] > 0xFF00 && c[i] < 0xFF5F) {
				c[i] = (char) (c[i] - 0xFEE0);
			}
		}
		text = new String(c);
		
		textView.setText(text);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate so the application list drops this page.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

}
