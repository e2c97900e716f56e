package com.zaltenex.newclass.storage;

import android.database.Cursor;
import android.util.Log;

import com.velrono.data.server.entity.PlayRecord;

public class PlayRecordStorage extends UniBaseStorage {
    /**
     * 保存播放历史
     *
     * @param lesson_id
     * @param class_id
     * @param user_id
     * @param position
     * @param lesson_name
     * @param subject_name
     * @param course_name
     * @param watchTime
     * @param watchType
     */
    public void saveRecord(int lesson_id, int class_id, int exam_id, String user_id, long position, String lesson_name, String subject_name, String course_name, long watchTime, int watchType) {
        // Same as saveRecordWithGoods with goodsId 0.
        saveRecordWithGoods(lesson_id, class_id, exam_id, user_id, position, lesson_name, subject_name, course_name, watchTime, watchType, 0);
    }

    /**
     * 获取用户最新一条学习记录
     *
     * @param user_id
     * @return
     */
    public PlayRecord getLatestByUser(String user_id) {
        // The ordering makes queryOne return the row with the largest watchTime.
        String sql = "SELECT * from lesson_play_recorder where userId = ? order by watchTime desc";
        Object[] args = new Object[]{user_id};
        return queryOne(sql, new LessonRowMapper(), args);
    }

    /**
     * 获取用户观看类型为 0 的最新一条学习记录
     *
     * @param user_id
     * @return
     */
    public PlayRecord getLatestVideoByUser(String user_id) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and watchType = ? order by watchTime desc";
        // watchType 0 is bound as the string "0"; SQLite column affinity decides the compare.
        Object[] args = new Object[]{user_id, 0};
        return queryOne(sql, new LessonRowMapper(), args);
    }

    @Override
    public void clearTable() {
        deleteFromTable("lesson_play_recorder");
    }


    /**
     * 保存播放历史, 记录关联的同步直播信息
     *
     * @param lesson_id       保存讲座id
     * @param class_id        班级id
     * @param exam_id         考试id
     * @param user_id         用户id
     * @param position        播放位置
     * @param lesson_name     讲座名称
     * @param subject_name    学科名称
     * @param course_name     科目名称
     * @param watchTime       观看时间
     * @param watchType       观看类型
     * @param goods_id        实际课程ID
     * @param liveProductId   直播课同步课程ID
     */
    //REPLACE INTO 代替同名的
    public void saveRecordWithLiveProduct(int lesson_id, int class_id, int exam_id, String user_id, long position, String lesson_name, String subject_name, String course_name, long watchTime, int watchType, int goods_id, int liveProductId) {
        // REPLACE removes any row that clashes on a unique key and inserts the new one, so missing
        // columns revert to their defaults rather than keeping old values.
        executeSqlSafely("REPLACE INTO lesson_play_recorder(classId,lessonId,examId,userId,position,name,subjectName,courseName,watchTime,watchType,goodsId,liveProductId) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        class_id,
                        lesson_id,
                        exam_id,
                        user_id,
                        position,
                        lesson_name,
                        subject_name,
                        course_name,
                        watchTime,
                        watchType,
                        goods_id,
                        liveProductId
                });
    }

    /**
     * 保存播放历史，记录实际课程ID
     *
     * @param lesson_id 保存讲座id
     * @param class_id 班级id
     * @param user_id 用户id
     * @param position 播放位置
     * @param lesson_name 讲座名称
     * @param subject_name 学科名称
     * @param course_name 科目名称
     * @param watchTime 观看时间
     * @param watchType 观看类型
     * @param goods_id 实际课程ID
     */
    //REPLACE INTO 代替同名的
    public void saveRecordWithGoods(int lesson_id, int class_id, int exam_id, String user_id, long position, String lesson_name, String subject_name, String course_name, long watchTime, int watchType, int goods_id) {
        Log.i("PR","save: "+user_id+"/"+lesson_id+"/"+position);
        // Leaves liveProductId out, so a replaced row loses any value stored by
        // saveRecordWithLiveProduct.
        executeSqlSafely("REPLACE INTO lesson_play_recorder(classId,lessonId,examId,userId,position,name,subjectName,courseName,watchTime,watchType,goodsId) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{
                        class_id,
                        lesson_id,
                        exam_id,
                        user_id,
                        position,
                        lesson_name,
                        subject_name,
                        course_name,
                        watchTime,
                        watchType,
                        goods_id
                });
    }

    /**
     * 获取某班级最新一条学习记录
     *
     * @param class_id     班级id
     * @param user_id      用户id
     *
     * @return
     */
    public PlayRecord getLatestByClass(int class_id, long user_id) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and classId = ? order by watchTime desc";
        // user_id is long here but String in other methods; both are bound as text.
        Object[] args = new Object[]{user_id, class_id};
        return queryOne(sql, new LessonRowMapper(), args);
    }

    /**
     * 根据班级ID和商品ID获取最新一条学习记录
     *
     * @param class_id
     * @param goods_id
     * @param user_id
     * @return
     */
    public PlayRecord getLatestByClassAndGoods(int class_id, int goods_id, long user_id) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and classId = ? and goodsId =? order by watchTime desc";
        Object[] args = new Object[]{user_id, class_id, goods_id};
        return queryOne(sql, new LessonRowMapper(), args);
    }


    /**
     * 获取某班级、检测最新一条学习记录
     *
     * @param userId
     * @param eid 测试ID
     * @param watchType 观看类型
     * @return
     */
    public PlayRecord getLatestByExamAndType(String userId, int eid, int watchType) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and examId = ? and watchType = ? order by watchTime desc";
        Object[] args = new Object[]{userId, eid, watchType};
        return queryOne(sql, new LessonRowMapper(), args);
    }

    /**
     * 获取某讲次最新一条学习记录
     *
     * @param userId
     * @param lid
     * @return
     */
    public PlayRecord getLatestByLesson(String userId, int lid) {
        String sql = "SELECT * from lesson_play_recorder where userId = ? and lessonId = ? order by watchTime desc";
        Object[] args = new Object[]{userId, lid};
        return queryOne(sql, new LessonRowMapper(), args);
    }

    public static class LessonRowMapper implements RowMapper<PlayRecord> {

        @Override
        public PlayRecord mapRow(Cursor c) throws Exception {
            PlayRecord rs = new PlayRecord();
            rs.setLid(c.getInt(c.getColumnIndex("lessonId")));
            rs.setCid(c.getInt(c.getColumnIndex("classId")));
            rs.setEid(c.getInt(c.getColumnIndex("examId")));
            rs.setUserId(c.getString(c.getColumnIndex("userId")));
            // position is read with getInt though saved as long, so values above the int range are
            // cut.
            rs.setPosition(c.getInt(c.getColumnIndex("position")));
            rs.setName(c.getString(c.getColumnIndex("name")));
            rs.setCourseName(c.getString(c.getColumnIndex("courseName")));
            rs.setSubjectName(c.getString(c.getColumnIndex("subjectName")));
            rs.setWatchTime(c.getLong(c.getColumnIndex("watchTime")));
            rs.setWatchType(c.getInt(c.getColumnIndex("watchType")));
            rs.setGoodsId(c.getInt(c.getColumnIndex("goodsId")));
            // Read from every row, so the selected columns must include liveProductId.
            rs.setLiveProductId(c.getInt(c.getColumnIndex("liveProductId")));
            return rs;
        }
    }

}
