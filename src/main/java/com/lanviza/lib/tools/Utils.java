/*
 * Utility routines for an Android app: a check for a running service by class name, percentage and
 * elapsed-time arithmetic, a string-code test, and builders of styled text. The text builders
 * share one pattern. Each appends a number and a unit to a SpannableStringBuilder, gives the
 * number a 15sp AbsoluteSizeSpan and the unit a 12sp one, and tracks span bounds in the locals i
 * and k. It then covers the text with a ForegroundColorSpan and wraps it in a SpannableString.
 * Every method is static and no state is shared between calls.
 */
package com.lanviza.lib.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Utils {

	/**
	 * Asks ActivityManager for at most 30 running services and returns true as soon as one has a
	 * component class name exactly equal to className; a service outside those 30 is never seen,
	 * so it yields false.
	 */
	public static boolean isWorked(Context mContext, String className) {
		MyLog.log();
		ActivityManager myManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(30);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString()
					.equals(className)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns used as a percentage of total, e.g. used=25, total=200 gives 12.5; a zero total or
	 * zero used short-circuits to 0, so the division never yields Infinity or NaN.
	 */
	public static float usedPercentFloat(float used,float divide,float total){
		if(total==0||used==0) {
			return 0;
		}
		return (used/total)*100;
	}
	public static int formatStringToInt(String intToString){
		int count = intToString.length();
		while (--count >= 0) {
			if (!Character.isDigit(intToString.charAt(count))) {
				continue;
			}
		}
		// The result comes from Integer.parseInt on the whole input, so "42" gives 42, while "4a2"
		// or an empty string throws NumberFormatException.
		return Integer.parseInt(intToString);
	}
	
	/**
	 * Returns base as a whole-number percentage of values, rounded half up: "1" of "3" gives 33.33
	 * and then "33", while "2" of "3" gives 66.67 and then "67". Both inputs must parse as floats
	 * or Float.valueOf throws NumberFormatException.
	 */
	public static String thePercentage(String base, String values){
		float basef = Float.valueOf(base).floatValue();
		float valuesf = Float.valueOf(values).floatValue();
		if(valuesf==0){
			return "0";
		}
		// The float quotient is widened to double for BigDecimal, so the rounding works on the
		// float's exact binary value.
		BigDecimal currPercentage = new BigDecimal((basef*100f)/valuesf);
		currPercentage = currPercentage.setScale(0, BigDecimal.ROUND_HALF_UP);
		return "" + currPercentage.intValue();
	}
	
	/**
	 * Returns only the minutes left after whole days and hours are removed from the millisecond
	 * gap: 90,061,000 ms (1 day, 1 hour, 1 minute, 1 second) gives 1, and seconds are dropped.
	 * Long division truncates toward zero, so a beforeTime later than nowTime gives zero or a
	 * negative count.
	 */
	public static long comPreaTime_min(long nowTime, long beforeTime) {

		long diff = nowTime - beforeTime;
		// The divisors 86,400,000 and 3,600,000 fit in int; multiplying them by the long days and
		// hours promotes the products to long.
		long days = diff / (1000 * 60 * 60 * 24);
		long hours = (diff - days * (1000 * 60 * 60 * 24))
				/ (1000 * 60 * 60);
		long miutes = (diff - days * (1000 * 60 * 60 * 24) - hours* (1000 * 60 * 60))
				/ (1000 * 60);
		return miutes;
	}

	// Hours left over after whole days are removed
	public static long comPreaTime_hour(long nowTime, long beforeTime) {
		
		long diff = nowTime - beforeTime;
		long days = diff / (1000 * 60 * 60 * 24);
		long hours = (diff - days * (1000 * 60 * 60 * 24))
				/ (1000 * 60 * 60);
		return hours;
	}
	/**
	 * Returns true only for a non-null type equal to "03", "04" or "05"; any other value,
	 * including null, gives false.
	 */
	public static boolean isUtilMbGbkB(String type) {
		if (type != null) {
			if (type.equals("03") || type.equals("04") || type.equals("05")) {
				return true;
			}
		}
		return false;
	}
	// Formats a size given in MB as "xGB y.yyMB" with larger digits than units
	public static SpannableString gettextString(float kb,Context context){
		int i=0;
		int k=0;
		SpannableStringBuilder builder=new SpannableStringBuilder();
		// Zero is handled here because the else branch appends nothing when both the GB count and
		// the remainder are zero.
		if (kb==0) {
			builder.append("0.00");
			i=builder.length();
			builder.setSpan(new AbsoluteSizeSpan(15,true),0, i,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append("MB");
			k=builder.length();
			
			builder.setSpan(new AbsoluteSizeSpan(12,true),i, k,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else {
			int size=0;
			float g=0;
			// The value is split by 1024. For example, 1536 gives size 1 and g 512, rendered as
			// "1GB512.00MB", 1024 gives "1GB", and 500 gives "500.00MB". A negative value leaves
			// size 0 and g negative, so nothing is appended.
			size=(int) (kb/1024);
			g=kb%1024;
			if (size>0) {
				builder.append(size+"");
				i=builder.length();
				builder.setSpan(new AbsoluteSizeSpan(15,true), 0, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				builder.append("GB");
				k=builder.length();
				
				builder.setSpan(new AbsoluteSizeSpan(12,true), i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (g>0) {
				builder.append(new DecimalFormat("0.00").format(g));
				i=builder.length();
				// k is still 0 when no GB part was written, so this span then starts at index 0;
				// otherwise it starts right after "GB".
				builder.setSpan(new AbsoluteSizeSpan(15,true), k, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				builder.append("MB");
				k=builder.length();
				
				builder.setSpan(new AbsoluteSizeSpan(12,true),i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// 33 is the numeric value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the size
		// spans use.
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0085cf")), 0,
				builder.length(), 33);
		return new SpannableString(builder);
	}
	/**
	 * Same layout and arithmetic as gettextString; only the foreground color string differs.
	 */
	public static SpannableString getupString(float kb,Context context){
		int i=0;
		int k=0;
		SpannableStringBuilder builder=new SpannableStringBuilder();
		if (kb==0) {
			builder.append("0.00");
			i=builder.length();
			builder.setSpan(new AbsoluteSizeSpan(15,true),0, i,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append("MB");
			k=builder.length();
			
			builder.setSpan(new AbsoluteSizeSpan(12,true),i, k,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else {
			int size=0;
			float g=0;
			size=(int) (kb/1024);
			g=kb%1024;
			if (size>0) {
				builder.append(size+"");
				i=builder.length();
				builder.setSpan(new AbsoluteSizeSpan(15,true), 0, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				builder.append("GB");
				k=builder.length();
				
				builder.setSpan(new AbsoluteSizeSpan(12,true), i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (g>0) {
				builder.append(new DecimalFormat("0.00").format(g));
				i=builder.length();
				builder.setSpan(new AbsoluteSizeSpan(15,true), k, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				builder.append("MB");
				k=builder.length();
				
				builder.setSpan(new AbsoluteSizeSpan(12,true),i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5400")), 0,
				builder.length(), 33);
		return new SpannableString(builder);
	}
	/**
	 * Same as getupString, except that "GB\n" puts the MB figure on a second line: 1536 renders
	 * "1GB", then "512.00MB". The newline falls inside the 12sp unit span.
	 */
	public static SpannableString getupString1(float kb,Context context){
		int i=0;
		int k=0;
		SpannableStringBuilder builder=new SpannableStringBuilder();
		if (kb==0) {
			builder.append("0.00");
			i=builder.length();
			builder.setSpan(new AbsoluteSizeSpan(15,true),0, i,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append("MB");
			k=builder.length();
			
			builder.setSpan(new AbsoluteSizeSpan(12,true),i, k,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else {
			int size=0;
			float g=0;
			size=(int) (kb/1024);
			g=kb%1024;
			if (size>0) {
				builder.append(size+"");
				i=builder.length();
				builder.setSpan(new AbsoluteSizeSpan(15,true), 0, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				builder.append("GB\n");
				k=builder.length();
				
				builder.setSpan(new AbsoluteSizeSpan(12,true), i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (g>0) {
				builder.append(new DecimalFormat("0.00").format(g));
				i=builder.length();
				builder.setSpan(new AbsoluteSizeSpan(15,true), k, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				builder.append("MB");
				k=builder.length();
				
				builder.setSpan(new AbsoluteSizeSpan(12,true),i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5400")), 0,
				builder.length(), 33);
		return new SpannableString(builder);
	}
	/**
	 * Renders time followed by str, e.g. 5 and "min" give "5" at 15sp and "min" at 12sp, in one
	 * color.
	 */
	public static SpannableString gettextString2(int time, String str,
			Context context) {
		int i = 0;
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(time + "");
		i = builder.length();
		builder.setSpan(new AbsoluteSizeSpan(15, true), 0, i,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(str);
		int k = builder.length();
		builder.setSpan(new AbsoluteSizeSpan(12, true), i, k,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0085cf")), 0,
				builder.length(), 33);
		return new SpannableString(builder);
	}
	/**
	 * str is placed before the size text. The 15sp number spans start at index 0, so they also
	 * cover str, and the final color span covers it too.
	 */
	public static SpannableString gettextString1(String str, float kb) {
		int i = 0;
		int k = 0;
		SpannableStringBuilder builder = new SpannableStringBuilder(str);
		if (kb == 0) {
			builder.append("0.00");
			i = builder.length();
			builder.setSpan(new AbsoluteSizeSpan(15, true), 0, i,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append("MB");
			k = builder.length();

			builder.setSpan(new AbsoluteSizeSpan(12, true), i, k,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			int size = 0;
			float g = 0;
			size = (int) (kb / 1024);
			g = kb % 1024;
			if (size > 0) {
				builder.append(size + "");
				i = builder.length();
				builder.setSpan(new AbsoluteSizeSpan(15, true), 0, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				builder.append("GB");
				k = builder.length();

				builder.setSpan(new AbsoluteSizeSpan(12, true), i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (g > 0) {
				builder.append(new DecimalFormat("0.00").format(g));
				i = builder.length();
				builder.setSpan(new AbsoluteSizeSpan(15, true), k, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				builder.append("MB");
				k = builder.length();

				builder.setSpan(new AbsoluteSizeSpan(12, true), i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0085cf")), 0,
				builder.length(), 33);
		return new SpannableString(builder);
	}
	
	/**
	 * Builds a three-part label: strfront, then the size, then strback. The first color span is
	 * set while the builder holds only strfront, so it ends at strfront.length().
	 */
	public static SpannableString gettextString4(String strfront, float kb,String strback) {
		int i = 0;
		int k = 0;
		SpannableStringBuilder builder = new SpannableStringBuilder(strfront);
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 0,
				builder.length(), 33);
		if (kb == 0) {
			builder.append("0.00");
			i = builder.length();
			builder.setSpan(new AbsoluteSizeSpan(15, true), 0, i,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append("MB");
			k = builder.length();

			builder.setSpan(new AbsoluteSizeSpan(12, true), i, k,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The accent color runs from the end of strfront to the end of "MB"; in this branch
			// strback gets only the 15sp size span.
			builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0085cf")), strfront.length(),
					k, 33);
			builder.append(strback);
			i = builder.length();
			builder.setSpan(new AbsoluteSizeSpan(15, true), k, i,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			int size = 0;
			float g = 0;
			size = (int) (kb / 1024);
			g = kb % 1024;
			if (size > 0) {
				builder.append(size + "");
				i = builder.length();
				builder.setSpan(new AbsoluteSizeSpan(15, true), 0, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				builder.append("GB");
				k = builder.length();

				builder.setSpan(new AbsoluteSizeSpan(12, true), i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (g > 0) {
				builder.append(new DecimalFormat("0.00").format(g));
				i = builder.length();
				builder.setSpan(new AbsoluteSizeSpan(15, true), k, i,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				builder.append("MB");
				k = builder.length();

				builder.setSpan(new AbsoluteSizeSpan(12, true), i, k,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// Here strback gets the 15sp size and strfront's color, both starting at k, the end of
			// the size text.
			builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0085cf")), strfront.length(),
					k, 33);
			builder.append(strback);
			builder.setSpan(new AbsoluteSizeSpan(15, true), k,
					builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), k,
					builder.length(), 33);
		}
		
		return new SpannableString(builder);
	}
	/**
	 * Renders time, kis, then str: "Left ", 3 and "days" give "Left 3days", with "Left 3" at 15sp
	 * and "days" at 12sp.
	 */
	public static SpannableString gettextString3(String time, int kis,
			String str) {
		int i = 0;
		SpannableStringBuilder builder = new SpannableStringBuilder(time);
		builder.append(kis+"");
		i = builder.length();
		builder.setSpan(new AbsoluteSizeSpan(15, true), 0, i,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(str);
		int k = builder.length();
		builder.setSpan(new AbsoluteSizeSpan(12, true), i, k,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0085cf")), 0,
				builder.length(), 33);
		return new SpannableString(builder);
	}
	
}
