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
     * The key here is lesson id then user id, e.g. lesson 12 and user 3 give "123". Only the first
     * match is returned, or null when none.
     */
    public TimeKeeperBean findByUserAndLesson(int userId, int lessonId) {
        String userAndLessonId = String.valueOf(lessonId) + String.valueOf(userId);

        List<TimeKeeperBean> result =
                timeKeeperBeanDao.queryRaw("where user_id_and_lesson_id = ?",userAndLessonId);
        if(result != null && result.size() > 0){
            return result.get(0);
        }else {
            return null;
        }
    }

    /**
     * The key here is user id then lesson id, the reverse of the lookup order, so a saved bean is
     * found only when both orders happen to give the same string.
     */
    public void saveForLesson(TimeKeeperBean bean, int userId) {
        bean.setUser_id_and_lesson_id(String.valueOf(userId) + bean.getLesson_id());
        timeKeeperBeanDao.insertOrReplace(bean);
    }
}
