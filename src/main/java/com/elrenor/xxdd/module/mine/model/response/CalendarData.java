package com.elrenor.xxdd.module.mine.model.response;

import java.util.Calendar;
import java.util.Date;

/**
 * The year and month (1 to 12) of a date, in the device's time zone.
 */
public class CalendarData {
    private int year;
    private int month;

    public CalendarData(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
