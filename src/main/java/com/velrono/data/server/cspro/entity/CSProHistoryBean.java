/*
 * Daily count record whose date string, expected in yyyy-MM-dd form, is reformatted for chart axis
 * labels and for marker popups.
 */
package com.velrono.data.server.cspro.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CSProHistoryBean {
    private String date;
    private int count;

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public String getDateForChart() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date tempDate = sdf.parse(date);
            // The same formatter is reused: after parsing with the input pattern it switches to
            // M.d, so month 3, day 5 prints as 3.5 without leading zeros.
            sdf.applyPattern("M.d");
            return sdf.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // Input that cannot be parsed yields the placeholder 0.0 instead of an exception.
            return "0.0";
        }
    }

    public String getDateForMarkerView() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date tempDate = sdf.parse(date);
            // Follows the same steps as getDateForChart, but with the pattern M月d日 for the marker
            // text.
            sdf.applyPattern("M月d日");
            return sdf.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
