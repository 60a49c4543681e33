/*
 * Static date helpers built on java.util.Calendar, using the device's default time zone and
 * locale. Methods that take a month expect 1 to 12 and subtract one for Calendar's 0-based MONTH.
 * Each starts from Calendar.getInstance(), so any field not set, such as the time of day, keeps
 * the current moment's value. The timestamp helpers work in whole seconds held as decimal strings
 * and convert to and from the milliseconds that Date uses; no state is kept between calls.
 */
package com.elrenor.xxdd.app.utils;

import com.elrenor.xxdd.module.mine.model.response.CalendarData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间日期的相关工具类
 */
public class TimeUtil {
    /**
     * 根据传入的年份和月份返回该月份的最后一天
     *
     * @param year  表示年份
     * @param month 表示月份
     * @return 返回该月的最后一天
     */
    public static int getDaysByYearMonth(int year, int month) {
        // Day 1 is set before any field is read, so a current day such as 31 cannot spill into the
        // next month. roll then wraps DATE back within the month without changing the month, which
        // lands on the last day; for example year 2024, month 2 rolls from day 1 to 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 根据传入的年月返回该年月的第一天
     *
     * @param year  表示年
     * @param month 表示月
     * @return 返回Date对象
     */
    public static Date getFirstDayDateByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Works like the two-argument form but uses firstDay as the day of month. Calendar is lenient
     * by default, so a day past the month's end carries into the next month; month 2, day 30 in a
     * common year gives March 2.
     */
    public static Date getFirstDayDateByYearMonth(int year, int month, int firstDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, firstDay);
        return calendar.getTime();
    }

    /**
     * 根据传入的date参数返回该date是星期几，0表示星期日，1——6表示星期一到星期六
     * 且当date为null值时,返回默认日期为当前系统日期
     *
     * @param date 表示日期
     * @return 返回该date是星期几，0表示星期日，1——6表示星期一到星期六
     */
    public static int getWeekOfDate(Date date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives the 0 to 6
        // range.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * 跳到上一个月或者下一个月
     *
     * @param calendarData
     * @param subtract     为负表示上一个月，为正表示下一个月
     */
    public static CalendarData changeMonth(CalendarData calendarData, int subtract) {
        // Starting from day 1 means add(MONTH) never has to clamp a late day. For example year
        // 2023, month 12 with subtract 1 becomes January 2024, and a new CalendarData is built
        // from that Date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendarData.getYear());
        calendar.set(Calendar.MONTH, calendarData.getMonth() - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, subtract);
        Date date = calendar.getTime();
        return new CalendarData(date);
    }

    /**
     * Compares year, month and day of month in the default time zone, so two instants on the same
     * local date match whatever their time of day.
     */
    public static boolean isSameDay(Date date1,Date date2){
        Calendar calendar1=Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2=Calendar.getInstance();
        calendar2.setTime(date2);

        return calendar1.get(Calendar.YEAR)==calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH)==calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.DAY_OF_MONTH)==calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Counts calendar days from date1 to date2, positive when date2 is later, by comparing
     * DAY_OF_YEAR values and adding whole year lengths when the years differ; time of day does not
     * affect the result.
     */
    public static int differentDays(Date date1, Date date2)
    {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if(year1 != year2)   //不同年
        {
            int timeDistance = 0 ;
            // Adds the length of each year from the earlier year up to, but not including, the
            // later one, negated when date1 is later. For
            // example, day 360 of a common year to day 5 of the next year gives 365 + (5 - 360) =
            // 10.
            for(int i = Math.min(year1, year2) ; i < Math.max(year1, year2) ; i ++)
            {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400, so 2000
                // adds 366 and 1900 adds 365.
                if(i%4==0 && i%100!=0 || i%400==0)    //闰年
                {
                    timeDistance += 366;
                }
                else    //不是闰年
                {
                    timeDistance += 365;
                }
            }

            return (year1 < year2 ? timeDistance : -timeDistance) + (day2-day1) ;
        }
        else    //同一年
        {
            System.out.println("判断day2 - day1 : " + (day2-day1));
            return day2-day1;
        }
    }
    /**
     * @param timestamp  时间戳
     * @param dateFormat  日期格式
     */
    public static String timeStamp2Date(String timestamp, String dateFormat) {
        // null, an empty string or the literal text "null" all count as no timestamp and give an
        // empty result.
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Appending three zeros turns seconds into milliseconds, so "1700000000" becomes
        // 1700000000000 ms. Text that is not a number makes Long.valueOf throw
        // NumberFormatException.
        return sdf.format(new Date(Long.valueOf(timestamp + "000")));
    }

    /**
     * 日期转时间戳
     */
    public static String date2TimeStamp(String date_str,String format){
        // Parses with the given pattern in the default time zone, then divides the milliseconds by
        // 1000, which drops any fraction of a second. A bad pattern or text is printed and gives
        // an empty string.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date_str).getTime()/1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 当前时间戳
     */
    public static String timeStamp(){
        long time = System.currentTimeMillis()/1000;//获取系统时间的10位的时间戳
        String  str = String.valueOf(time);
        return str;
    }
}
