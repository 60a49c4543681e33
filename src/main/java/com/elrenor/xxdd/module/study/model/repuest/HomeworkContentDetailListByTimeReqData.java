/*
 * Request body naming one month by year and month; CalendarData's getters yield values in this
 * same 1-to-12 month form.
 */
package com.elrenor.xxdd.module.study.model.repuest;

/**
 * A month of homework; month runs from 1 to 12.
 */
public class HomeworkContentDetailListByTimeReqData {
    private int year;
    private int month;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
