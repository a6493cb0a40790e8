/*
 * Shows a welcome line with the previous login time on a TextView and hides it three seconds
 * later. The preference "loginoldtime" stores the last login time, and an empty value marks a
 * first login. The lazily created singleton keeps the latest TextView and a Handler that clears
 * it.
 */
package com.lanviza.lib.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lanviza.lib.tools.DateUtils;
import com.lanviza.lib.tools.SharedDbUitls;

public class ShowToastTime {

	private static ShowToastTime showToastTime = null;
	
	private ShowToastTime(){}
	
	public static ShowToastTime getInstent() {
		if (showToastTime == null) {
			showToastTime = new ShowToastTime();
		}
		return showToastTime;

	}
	
	TextView textView = null;

	/**
	 * Created with no Looper, so it binds to the looper of the thread that first calls getInstent.
	 * Whatever message arrives, it hides and empties the TextView stored most recently.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(textView != null){
				textView.setVisibility(View.GONE);
				textView.setText("");
				
			}
			
			
		}
	
	};
	
	public void showLoginTimeOnTextView(Context con,TextView tv){
		textView = tv;
		String time = SharedDbUitls.getInstance(con).getPreString(
				"loginoldtime");
		// The new time is stored even when tv is null or the flag is off; loginTimeWarn counts as
		// true when unset.
		if("".equals(time)){
			time = DateUtils.getFormatDate();
			String str = "欢迎您，首次登录" + time;
			SharedDbUitls.getInstance(con).setPreString(
					"loginoldtime", time);
			if(SharedDbUitls.getInstance(con).getPreBoolean(
					"loginTimeWarn",true) 
					&& tv != null){
				tv.setVisibility(View.VISIBLE);
				tv.setText(str);
				handler.sendEmptyMessageDelayed(1, 3000);
			}
			
		}else{
			String str = "欢迎您，上次登录" + time;
			// This login becomes the "last login" that the next one shows.
			SharedDbUitls.getInstance(con).setPreString(
					"loginoldtime", DateUtils.getFormatDate());
			if(SharedDbUitls.getInstance(con).getPreBoolean(
					"loginTimeWarn",true) 
					&& tv != null){
				tv.setVisibility(View.VISIBLE);
				tv.setText(str);
				handler.sendEmptyMessageDelayed(1, 3000);
			}
		}
	}
}
