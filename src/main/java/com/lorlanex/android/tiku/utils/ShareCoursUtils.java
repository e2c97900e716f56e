/*
 * Keeps the list of course ids the user has shared, stored through EduPrefStore. Each call reads
 * the whole list, checks or changes it, and writes it back.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;

import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import java.util.ArrayList;

/**
 * 分享课程信息
 */

public class ShareCoursUtils {

    /**
     * 指定课程id是否已经分享过
     * @param context
     * @param courseId
     * @return
     */
    public static boolean isCourseIdShared(Context context, long courseId){
        ArrayList<Long> ids = EduPrefStore.getInstance().getSharedCourseIds(context);
        if (ids != null){
            for (Long item : ids){
                // item is a Long that is unboxed to compare with the long courseId, so ids match
                // by value, not by reference.
                if (item == courseId){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除指定课程id
     * @param context
     * @param courseId
     */
    public static void removeSharedCourseId(Context context, long courseId){
        ArrayList<Long> ids = EduPrefStore.getInstance().getSharedCourseIds(context);
        Long targetItem = null;
        if (ids != null){
            for (Long item : ids){
                if (item == courseId){
                    targetItem = item;
                    break;
                }
            }
        }

        if (targetItem  != null){
            // Removes the found object, so only the first matching entry goes. The list is saved
            // only when something was removed.
            ids.remove(targetItem);
            EduPrefStore.getInstance().saveSharedCourseIds(context, ids);
        }
    }

    /**
     * 保存课程id
     * @param context
     * @param courseId
     */
    public static void saveSharedCourseId(Context context, long courseId){
        ArrayList<Long> ids = EduPrefStore.getInstance().getSharedCourseIds(context);
        if (ids == null){
            ids = new ArrayList<>();
        }
        // There is no duplicate check: saving the same id twice stores it twice, and one
        // removeSharedCourseId call then leaves one copy.
        ids.add(courseId);
        EduPrefStore.getInstance().saveSharedCourseIds(context, ids);
    }
}
