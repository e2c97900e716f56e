/*
 * Opens private SharedPreferences files named by a string, by a class's fully qualified name, or
 * by an object's class name, and returns them or their editors. The nested classes use this naming
 * for the device unique id and for a cached file named after the package.
 */
package com.lorlanex.android.tiku.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.tiku.utils.Device;

public class SharedPrefHelper {
    public static SharedPreferences getSharedPref(Context context, String preference) {
        return context.getSharedPreferences(preference,
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit(Context context, String preference) {
        return getSharedPref(context, preference).edit();
    }

    /**
     * A String is used as the name itself, and any other object maps to its runtime class name, so
     * a Class passed as a plain Object yields "java.lang.Class". object.getClass() has static type
     * Class, so the call goes to fileName(Class) rather than recursing.
     */
    private static String fileName(Object object) {
        if(object instanceof String){
            return (String)object;
        }
        return fileName(object.getClass());
    }

    public static SharedPreferences getSharedPref(Context context, Object object) {
        return context.getSharedPreferences(fileName(object),
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit(Context context, Object object) {
        return getSharedPref(context, object).edit();
    }

    public static SharedPreferences getSharedPref(Context context, Class clazz) {
        return context.getSharedPreferences(fileName(clazz), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit(Context context, Class clazz) {
        return getSharedPref(context, clazz).edit();
    }

    private static String fileName(Class clazz) {
        return clazz.getName();
    }

    public static class DeviceS {

        public static void saveUniqueId(Context context, String uniqueId) {
            edit(context, Device.class)
                    .putString("unique_id", uniqueId)
                    .commit();
        }

        public static String getUniqueId(Context context) {
            // Returns null if no id was ever saved.
            return getSharedPref(context, Device.class)
                    .getString("unique_id", null);
        }
    }

    public static class DataManagerS {

        private static SharedPreferences sharedPref;

        public static SharedPreferences getSharedPref(Context context) {
            // Cached on the first call, so later calls return that instance and ignore their
            // context.
            if (sharedPref == null) {
                sharedPref = SharedPrefHelper.getSharedPref(context, context.getPackageName());
            }
            return sharedPref;
        }
    }
}
