package com.lorlanex.android.tiku.utils.alarm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * 每日一练打卡提醒：记录打开了提醒的题库（boxId）
 */
public class DayExerciseClockCheckUtils {

    private static final String PREF_NAME = "day_exercise_clock";
    private static final String KEY_OPEN_BOX_IDS = "clock_open_box_ids";

    private DayExerciseClockCheckUtils() {
    }

    private static SharedPreferences getPref(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static Set<String> getOpenIds(Context context) {
        // Works on a copy, since the set from getStringSet must not be changed in place; a
        // modified original written back may not be saved.
        return new HashSet<>(getPref(context).getStringSet(KEY_OPEN_BOX_IDS, new HashSet<String>()));
    }

    public static boolean isClockOpen(Context context, long boxId) {
        return getOpenIds(context).contains(String.valueOf(boxId));
    }

    /**
     * @return 打开了提醒的题库数
     */
    public static int isClockOpenCount(Context context) {
        return getOpenIds(context).size();
    }

    public static void saveClockOpenBoxId(Context context, long boxId) {
        Set<String> ids = getOpenIds(context);
        // Ids live in a set, so saving the same boxId twice keeps one entry, and removing an
        // absent one does nothing.
        ids.add(String.valueOf(boxId));
        getPref(context).edit().putStringSet(KEY_OPEN_BOX_IDS, ids).apply();
    }

    public static void removeClockOpenId(Context context, long boxId) {
        Set<String> ids = getOpenIds(context);
        ids.remove(String.valueOf(boxId));
        getPref(context).edit().putStringSet(KEY_OPEN_BOX_IDS, ids).apply();
    }
}
