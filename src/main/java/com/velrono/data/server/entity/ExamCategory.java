/*
 * Exam category with cache totals: total courseware size and a download count that starts at 0.
 */
package com.velrono.data.server.entity;

public class ExamCategory {
    public String classes;
    public int first_category;
    public int second_category;
    public String second_category_name;
    public long mTotalSize; // 缓存课件总大小
    public int mDownloadCount = 0;
    public long getTotalSize() {
        return mTotalSize;
    }
}
