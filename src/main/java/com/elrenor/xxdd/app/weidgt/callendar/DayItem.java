package com.elrenor.xxdd.app.weidgt.callendar;

import java.util.Date;

/**
 * One cell of the homework calendar: a day of the month (or a blank lead-in cell when outDate),
 * its record type (DayItemAdapter.TYPE_*) and the homework record of that day as tag.
 */
public class DayItem {

    private Date date;
    private int dayNum;
    private boolean outDate;
    private int type;
    private Object tag;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public boolean isOutDate() {
        return outDate;
    }

    public void setOutDate(boolean outDate) {
        this.outDate = outDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
