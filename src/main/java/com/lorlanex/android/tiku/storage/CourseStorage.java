/*
 * Singleton wrapper over the greenDAO CourseDao for loading, counting, saving and deleting course
 * rows; the dao is fetched once from the db proxy when the instance is first built.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.dao.CourseDao;

import java.util.List;

public class CourseStorage extends BaseStorage {
    private CourseDao courseDao;
    private static CourseStorage instance;

    public static CourseStorage getInstance() {
        if (instance == null) {
            instance = new CourseStorage();
        }
        return instance;
    }

    private CourseStorage() {
        courseDao = TikuApp.getDbProxy().getCourseDao();
    }

    public Course getByRowId(long id) {
        return courseDao.loadByRowId(id);
    }

    public void saveCourse(Course menu) {
        courseDao.insertOrReplace(menu);
    }

    /**
     * Runs a SELECT COUNT over the whole table instead of loading the rows.
     */
    public long countCourses() {
        return courseDao.queryBuilder().buildCount().count();
    }

    /**
     * The sql is the part after greenDAO's own SELECT ... FROM, e.g. "where id = ?".
     */
    public List<Course> queryCourses(String sql, String... selectionArgs) {
        return courseDao.queryRaw(sql, selectionArgs);
    }

    public List<Course> getAllCourses() {
        return courseDao.loadAll();
    }

    public void saveCourses(List<Course> categories) {
        courseDao.insertOrReplaceInTx(categories);
    }

    public void clearAll() {
        courseDao.deleteAll();
    }

    public void deleteCourse(Course menu) {
        courseDao.delete(menu);
    }
}
