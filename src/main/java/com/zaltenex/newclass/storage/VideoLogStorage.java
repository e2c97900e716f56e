/*
 * Stores one VideoLog per pair of second category and user, serialized to JSON in the video_log
 * table. Saving and reading go through the UniBaseStorage helpers.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;

import com.velrono.data.server.entity.VideoLog;
import com.google.gson.Gson;

public class VideoLogStorage extends UniBaseStorage {
    /**
     * Only the json column is read. The key columns are not copied into the object.
     */
    public static class VideoLogRowMapper implements RowMapper<VideoLog> {
        @Override
        public VideoLog mapRow(Cursor cursor) throws Exception {
            Gson gson = new Gson();
            String json = cursor.getString(cursor.getColumnIndex("json"));
            return gson.fromJson(json, VideoLog.class);
        }
    }

    /**
     * A null videoLog writes nothing. REPLACE overwrites any row with the same (second_category,
     * userId) key.
     */
    public void saveVideoLog(VideoLog videoLog, int secondCategory, long userId) {
        Gson gson = new Gson();
        if (videoLog != null) {
            String SQL = "REPLACE INTO video_log (second_category,userId,json) VALUES (?,?,?)";
            executeSqlSafely(SQL, new Object[] {secondCategory, userId, gson.toJson(videoLog)});
        }
    }

    /**
     * Looks up by the same two-column key that saveVideoLog writes.
     */
    public VideoLog getVideoLog(int secondCategory, long userId) {
        String SQL = "SELECT json FROM video_log WHERE second_category = ? AND userId = ?";
        return queryOne(SQL, new VideoLogRowMapper(), new Object[] {secondCategory, userId});
    }

    @Override
    public void clearTable() {
        deleteFromTable("video_log");
    }
}
