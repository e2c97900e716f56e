/*
 * Static registry of activities, kept in insertion order without duplicates. finishAll finishes
 * every activity and empties the list; clearActivities empties it without finishing anything.
 */
package com.zaltenex.edu;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class CacheActivity {
    private static List<Activity> activityStack = new LinkedList<Activity>();

    public static void addActivity(Activity activity) {
        // contains uses equals, so registering the same activity twice keeps one entry.
        if (!activityStack.contains(activity))
            activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : activityStack) {
            activity.finish();
        }

        // Clearing after the loop means later removeActivity calls find nothing to remove.
        activityStack.clear();
    }

    public static void clearActivities() {
        activityStack.clear();
    }
}
