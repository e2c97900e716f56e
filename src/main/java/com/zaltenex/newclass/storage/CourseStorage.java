/*
 * Stores each user's courses in the courses table, one row per course id and user id, and maps
 * rows back to Course objects field by field. saveAll upserts a list inside one transaction: it
 * looks up each course, then updates the existing row or inserts a new one through save. Inserts
 * also fill category_name and second_category_name by looking up the ids through CategoryStorage
 * from DbStore, so those names reflect the categories stored at that moment. Start and end times
 * are written as the decimal text of the long values.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.velrono.data.server.entity.Course;

import java.util.ArrayList;
import java.util.List;

public class CourseStorage extends UniBaseStorage {
    /**
     * 获取用户的全部课程
     * @param user_id
     * @return
     */
    public List<Course> getCoursesByUser(long user_id) {
        // Returns every stored course of the user, with no filtering on expiry or type.
        String sql = "SELECT * From courses WHERE userId = ? ";
        Object[] args = new Object[] { user_id };
        return queryList(sql, new CourseRowMapper(), args);
    }

    /**
     * 清空当前数据表
     */
    @Override
    public void clearTable() {
        deleteFromTable("courses");
    }

    /**
     * 根据用户id获取当前用户有效课程
     * @param ids 课程id
     * @param user_id 用户id
     * @return
     */
    public List<Course> getCoursesByIds(String ids, long user_id) {
        // The user id goes first so it binds to the first placeholder, userId = ?, ahead of the
        // course ids.
        List<Object> argList = new ArrayList<>();
        argList.add(user_id);
        StringBuilder placeholders = new StringBuilder();
        if (ids != null) {
            // Splits on commas, trims each piece and skips blanks: " 12, ,34" gives placeholders
            // "?,?" and arguments userId, "12", "34". A null or blank string leaves the list
            // empty, and SQLite accepts IN () as matching no row.
            for (String id : ids.split(",")) {
                String trimmed = id.trim();
                if (trimmed.isEmpty()) {
                    continue;
                }
                if (placeholders.length() > 0) {
                    placeholders.append(',');
                }
                placeholders.append('?');
                argList.add(trimmed);
            }
        }
        // The current time in milliseconds is written into the SQL text at call time; only rows
        // with end_time at or after it, is_expired 0 and course_type 0 qualify.
        String sql = "SELECT * From courses WHERE userId = ? AND end_time>=" + System.currentTimeMillis()+
                " AND is_expired=0 AND course_type = 0 AND courseId IN (" + placeholders + ")";
        Object[] args = argList.toArray();
        return queryList(sql, new CourseRowMapper(), args);
    }

    /**
     * 获取数据库中当前用户名下指定id的课程
     *
     * @param course_id 课程id
     * @param user_id 用户id
     * @return
     */
    public Course getCourse(int course_id, long user_id) {
        String sql = "SELECT * From courses WHERE courseId = ? AND userId = ?";
        Object[] args = new Object[]{course_id, user_id};
        // Null when the user has no row for that course id.
        return queryOne(sql, new CourseRowMapper(), args);
    }

    /**
     * 保存所有课程
     *
     * @param courses 课程
     * @param userId 用户id
     */
    public void saveAll(List<Course> courses, long userId) {
        // Null lists and null entries are skipped. Each write goes through executeSqlSafely, which
        // logs and swallows its own errors, so one failing row neither stops the loop nor prevents
        // the commit. Only an exception outside those calls, such as one from the lookup query,
        // skips setTransactionSuccessful and rolls everything back.
        if (courses != null && courses.size() > 0) {
            beginTransaction();
            try {
                for (Course course : courses) {
                    if (course != null) {
                        if (getCourse(course.course_id, userId) != null) {
                            // The update leaves category_name and second_category_name untouched,
                            // so they keep the values written when the row was first inserted. The
                            // course's type field is written to course_type.
                            executeSqlSafely("UPDATE courses SET name = ?," +
                                            "first_category = ?," +
                                            "second_category = ?," +
                                            "category_id = ?," +
                                            "class_type = ?," +
                                            "start_time = ?," +
                                            "end_time = ?, " +
                                            "is_expired=?, " +
                                            "sign_status=?, " +
                                            "course_type=?, " +
                                            "resource=?, " +
                                            "show_priority=?," +
                                            "teacher_name=? WHERE courseId = ? AND userId = ?",
                                    new Object[]{course.name,
                                            course.first_category,
                                            course.second_category,
                                            course.category_id,
                                            course.class_type,
                                            String.valueOf(course.start_time),
                                            String.valueOf(course.end_time),
                                            course.is_expired,
                                            course.sign_status,
                                            course.type,
                                            course.resource,
                                            course.show_priority,
                                            course.teacher_name,
                                            course.course_id,
                                            userId});
                        } else {
                            // For a new course, save issues a REPLACE INTO that also resolves the
                            // two category names.
                            save(course, userId);
                        }
                    }
                }
                setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                endTransaction();
            }
        }
    }

    /**
     * 保存课程
     * @param course 课程
     * @param user_id 用户id
     */
    public void save(@NonNull Course course, long user_id) {
        //REPLACE INTO 代替同名的
        executeSqlSafely("REPLACE INTO courses (courseId,userId,name,first_category,second_category,category_id,class_type,category_name,second_category_name,start_time,end_time,is_expired,sign_status,course_type,resource,show_priority,teacher_name) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{course.course_id,
                        user_id,
                        course.name,
                        course.first_category,
                        course.second_category,
                        course.category_id,
                        course.class_type,
                        DbStore.getInstance().getCategoryStorage().getCategoryName(course.category_id),
                        DbStore.getInstance().getCategoryStorage().getCategoryName(course.second_category),
                        String.valueOf(course.start_time),
                        String.valueOf(course.end_time),
                        course.is_expired,
                        course.sign_status,
                        course.type,
                        course.resource,
                        course.show_priority,
                        course.teacher_name
                });
    }

    public static class CourseRowMapper implements RowMapper<Course> {
        @Override
        public Course mapRow(Cursor c) throws Exception {
            // Reads every column by name, so queries using this mapper must select all of them, as
            // SELECT * does. start_time and end_time, stored as text, are read with getLong, and
            // course_type goes into the type field.
            Course course = new Course();
            course.course_id = c.getInt(c.getColumnIndex("courseId"));
            course.name = c.getString(c.getColumnIndex("name"));
            course.first_category = c.getInt(c.getColumnIndex("first_category"));
            course.second_category = c.getInt(c.getColumnIndex("second_category"));
            course.category_id = c.getInt(c.getColumnIndex("category_id"));
            course.class_type = c.getInt(c.getColumnIndex("class_type"));
            course.category_name = c.getString(c.getColumnIndex("category_name"));
            course.second_category_name = c.getString(c.getColumnIndex("second_category_name"));
            course.start_time = c.getLong(c.getColumnIndex("start_time"));
            course.end_time = c.getLong(c.getColumnIndex("end_time"));
            course.is_expired = c.getInt(c.getColumnIndex("is_expired"));
            course.sign_status = c.getInt(c.getColumnIndex("sign_status"));
            course.type = c.getInt(c.getColumnIndex("course_type"));
            course.resource = c.getInt(c.getColumnIndex("resource"));
            course.show_priority = c.getDouble(c.getColumnIndex("show_priority"));
            course.teacher_name = c.getString(c.getColumnIndex("teacher_name"));
            return course;
        }
    }
}
