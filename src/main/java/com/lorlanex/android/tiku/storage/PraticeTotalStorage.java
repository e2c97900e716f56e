package com.lorlanex.android.tiku.storage;

import android.text.TextUtils;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.model.TempPraticeTotal;
import com.lorlanex.android.tiku.storage.bean.PraticeTotal;
import com.lorlanex.android.tiku.storage.dao.PraticeTotalDao;
import com.lorlanex.android.tiku.utils.DateUtils;
import com.lorlanex.android.tiku.utils.LogUtils;

import java.util.List;

/**
 * 练习题总量 数据库访问
 */

public class PraticeTotalStorage extends BaseStorage {
    private static PraticeTotalStorage instance;

    private PraticeTotalDao praticeTotalDao;

    private PraticeTotalStorage() {
        praticeTotalDao = TikuApp.getDbProxy().getPraticeTotalDao();
    }

    public static PraticeTotalStorage getInstance() {
        if (instance == null) {
            instance = new PraticeTotalStorage();
        }
        return instance;
    }

    /**
     * The key is the numeric sum of user id and box id, e.g. user 100 with box 5 gives 105. An
     * empty box id counts as 0. A non-numeric box id throws NumberFormatException.
     */
    public List<PraticeTotal> findByUserAndBox(long userId, String boxId) {
        if (TextUtils.isEmpty(boxId)) {
            boxId = "0";
        }
        long user_id_and_box_id = userId + Long.valueOf(boxId);
        return praticeTotalDao.queryRaw("where user_id_and_box_id = ?", String.valueOf(user_id_and_box_id));
    }

    /**
     * Keeps one row per user and box key. A missing row starts the day count at 1. Otherwise the
     * count rises by one when the current day bucket differs from the last recorded one, and
     * stays the same otherwise.
     */
    public void recordExercise(TempPraticeTotal tempPraticeTotal, long userId, String boxId) {

        PraticeTotal praticeTotal = new PraticeTotal();
        List<PraticeTotal> result = findByUserAndBox(userId, boxId);
        if (result == null || result.size() <= 0) {
            praticeTotal.setExercised_day(1);
        } else if (result.get(0).getPro_exercised_time() != null && result.get(0).getPro_exercised_time() > 0L) {
            long lastTime = result.get(0).getPro_exercised_time();
            long currentTime = System.currentTimeMillis();
            // Compares whole units of DateUtils.hour, which is one day in milliseconds, since the
            // epoch rather than raw milliseconds.
            if ((currentTime / DateUtils.hour - lastTime / DateUtils.hour) > 0) {
                praticeTotal.setExercised_day(result.get(0).getExercised_day() + 1);
            } else {
                praticeTotal.setExercised_day(result.get(0).getExercised_day());
            }
        }
        praticeTotal.setPro_exercised_time(System.currentTimeMillis());
        // Must build the same sum key that findByUserBoxAndType lookups use, or the next lookup
        // misses this row. An empty box id counts as 0, as in findByUserAndBox.
        if (TextUtils.isEmpty(boxId)) {
            boxId = "0";
        }
        praticeTotal.setUser_id_and_box_id(Long.valueOf(boxId) + userId);
        praticeTotal.setBox_id(Integer.valueOf(boxId));
        praticeTotal.setUser_id(userId);
        praticeTotal.setTotal_answer(tempPraticeTotal.total_answer.total);
        praticeTotal.setTotal_wrong(tempPraticeTotal.total_wrong.total);
        LogUtils.w("PraticeToatlStorage", "exercise_day=" + praticeTotal.getExercised_day() + " box_id=" + praticeTotal.getBox_id() + " user_id=" + praticeTotal.getUser_id());
        praticeTotalDao.insertOrReplace(praticeTotal);
    }

    /**
     * Defaults to 1 when no row exists, matching the first value recordExercise writes.
     */
    public int getExercisedDay(long userId, String boxId) {
        List<PraticeTotal> result = findByUserAndBox(userId, boxId);
        if (result != null && result.size() > 0) {
            return result.get(0).getExercised_day();
        }
        return 1;
    }
}
