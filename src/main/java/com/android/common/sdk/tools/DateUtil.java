package com.android.common.sdk.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {

    /**
     * 时间转给定格式
     * 
     * @param time 传入时间，格式：yyyy-MM-dd HH:mm:ss
     * @param dateFormatStr 时间格式
     * @return 给定格式的时间，转换失败时返回原始数据
     */
    public static String dateFormat(String time, String dateFormatStr) {
        // Only a time in exactly this pattern parses. On ParseException the input is returned
        // unchanged, so "12:30" comes back as "12:30". An invalid dateFormatStr throws
        // IllegalArgumentException from this constructor, outside the try.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr);
        try {
            Date formatDate = dateFormat.parse(time);
            return sdf.format(formatDate);
        } catch (ParseException e) {
            MyLog.log("转换异常：原始数据为" + time);
        }
        return time;
    }
    /**
     * 获得当前时间
     * 用于统计系统中诸如查询时间记录之用
     * 
     * @return yyyy-MM-dd HH:mm:ss SSS
     */
    public static String getDateFormart() {
        // Here the milliseconds follow a space. getDateNewFormart uses a colon instead, so the two
        // strings are not interchangeable.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
        return sdf.format(new java.util.Date());
    }
    /**
     * 获得当前时间
     * 用于统计系统中诸如查询时间记录之用
     * 
     * @return yyyy-MM-dd HH:mm:ss:SSS
     */
    public static String getDateNewFormart() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return sdf.format(new java.util.Date());
    }
    /**
     * 得到当月的天数
     * 
     * @param year 年
     * @param the_month 月
     * @return int 当月天数
     */

    public static int getDatys(String year, String the_month) {
        // Null or empty input gives 1, and so does any month outside 1 to 12. Non-numeric text
        // throws NumberFormatException.
        if ((year == null) || year.equals("") || (the_month == null) || the_month.equals("")) {
            return 1;
        }
        int returnDays = 1;
        int theyear = Integer.parseInt(year);
        int themonth = Integer.parseInt(the_month);
        switch (themonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                returnDays = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                returnDays = 30;
                break;
            case 2: {
                // February has 29 days in a Gregorian leap year, otherwise 28.
                if ((theyear % 4 == 0 && theyear % 100 != 0) || theyear % 400 == 0) {
                    returnDays = 29;
                } else {
                    returnDays = 28;
                }
            }
        }
        return returnDays;
    }

    /**
     * 获得当前系统时间戳
     * 
     * @param dataParten
     * @return
     */
    public static String getNewDate(String dataParten) {
        MyLog.log();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(dataParten);
        return sdf.format(new java.util.Date());
    }

    /**
     * 获得指定时间戳
     * 
     * @param lTimeStamp
     * @param strFormat 时间格式
     * @return 返回时间的指定时间戳格式
     */
    public static String getdate(Long lTimeStamp, String strFormat) {
        MyLog.log();
        // lTimeStamp is in milliseconds since the epoch and is formatted in the default time zone.
        // A null Long throws when it is unboxed.
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        return sdf.format(new Date(lTimeStamp));
    }

    /**
     * 得到从当前月向前推的年月
     * 
     * @param monthToNow 开始日期，格式：yyyy-MM-dd
     * @param totalMonths 向前推的月数
     * @return 逆序的年月数组，格式：yyyy-MM
     */
    public static String[] gettimelist(String monthToNow, int totalMonths) {
        String[] monthsRet = null;
        // The array is allocated before the null check, so a negative totalMonths throws even for
        // null input. Null or empty monthToNow returns null.
        String[] month = new String[totalMonths];
        if (monthToNow == null || "".equals(monthToNow)) {
            return monthsRet;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = new GregorianCalendar();
        Date month_0 = null;
        try {
            // An unparsable date is only printed. month_0 stays null, and setTime below then
            // throws.
            month_0 = sdf.parse(monthToNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ca.setTime(month_0);
        int currentYear = ca.get(Calendar.YEAR);
        int currentMonth = ca.get(Calendar.MONTH);
        MyLog.log("月：" + currentMonth);
        // Calendar.MONTH counts from 0, so this shifts it to the range 1 to 12.
        currentMonth++;
        for (int i = 0; i < month.length; i++) {
            // Entries run newest first, and each time the months wrap past January the year drops
            // by one. Example: month 2 with totalMonths 4 gives months 2, 1, 12, 11, where the last
            // two carry the previous year.
            if (currentMonth > i) {
                month[i] = Integer.toString(currentYear) + "-" + Integer.toString(currentMonth - i);
            } else {
                int back = (i - currentMonth) / 12 + 1;
                month[i] = Integer.toString(currentYear - back) + "-" + Integer.toString(currentMonth + 12 * back - i);
            }
        }
        for (int i = 0; i < month.length; i++) {
            // A length of 6 means a four-digit year and a one-digit month. Inserting "0" at index
            // 5 turns yyyy-2 into yyyy-02.
            if (month[i].length() == 6) {
                StringBuffer sbb = new StringBuffer(month[i]);
                sbb.insert(5, "0");
                month[i] = sbb.toString();
            }
        }

        monthsRet = month;
        return monthsRet;
    }

    /**
     * 得到从当前月向前推的年月
     * 
     * @param month_0 当前日期字符串，格式：yyyy-MM-dd
     * @param total_months 向前推的月数
     * @return String[][] 0下标为用来拼年的数组(完整的年份字符串，如2011，不是2011的后两位数字)，1下标为月数组
     */
    public static String[][] gettimelistforHistory(String month_0, int total_months) {
        String[][] timelist = new String[2][total_months];
        String[] times = new String[total_months];
        String[] year_temp = new String[total_months];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = new GregorianCalendar();
        Date month = null;
        try {
            // A parse failure throws IllegalArgumentException carrying the cause.
            month = sdf.parse(month_0); // 当前月
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparsable date: " + month_0, e);
        }
        ca.setTime(month);
        int year_0 = ca.get(Calendar.YEAR);
        int month_temp = ca.get(Calendar.MONTH);
        int my = month_temp + 1; // 当前月份
        for (int i = 0; i < total_months; i++) {
            // Only some entries get a year label, and the rest are empty. With no year boundary,
            // only the oldest entry carries the year. Otherwise January carries the current year
            // and every December after it carries its own year. Example: month 2 with total 4
            // gives months 02, 01, 12, 11 with years "", Y, Y-1, "".
            if (my >= total_months) {
                // 不需要额外补年份
                if (i == total_months - 1) {
                    year_temp[i] = String.valueOf(year_0);
                } else {
                    year_temp[i] = "";
                }
                times[i] = String.valueOf(my - i);
            } else {
                if (i >= my && (i - my) % 12 == 0) {
                    year_temp[i] = String.valueOf(year_0 - ((i - my) / 12 + 1));
                } else {
                    if (i == my - 1) {
                        year_temp[i] = String.valueOf(year_0);
                    } else {
                        year_temp[i] = "";
                    }
                }
                if (i >= my) {
                    times[i] = String.valueOf(my + 12 * ((i - my) / 12 + 1) - i);
                } else {
                    times[i] = String.valueOf(my - i);
                }
            }
        }
        for (int i = 0; i < total_months; i++) {
            // Pads one-digit months to two digits. The year strings are not padded.
            if (times[i].length() == 1) {
                String string = times[i];
                StringBuffer sbf = new StringBuffer(string);
                sbf.insert(0, "0");
                times[i] = sbf.toString();
            }
        }
        timelist[0] = year_temp;
        timelist[1] = times;
        return timelist;
    }

}
