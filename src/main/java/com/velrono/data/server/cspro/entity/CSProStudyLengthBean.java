/*
 * Holds one day of study time as a yyyy-MM-dd date string plus a length string, and formats that
 * date for a chart. getDateForChart gives a month.day axis label, optionally with the weekday on a
 * line above it. getDateForMarkerView gives a Chinese month-day label. Each call parses the stored
 * date again with a new SimpleDateFormat, so the bean keeps no parsed state.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import com.lorlanex.android.platform.utils.TimeUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CSProStudyLengthBean implements Serializable {
    private String date;
    private String studyLength;


    /**
     * Set by the caller; only getDateForChart reads it.
     */
    private boolean showDayOfWeek;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The same formatter serves both steps: applyPattern switches it from the input pattern to M.d
     * after parsing, so month 3, day 5 prints as 3.5 with no leading zeros. If TimeUtils returns
     * an empty weekday, the label is the date alone. A parse failure prints the stack trace and
     * returns the literal 0.0.
     */
    public String getDateForChart() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(this.date);
            simpleDateFormat.applyPattern("M.d");

            if (isShowDayOfWeek()) {
                String weekDay = TimeUtils.getDayOfWeek(date);
                if (TextUtils.isEmpty(weekDay)) {
                    return simpleDateFormat.format(date);
                } else {
                    return weekDay + "\n" + simpleDateFormat.format(date);
                }
            } else {
                return simpleDateFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "0.0";
    }

    /**
     * Parses the same way as getDateForChart, then prints with M月d日. A parse failure likewise
     * returns 0.0.
     */
    public String getDateForMarkerView() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(this.date);
            simpleDateFormat.applyPattern("M月d日");
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "0.0";
    }

    public String getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(String studyLength) {
        this.studyLength = studyLength;
    }

    public boolean isShowDayOfWeek() {
        return showDayOfWeek;
    }

    public void setShowDayOfWeek(boolean showDayOfWeek) {
        this.showDayOfWeek = showDayOfWeek;
    }
}
