/*
 * Singleton wrapper over the greenDAO CourseSecondDao for loading, saving and deleting
 * course-second rows, with the dao taken from the app's db proxy when the instance is first built.
 */
package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.dao.CourseSecondDao;

import java.util.List;

public class CourseSecondStorage extends BaseStorage {
    private CourseSecondDao courseSecondDao;
    private static CourseSecondStorage instance;

    public static CourseSecondStorage getInstance() {
        if (instance == null) {
            instance = new CourseSecondStorage();
        }
        return instance;
    }

    private CourseSecondStorage() {
        courseSecondDao = TikuApp.getDbProxy().getCourseSecondDao();
    }

    public CourseSecond getByRowId(long id) {
        return courseSecondDao.loadByRowId(id);
    }

    public void saveCourseSecond(CourseSecond menu) {
        courseSecondDao.insertOrReplace(menu);
    }

    /**
     * greenDAO places sql after its own SELECT ... FROM clause, so pass only the trailing part,
     * such as "where id = ?", with one selection arg per placeholder.
     */
    public List<CourseSecond> queryCourseSeconds(String sql, String... selectionArgs) {
        return courseSecondDao.queryRaw(sql, selectionArgs);
    }

    public List<CourseSecond> getAllCourseSeconds() {
        return courseSecondDao.loadAll();
    }

    public void saveCourseSeconds(List<CourseSecond> categories) {
        courseSecondDao.insertOrReplaceInTx(categories);
    }

    /**
     * Removes every row of the table in one call.
     */
    public void clearAll() {
        courseSecondDao.deleteAll();
    }

    public void deleteCourseSecond(CourseSecond menu) {
        courseSecondDao.delete(menu);
    }
}
