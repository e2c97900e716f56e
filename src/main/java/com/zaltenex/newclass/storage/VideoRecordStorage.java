/*
 * Keeps one playback position and duration per lesson in the video_record table. There are methods
 * to save, read, delete one row and clear the table.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;

import com.velrono.data.server.entity.VideoRecord;

@Deprecated
public class VideoRecordStorage extends UniBaseStorage {
    /**
     * Builds a VideoRecord from the lessonId, position and duration columns. It reads all three
     * with getInt.
     */
    public static class VideoRecordRowMapper implements RowMapper<VideoRecord> {
        @Override
        public VideoRecord mapRow(Cursor cursor) throws Exception {
            VideoRecord record = new VideoRecord();
            record.setLessonId(cursor.getInt(cursor.getColumnIndex("lessonId")));
            record.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
            record.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
            return record;
        }
    }

    /**
     * REPLACE keys on lessonId alone, so saving a lesson again overwrites its earlier position and
     * duration.
     */
    public void saveVideoRecord(int lessonId, long position, long duration) {
        String SQL = "REPLACE INTO video_record (lessonId,position,duration) VALUES (?,?,?)";
        executeSqlSafely(SQL, new Object[] {lessonId, position, duration});
    }

    /**
     * lessonId is the primary key, so the query matches at most one row.
     */
    public VideoRecord getVideoRecord(int lessonId) {
        String SQL = "select * from video_record where lessonId = ? ";
        return queryOne(SQL, new VideoRecordRowMapper(), new Object[] {lessonId});
    }

    @Override
    public void clearTable() {
        deleteFromTable("video_record");
    }

    /**
     * Goes through executeSql, while saveVideoRecord uses executeSqlSafely.
     */
    public void deleteVideoRecord(int lessonId) {
        String SQL = "delete from video_record where lessonId = ? ";
        executeSql(SQL, new Object[] {lessonId});
    }
}
