/*
 * Reformats date strings between fixed SimpleDateFormat patterns, builds lists of preceding months
 * for pickers, and computes day counts and date ranges. Every method creates its own formatter or
 * Calendar, so the class holds no shared state and calls can run in any order. Most methods parse
 * with one pattern and format with another. On a parse failure some return the input unchanged,
 * others return "", 0, -1 or null, and those that pass a failed parse to Calendar.setTime throw
 * NullPointerException.
 */
package com.lanviza.lib.tools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils
{

	/**
	 * @Description: 从给定日期所在月份起往前 num 个月的数组（yyyy-MM）<br>
	 * 
	 * @param timeText
	 * @param num
	 * @return String[] <br>
	 */
	public static String[] getTimeList(String timeText, int num)
	{
		// Stays null and is returned when timeText is null or empty; a negative num throws
		// NegativeArraySizeException on the next line before that check.
		String[] listtime = null;
		String[] timelist = new String[num];
		if (timeText != null && !"".equals(timeText))
		{
			SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
			Calendar c = new GregorianCalendar();
			Date newDate = null;
			try
			{
				// On failure newDate stays null and c.setTime below throws NullPointerException.
				newDate = sdformat.parse(timeText);
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
			c.setTime(newDate);
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			MyLog.log("月：" + month);
			int nowmonth = month + 1;
			for (int i = 0; i < num; i++)
			{
				// Index i steps back i months. While i < nowmonth the month is in the current
				// year; otherwise it wraps to the previous year with +12. For "2014-03-15" and num
				// 5 this gives 2014-3, 2014-2, 2014-1, 2013-12, 2013-11. Months stay valid only
				// while num <= nowmonth + 12.
				if (nowmonth > i)
				{
					timelist[i] = Integer.toString(year) + "-" + Integer.toString(nowmonth - i);
				}
				else
				{
					timelist[i] = Integer.toString(year - 1) + "-" + Integer.toString((nowmonth + 12) - i);
				}
			}
			for (int i = 0; i < timelist.length; i++)
			{
				// Length 6 means a four-digit year, a dash and a one-digit month, so inserting "0"
				// at index 5 turns "2014-3" into "2014-03".
				if (timelist[i].length() == 6)
				{
					StringBuffer sb = new StringBuffer(timelist[i]);
					sb.insert(5, "0");
					timelist[i] = sb.toString();
				}
			}
			listtime = timelist;
		}
		return listtime;
	}

	public static String getMonthMove(String date, int step)
	{
		// Parses "yyyy-MM" and lets Calendar carry across years, so "2014-01" with step -1 gives
		// "2013-12". Any failure, including null input, returns date unchanged.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		String dateStr = date;
		try
		{
			Calendar c = Calendar.getInstance();
			c.setTime(format.parse(date));
			c.add(Calendar.MONTH, step);
			dateStr = format.format(c.getTime());
		}
		catch (Exception e)
		{

		}
		return dateStr;
	}

	/**
	 * @Description: 从给定日期所在月份起往前 num 个月的数组 [0]为年份 [1]为月份<br>
	 * 
	 * @param timeText
	 * @param num
	 * @return String[][] <br>
	 */
	public static String[][] getTimeListForHistory(String timeText, int num)
	{
		// Parallel arrays of year labels and two-digit months. A year label is filled in only at
		// the index where that year's run of months ends, and the other indexes hold "".
		String[] timelistYear = new String[num];
		String[] timelistMonth = new String[num];
		SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = new GregorianCalendar();
		Date newDate = null;
		try
		{
			newDate = sdformat.parse(timeText);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		c.setTime(newDate);
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int nowmonth = month + 1;

		for (int i = 0; i < num; i++)
		{
			// All num months fit inside the current year, so only the last (oldest) index gets the
			// year. For "2014-08-10" and num 3 the months are 08, 07, 06 and the years are "", "",
			// "2014".
			if (nowmonth >= num)
			{
				if (i == num - 1)
				{
					timelistYear[i] = year + "";
				}
				else
				{
					timelistYear[i] = "";
				}
				timelistMonth[i] = (nowmonth - i) + "";
			}
			else
			{
				// Index nowmonth - 1 is January of the current year and index nowmonth is December
				// of the previous year. For "2014-02-10" and num 4 the months are 02, 01, 12, 11
				// and the years are "", "2014", "2013", "".
				if (i == nowmonth)
				{
					timelistYear[i] = (year - 1) + "";
				}
				else if (i == nowmonth - 1)
				{
					timelistYear[i] = year + "";
				}
				else
				{
					timelistYear[i] = "";
				}

				if (i < nowmonth)
				{
					timelistMonth[i] = (nowmonth - i) + "";
				}
				else
				{
					timelistMonth[i] = (nowmonth + 12 - i) + "";
				}
			}
		}

		for (int i = 0; i < num; i++)
		{
			if (timelistMonth[i].length() == 1)
			{
				StringBuffer sb = new StringBuffer(timelistMonth[i]);
				sb.insert(0, "0");
				timelistMonth[i] = sb.toString();
			}
		}
		// The two inner arrays created here are replaced by the year and month arrays, so arry[0]
		// holds the years and arry[1] holds the months.
		String[][] arry = new String[2][num];
		arry[0] = timelistYear;
		arry[1] = timelistMonth;
		return arry;
	}

	/**
	 * 
	 * @Description:服务器端返回的时间格式整理：去除日期、时间两段首尾空白，无时间部分时补 00:00:00 <br>
	 * 
	 * @param strTime
	 * @return String <br>
	 */
	public static String formatServiceDate(String strTime)
	{
		String formatStr = strTime;
		// Without ':' the value is taken as a bare date and gets midnight appended, so "2014-06-04
		// " becomes "2014-06-04 00:00:00". A null strTime throws NullPointerException here.
		if (!strTime.contains(":"))
			formatStr = formatStr.trim() + " 00:00:00";
		else
		{
			String[] strArr = formatStr.split(" ");
			// Only an exact two-part split is trimmed and rejoined. A double space yields more
			// parts, and the string is then returned unchanged.
			if (strArr != null && strArr.length == 2)
				formatStr = strArr[0].trim() + " " + strArr[1].trim();
		}
		return formatStr;
	}

	/**
	 * 
	 * @Description: <br>
	 * 
	 * @param format :
	 * yyyy/MM/dd HH:mm
	 * @return
	 * String <br>
	 */
	public static String formatCurrentDate(String format)
	{
		MyLog.log();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date());
	}

	public static Date formatString(String str)
	{
		// Returns null when parsing fails. parse reads only a leading match, so "2014-06-04" also
		// yields June 2014.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Date date = null;
		try
		{
			date = sdf.parse(str);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return date;
	}

	public static String formatDate1(String time, String format)
	{
		String value = time;
		try
		{
			// The value is first moved back one month and then reformatted, so "2014-01" with
			// "MM/yyyy" gives "12/2013". On ParseException the original time is returned.
			String moved = getMonthMove(value, -1);
			DateFormat date = new SimpleDateFormat(format);
			value = date.format(new SimpleDateFormat("yyyy-MM").parse(moved));
		}
		catch (ParseException e)
		{
			MyLog.log("转换异常：原始数据为" + time);
		}
		return value;
	}

	public static String formatDate2(String time, String format)
	{
		String value = time;
		try
		{
			DateFormat date = new SimpleDateFormat(format);
			// Parses and formats with the same lenient pattern, which normalises out-of-range
			// fields: "2014-13" with "yyyy-MM" becomes "2015-01". On failure time is returned
			// unchanged.
			value = date.format(date.parse(value));
		}
		catch (ParseException e)
		{
			MyLog.log("转换异常：原始数据为" + time);
		}
		return value;
	}

	public static String formatDate(Date date, String format)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	public static String formatDate(String time, String format)
	{
		String value = time;
		// The input must match "yyyy-MM-dd HH:mm:ss"; otherwise time is returned unchanged.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DateFormat date2 = new SimpleDateFormat(format);
		try
		{
			value = date2.format(date.parse(value));
		}
		catch (ParseException e)
		{
			MyLog.log("转换异常：原始数据为" + time);
		}
		return value;
	}

	public static String getDate(String value)
	{
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = "";
		try
		{
			// Unlike getFormatTime and formatdata, any failure here yields "" rather than the
			// input.
			date = sdf2.format(sdf1.parse(value));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 
	 * @Description: 时间字符串转 时间戳<br>
	 * 
	 * @param strTime 格式 2014-10-22 16:45:45
	 * @return long 解析失败返回0 <br>
	 */
	public static long formatDateStirngForLong(String strTime)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long timestamp = 0;
		try
		{
			// Milliseconds since the epoch, read in the default time zone; any failure, including
			// null, leaves 0.
			Date date = sdf.parse(strTime);
			timestamp = date.getTime();
		}
		catch (Exception e)
		{
		}
		return timestamp;
	}

	/**
	 * 
	 * @Description:服务器端返回的时间格式转换 20140604135427 ---> 2014-06-04 13:54:27 <br>
	 * 
	 * @param value
	 * @return String <br>
	 */
	public static String formatdata(String value)
	{
		String date = value;
		try
		{
			DateFormat formatdate = new SimpleDateFormat("yyyyMMddHHmmss");
			Date date1 = formatdate.parse(value);
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = fmt.format(date1);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		return date;
	}

	/**
	 * 
	 * @Description:时间戳转时间方法 <br>
	 * 
	 * @param timestamp
	 * @param format :
	 * yyyy/MM/dd HH:mm
	 * @return String <br>
	 */
	public static String formatDate(Long timestamp, String format)
	{
		MyLog.log();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(timestamp));
	}

	/**
	 * 
	 * @Description:获取当前时间 yyyy-MM-dd HH:mm:ss <br>
	 * 
	 * @return String <br>
	 */
	public static String getFormatDate()
	{
		MyLog.log();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date());
	}

	/**
	 * 
	 * @Description:比较两个时间差 <br>
	 * 
	 * @param startime 第一时间格式
	 * @param endtime 第二时间格式
	 * @param format : 格式（yyyy-MM-dd）
	 * @return 结果相差天数，解析失败返回-1
	 * long <br>
	 */
	public static long compareTime(String startime, String endtime, String format)
	{
		SimpleDateFormat df = new SimpleDateFormat(format);
		Date date = null, beginTime = null;
		try
		{
			date = df.parse(startime);
			beginTime = df.parse(endtime);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return -1;
		}

		// The absolute difference is divided by 86,400,000 ms and truncated, so argument order
		// does not matter: "2014-01-01" and "2014-01-03" give 2.
		long between = (Math.abs(date.getTime() - beginTime.getTime())) / (24 * 3600 * 1000);

		return between;
	}

	/**
	 * Same algorithm and output as getTimeList; its loop is bounded by timelist.length, which
	 * equals num.
	 */
	public static String[] gettimelist(String timeText, int num)
	{
		String[] listtime = null;
		String[] timelist = new String[num];
		if (timeText != null && !"".equals(timeText))
		{
			SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
			Calendar c = new GregorianCalendar();
			Date newDate = null;
			try
			{
				newDate = sdformat.parse(timeText);
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
			c.setTime(newDate);
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			MyLog.log("月：" + month);
			int nowmonth = month + 1;
			for (int i = 0; i < timelist.length; i++)
			{
				if (nowmonth > i)
				{
					timelist[i] = Integer.toString(year) + "-" + Integer.toString(nowmonth - i);
				}
				else
				{
					timelist[i] = Integer.toString(year - 1) + "-" + Integer.toString((nowmonth + 12) - i);
				}
			}
			for (int i = 0; i < timelist.length; i++)
			{
				if (timelist[i].length() == 6)
				{
					StringBuffer sb = new StringBuffer(timelist[i]);
					sb.insert(5, "0");
					timelist[i] = sb.toString();
				}
			}
			listtime = timelist;
		}
		return listtime;
	}

	public static String[][] gettimelistforHistory(String timeText, int num)
	{
		String[] timelistYear = new String[num];
		String[] timelistMonth = new String[num];
		SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = new GregorianCalendar();
		Date newDate = null;
		try
		{
			// Unlike getTimeListForHistory, a ParseException is swallowed silently, and setTime
			// then receives null.
			newDate = sdformat.parse(timeText);
		}
		catch (ParseException e)
		{
		}
		c.setTime(newDate);
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int nowmonth = month + 1;

		for (int i = 0; i < num; i++)
		{
			if (nowmonth >= num)
			{
				if (i == num - 1)
				{
					timelistYear[i] = year + "";
				}
				else
				{
					timelistYear[i] = "";
				}
				timelistMonth[i] = (nowmonth - i) + "";
			}
			else
			{
				if (i == nowmonth)
				{
					timelistYear[i] = (year - 1) + "";
				}
				else if (i == nowmonth - 1)
				{
					timelistYear[i] = year + "";
				}
				else
				{
					timelistYear[i] = "";
				}

				if (i < nowmonth)
				{
					timelistMonth[i] = (nowmonth - i) + "";
				}
				else
				{
					timelistMonth[i] = (nowmonth + 12 - i) + "";
				}
			}
		}

		for (int i = 0; i < timelistMonth.length; i++)
		{
			if (timelistMonth[i].length() == 1)
			{
				StringBuffer sb = new StringBuffer(timelistMonth[i]);
				sb.insert(0, "0");
				timelistMonth[i] = sb.toString();
			}
		}
		String[][] arry = new String[2][num];
		arry[0] = timelistYear;
		arry[1] = timelistMonth;
		return arry;
	}

	/**
	 * 
	 * @Description:时间戳转时间方法 <br>
	 * 
	 * @param format :
	 * yyyy/MM/dd HH:mm
	 * @return String <br>
	 */
	public static String getdate(Long timestamp, String format)
	{
		MyLog.log();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(timestamp));
	}

	/**
	 * 
	 * @Description:获取当前时间 <br>
	 * 
	 * @param format :
	 * yyyy/MM/dd HH:mm
	 * @return String <br>
	 */
	public static String getNewDate(String format)
	{
		MyLog.log();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date());
	}

	/**
	 * 
	 * @Description:时间格式转化 <br>
	 * 
	 * @param time 时间 2014-8-12 16:20:20
	 * @param newformat :
	 * yyyy-MM-dd
	 * @return String <br>
	 */
	public static String dateFormat(String time, String newformat)
	{
		String value = time;
		// Lenient parsing accepts one-digit fields, so "2014-8-12 16:20:20" parses. On failure
		// time is returned unchanged.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DateFormat date2 = new SimpleDateFormat(newformat);
		try
		{
			value = date2.format(date.parse(value));
		}
		catch (ParseException e)
		{
			MyLog.log("转换异常：原始数据为" + time);
		}
		return value;
	}

	/**
	 * 
	 * @Description:获取当前时间精确到毫秒 <br>
	 * 
	 * @return String <br>
	 */
	public static String getDateFormart()
	{
		// Milliseconds follow a space here, while getDateNewFormart puts a colon before them.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
		return sdf.format(new Date());
	}

	/**
	 * 
	 * @Description:获取当前时间精确到毫秒 <br>
	 * 
	 * @return String <br>
	 */
	public static String getDateNewFormart()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		return sdf.format(new Date());
	}

	/**
	 * 
	 * @Description:返回指定年份月份有多少天，参数为空或月份无效时返回1 <br>
	 * 
	 * @param year 年份yyyy
	 * @param month 月份mm
	 * @return int <br>
	 */
	public static int getDatys(String year, String month)
	{
		int num = 1;
		if (year == null || "".equals(year))
			return num;
		if (month == null || "".equals(month))
			return num;

		// Non-numeric text throws NumberFormatException, which is not caught.
		int y = Integer.parseInt(year);
		int m = Integer.parseInt(month);
		switch (m)
		{
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				num = 31;
				break;
			case 4:
			case 6:
			case 9:
			case 11:
				num = 30;
				break;
			case 2:
				// Gregorian leap rule: "2000" gives 29 and "1900" gives 28.
				if ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0)
					num = 29;
				else
					num = 28;
				break;
			default:
				num = 1;
				break;
		}

		return num;
	}

	public static int compare_date(String start, String locate, String end)
	{

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try
		{
			Date dt1 = df.parse(start);
			Date dt2 = df.parse(end);
			Date dt3 = df.parse(locate);

			// Arguments are start, locate, end: the result is 1 when locate falls in the inclusive
			// range from start to end, and 0 otherwise or on any parse failure.
			if (dt1.getTime() <= dt3.getTime() && dt3.getTime() <= dt2.getTime())
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 
	 * @Description:yyyyMMddHHmmss 转为 yyyy-MM-dd HH:mm:ss，解析失败原样返回 <br>
	 * 
	 * @param timer
	 * @return String 标准时间格式 <br>
	 */
	public static String getFormatTime(String timer)
	{
		String time = timer;
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			// On failure time keeps the original string, so callers that split it may find no
			// space.
			time = sdf2.format(sdf1.parse(timer));
		}
		catch (Exception e)
		{
		}
		return time;
	}

	public static String getDateShort(String timer)
	{
		String strForm = getFormatTime(timer);
		return strForm.split(" ")[0];
	}

	public static String getTimeShort(String timer)
	{
		String strForm = getFormatTime(timer);
		// When getFormatTime returned its input with no space, index 1 throws
		// ArrayIndexOutOfBoundsException.
		return strForm.split(" ")[1];
	}

	public static String getFormatData(String time1)
	{
		String time2 = getFormatTime(time1);
		return time2.split(" ")[0] + "\n" + time2.split(" ")[1];
	}

	public static boolean isAntiHarassmentTime()
	{
		boolean falg = false;
		// Date.getHours uses local time, so the method returns true from 23:00 through 07:59.
		int hours = new Date().getHours();
		if (hours >= 23 || hours < 8)
		{
			return true;
		}
		return falg;
	}

	public static int getSurplusDayForMonth(String timeText)
	{
		SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = new GregorianCalendar();
		Date newDate = null;
		try
		{
			newDate = sdformat.parse(timeText);
		}
		catch (ParseException e)
		{
		}
		c.setTime(newDate);

		// DATE is set to 1 before any get recomputes the fields, so a day such as 31 cannot
		// overflow into the month after next. December plus one rolls into January of the next
		// year.
		c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
		c.set(Calendar.DATE, 1);// 把日期设置为当月第一天

		// Setting day 0 leniently resolves to the last day of the month of timeText.
		c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);// 日期回滚一天，也就是最后一天
		// 当前剩余天数等于 当月总天数-当前天数

		SimpleDateFormat sdf = new SimpleDateFormat("dd");
		// Subtracts today's day of month, not the day in timeText, and counts today. In a 28-day
		// month on the 10th this gives 28 - 10 + 1 = 19.
		return c.get(Calendar.DATE) - Integer.parseInt(sdf.format(new Date())) + 1;
	}
}
