/*
 * Holds the text placed after each of year, month, day, hour, minute and second, and turns them
 * into a SimpleDateFormat pattern. toDateFormat appends each unit's pattern letters followed by
 * its suffix in a fixed order, skipping any unit whose suffix is null. The no-argument constructor
 * sets separators for a dash-and-colon date-time layout. Setters can change any suffix before the
 * format is built, and each call builds a new format from the current values.
 */
package com.qualerel.utils.date;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 根据年月日时分秒的格式来构建时间表达
 * 
 */
public class DateSuffix {
    private String yearSuffix;
    private String monthSuffix;
    private String daySuffix;
    private String hourSuffix;
    private String minuteSuffix;
    private String secondSuffix;

    /**
     * A null argument leaves that unit out of the pattern built by toDateFormat.
     */
    public DateSuffix(String yearSuffix, String monthSuffix, String daySuffix,
            String hourSuffix, String minuteSuffix, String secondSuffix) {
        this.yearSuffix = yearSuffix;
        this.monthSuffix = monthSuffix;
        this.daySuffix = daySuffix;
        this.hourSuffix = hourSuffix;
        this.minuteSuffix = minuteSuffix;
        this.secondSuffix = secondSuffix;
    }

    public DateSuffix() {
        this.yearSuffix = "-";
        this.monthSuffix = "-";
        this.daySuffix = " ";
        this.hourSuffix = ":";
        this.minuteSuffix = ":";
        // An empty second suffix adds nothing after the seconds field.
        this.secondSuffix = "";
    }

    public String getDaySuffix() {
        return daySuffix;
    }

    public String getHourSuffix() {
        return hourSuffix;
    }

    public String getMinuteSuffix() {
        return minuteSuffix;
    }

    public String getMonthSuffix() {
        return monthSuffix;
    }

    public String getSecondSuffix() {
        return secondSuffix;
    }

    public String getYearSuffix() {
        return yearSuffix;
    }

    public void setDaySuffix(String daySuffix) {
        this.daySuffix = daySuffix;
    }

    public void setHourSuffix(String hourSuffix) {
        this.hourSuffix = hourSuffix;
    }

    public void setMinuteSuffix(String minuteSuffix) {
        this.minuteSuffix = minuteSuffix;
    }

    public void setMonthSuffix(String monthSuffix) {
        this.monthSuffix = monthSuffix;
    }

    public void setSecondSuffix(String secondSuffix) {
        this.secondSuffix = secondSuffix;
    }

    public void setYearSuffix(String yearSuffix) {
        this.yearSuffix = yearSuffix;
    }

    /**
     * 构建时间处理类
     */
    public SimpleDateFormat toDateFormat() {
        // Suffixes are appended without quoting, so ASCII letters in a suffix are read by
        // SimpleDateFormat as pattern letters rather than as literal text.
        StringBuilder strBuilder = new StringBuilder();
        if (yearSuffix != null) {
            String strYear = "yyyy";
            strYear += yearSuffix;
            strBuilder.append(strYear);
        }
        if (monthSuffix != null) {
            String strMonth = "MM";
            strMonth += monthSuffix;
            strBuilder.append(strMonth);
        }
        if (daySuffix != null) {
            String strDay = "dd";
            strDay += daySuffix;
            strBuilder.append(strDay);
            // A space is added after the day suffix whenever an hour follows, unless the day
            // suffix already ends with one. With the defaults this gives "yyyy-MM-dd" followed by
            // the day suffix " ", then "HH:mm:ss".
            if (hourSuffix != null && !daySuffix.endsWith(" "))
                strBuilder.append(" ");
        }
        // Take year "/", month "/", day "", hour ":", minute "" and second null: the pattern is
        // "yyyy/MM/dd HH:mm". The empty day suffix gets the extra space, and the null second drops
        // ss.
        if (hourSuffix != null) {
            String strHour = "HH";
            strHour += hourSuffix;
            strBuilder.append(strHour);
        }
        if (minuteSuffix != null) {
            String strMinute = "mm";
            strMinute += minuteSuffix;
            strBuilder.append(strMinute);
        }
        if (secondSuffix != null) {
            String strSecond = "ss";
            strSecond += secondSuffix;
            strBuilder.append(strSecond);
        }
        // The format uses the device's default locale.
        return new SimpleDateFormat(strBuilder.toString(), Locale.getDefault());
    }
}
