/*
 * Tracks the SDK's open activities in one static list, oldest first, and finishes them in bulk or
 * by class name. Activities enter through push() and leave through removeActivity().
 * FqlPaySDK.dispatchPayResult() is called when a removal empties the list, or when
 * finishAllActivities() runs on an empty list. Lookups and bulk finishes loop over a copy, so
 * changes to the list during the loop cannot break iteration.
 */
package com.ixlelor.base.baseActivity;

import android.app.Activity;

import com.ixlelor.core.FqlPaySDK;

import java.util.LinkedList;

public class ActivityStack {
    /**
     * 存放着所有的activity
     */
    private static LinkedList<Activity> stack = new LinkedList<Activity>();

    /**
     * 获取共享变量所有activity(并发处理)
     */
    public static LinkedList<Activity> getActivities() {
        // Returns a copy, so changes to it do not affect the tracked list.
        return new LinkedList<Activity>(stack);
    }

    public static int getStackSize() {
        return stack.size();
    }

    /**
     * finish掉所有的activity
     */
    public static void finishAllActivities() {
        // Each finishActivity call removes the activity before finishing it. Example with [A, B]:
        // removing A leaves size 1, then removing B leaves size 0 and dispatches the result once.
        LinkedList<Activity> remove = new LinkedList<>(stack);
        if (remove.size() > 0) {
            for (Activity activity : remove) {
                finishActivity(activity);
            }
        } else {
            FqlPaySDK.dispatchPayResult();
        }
    }

    /**
     * finish掉一个activity
     */
    private static void finishActivity(Activity activity) {
        removeActivity(activity);
        activity.finish();
    }

    /**
     * 移除一个
     */
    public static void removeActivity(Activity a) {
        // LinkedList.remove drops only the first occurrence, so an activity pushed twice stays
        // tracked once. The size check runs even when the activity was not in the list, so
        // removing from an already empty list dispatches again.
        stack.remove(a);
        if (stack.size() == 0) {
            FqlPaySDK.dispatchPayResult();
        }
    }

    /**
     * 添加一个
     */
    public static void push(Activity a) {
        stack.add(a);
    }

    /**
     * 获取栈顶的一个Activity
     */
    public static Activity getTopActivity() {
        if (stack.size() <= 0) {
            return null;
        } else {
            return stack.get(stack.size() - 1);
        }
    }

    /**
     * 获取指定的Activity,传null时返回stack.get(0)
     */
    public static Activity getActivity(Class<? extends Activity> clazz) {
        if (stack.size() <= 0) {
            return null;
        } else if (clazz == null) {
            return stack.get(0);
        } else {
            return getActivityByClass(clazz);
        }
    }

    /**
     * finish除指定activity之外的所有
     */
    public static void finishOthers(Activity a) {
        // Finishes activities without removing them from the list, unlike finishAllActivities;
        // they stay tracked until removeActivity is called for them.
        LinkedList<Activity> wait_delete = new LinkedList<>(stack);
        for (Activity activity : wait_delete) {
            if (activity == a) {
                continue;
            }
            activity.finish();
        }
    }

    /**
     * finish除指定activity之外的所有
     */
    public static void finishOthers(String activityName) {
        LinkedList<Activity> wait_delete = new LinkedList<>(stack);
        for (Activity activity : wait_delete) {
            if (activity.getClass().getName().equals(activityName)) {
                continue;
            }
            activity.finish();
        }

    }

    /**
     * 返回指定Activity实例对象，如果不存在，返回空
     */
    public static Activity getActivityByName(String activityName) {
        // Returns the earliest-pushed match by exact class name; subclasses do not match.
        LinkedList<Activity> wait_delete = new LinkedList<>(stack);
        for (Activity activity : wait_delete) {
            if (activity.getClass().getName().equals(activityName)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * finish除指定activity之外的所有
     */
    public static void finishOthers(Class<? extends Activity> clazz) {
        finishOthers(clazz.getName());
    }

    /**
     * 返回指定Activity实例对象，如果不存在，返回空
     */
    public static Activity getActivityByClass(Class<? extends Activity> clazz) {
        return getActivityByName(clazz.getName());
    }

}
