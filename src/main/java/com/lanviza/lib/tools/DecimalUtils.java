package com.lanviza.lib.tools;

import java.text.DecimalFormat;

public class DecimalUtils {


	/**
	 * 
	 * @Description:处理double后可能出现的科学计数法问题 <br> 
	 * @param number
	 * @return  String   <br> 
	 */
	public static String formatDouble(double number){
			DecimalFormat format = new DecimalFormat("0.00");
			return format.format(number);
	}

	/**
	 * 
	 * @Description: 计算日均值<br> 
	 * @param value 总值
	 * @param timeText 当前时间
	 * @return String <br> 
	 */
	public static String averageOfDay(final String value ,final String timeText){
		String result = "";
		try{
			float results = Float.valueOf(value);
			if(results == 0){
				result = "0.00";
			}else{
				float day = Float.valueOf(DateUtils.dateFormat(timeText, "dd"));
				result = new DecimalFormat("0.00").format(results/day);
			}
		}catch(Exception e){
			MyLog.log( "数据转换异常");
		}
		return result;
	}

	/**
	 * 
	 * @Description: 按当月剩余天数（含当天）计算日均值<br> 
	 * @param beforeAllSum 总值
	 * @param time 当前时间
	 * @return String <br> 
	 */
	public static String  adviceAverageOfDay(final String beforeAllSum /*指定金额*/ , final String time){
		String result = "";
		try{
			float results = Float.valueOf(beforeAllSum);
			String year = DateUtils.dateFormat(time, "yyyy");
			String month =  DateUtils.dateFormat(time, "MM");
			int day = Integer.valueOf(DateUtils.dateFormat(time, "dd"));
			int daying = DateUtils.getDatys(year, month);
			daying = daying -(day-1);

			if(daying == 0){
				result = results+"";
			}else {
				result = new DecimalFormat("0.00").format(results/daying);
			}
		}catch(Exception e){
			MyLog.log( "数据转换异常");
		}
		return result;
	}
}
