package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;
import com.lorlanex.android.tiku.storage.dao.TimeKeeperBeanDao;

import java.util.List;

/**
 * Storage wrapper over lesson timing records keyed by a combined user and lesson string.
 */
public class TimeKeeperStorage extends BaseStorage {
    private static TimeKeeperStorage instance;

    private TimeKeeperBeanDao timeKeeperBeanDao;

    private TimeKeeperStorage() {
        timeKeeperBeanDao = TikuApp.getDbProxy().getTimeKeeperBeanDao();
    }

    public static TimeKeeperStorage getInstance() {
        if (instance == null) {
            instance = new TimeKeeperStorage();
        }
        return instance;
    }

    /**
     * The callers pass the lesson id first and the user id second, so the key is user id, "_",
     * lesson id, as saveForLesson stores it: user 3 and lesson 12 give "3_12". Only the first
     * match is returned, or null when none.
     */
    public TimeKeeperBean findByUserAndLesson(int userId, int lessonId) {
        String userAndLessonId = String.valueOf(lessonId) + "_" + String.valueOf(userId);

        List<TimeKeeperBean> result =
                timeKeeperBeanDao.queryRaw("where user_id_and_lesson_id = ?",userAndLessonId);
        if(result != null && result.size() > 0){
            return result.get(0);
        }else {
            return null;
        }
    }

    /**
     * The key is user id, "_", lesson id, the key findByUserAndLesson looks up.
     */
    public void saveForLesson(TimeKeeperBean bean, int userId) {
        bean.setUser_id_and_lesson_id(String.valueOf(userId) + "_" + bean.getLesson_id());
        timeKeeperBeanDao.insertOrReplace(bean);
    }
}
