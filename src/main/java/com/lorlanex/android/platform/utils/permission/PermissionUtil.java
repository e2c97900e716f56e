/*
 * Helpers for checking runtime-permission state, used by PermissionDelegateImpl to request only
 * the calendar permissions that are still missing.
 */
package com.lorlanex.android.platform.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtil {

    public static final String[] CALENDAR_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
    };

    public static boolean allGranted(int[] grantResults) {
        // An empty result array, which can happen when the request is interrupted, counts as not
        // granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the input order and returns an empty list for a null array, so callers can test
     * isEmpty without a null check.
     */
    public static ArrayList<String> getDeniedPermissions(Context context, String[] permissions) {
        ArrayList<String> list = new ArrayList<>();
        if(permissions != null) {
            for(int i = 0;i< permissions.length;i++) {
                if(ContextCompat.checkSelfPermission(context,permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    list.add(permissions[i]);
                }
            }
        }
        return list;
    }

    public static boolean isCalendarPermissionGranted(Context context) {
        // Below API 23 permissions are granted at install time, so the check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;

        ArrayList<String> list = getDeniedPermissions(context, CALENDAR_PERMISSIONS);
        return list.isEmpty();
    }
}
