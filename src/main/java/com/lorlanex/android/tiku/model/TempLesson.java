/*
 * Flat record of one lesson's ids, urls, order, publish time, status and title, plus the
 * isSelected and isNewVersionLesson flags, which default to false until set.
 */
package com.lorlanex.android.tiku.model;

public class TempLesson {
    public int id;
    public int cls_id;
    public int course_id;
    public int lesson_id;
    public String url;
    public String download_url;
    public int order;
    public long publish_date;
    public int status;
    public String title;
    public boolean isSelected;
    public int is_prelisten;
    public boolean isNewVersionLesson;
}
