/*
 * Answers whether this app currently holds particular runtime permissions, asks an Activity to
 * request sets of them, and checks which permissions the manifest declares. Each has-method takes
 * the application context of its argument and calls ContextCompat.checkSelfPermission inside one
 * shared lock, comparing the result with PERMISSION_GRANTED; the combined checks stop at the first
 * permission not granted. The call-log, storage-read, read-write and camera-storage checks, and
 * the camera and storage requests, handle Android below 4.1 specially. Request methods only start
 * the system request; results come back to the Activity, keyed by the request code.
 * hasDeclaredPermission keeps the manifest list in a static field and reuses it once it is
 * non-empty.
 */
package com.ixlelor.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Class: 权限工具帮助类<br>
 * <p>Android Permission 的分组以及列表： <br/>
 * 在一个组中有权限 A 就有权限 B <br/>
 * group:android.permission-group.CALENDAR 日历 <br/>
 * permission:android.permission.WRITE_CALENDAR <br/>
 * permission:android.permission.READ_CALENDAR <br/>
 * <br/>
 * group:android.permission-group.CAMERA 相机权限 <br/>
 * permission:android.permission.CAMERA <br/>
 * <br/>
 * group:android.permission-group.CONTACTS 联系人 <br/>
 * permission:android.permission.WRITE_CONTACTS <br/>
 * permission:android.permission.GET_ACCOUNTS <br/>
 * permission:android.permission.READ_CONTACTS <br/>
 * <br/>
 * group:android.permission-group.LOCATION 位置 <br/>
 * permission:android.permission.ACCESS_FINE_LOCATION <br/>
 * <br/>
 * group:android.permission-group.MICROPHONE 麦克风 <br/>
 * permission:android.permission.RECORD_AUDIO <br/>
 * <br/>
 * group:android.permission-group.PHONE 电话 <br/>
 * permission:android.permission.READ_CALL_LOG <br/>
 * permission:android.permission.READ_PHONE_STATE <br/>
 * permission:android.permission.CALL_PHONE <br/>
 * permission:android.permission.WRITE_CALL_LOG <br/>
 * permission:android.permission.USE_SIP <br/>
 * permission:android.permission.PROCESS_OUTGOING_CALLS <br/>
 * permission:com.android.voicemail.permission.ADD_VOICEMAIL <br/>
 * <br/>
 * group:android.permission-group.SENSORS 传感器 <br/>
 * permission:android.permission.BODY_SENSORS <br/>
 * <br/>
 * group:android.permission-group.SMS 短信 <br/>
 * permission:android.permission.READ_CELL_BROADCASTS <br/>
 * permission:android.permission.RECEIVE_SMS <br/>
 * permission:android.permission.RECEIVE_MMS <br/>
 * permission:android.permission.SEND_SMS <br/>
 * permission:android.permission.RECEIVE_WAP_PUSH <br/>
 * permission:android.permission.READ_SMS <br/>
 * <br/>
 * group:android.permission-group.STORAGE 存储 <br/>
 * permission:android.permission.WRITE_EXTERNAL_STORAGE <br/>
 * permission:android.permission.READ_EXTERNAL_STORAGE <br/>
 */
public class PermissionUtils2 {

    /** 锁对象 */
    private static final Object lock = new Object();

    /**
     * 私有化构造函数
     */
    private PermissionUtils2() {
    }

    /**
     * 判断是否具备定位权限
     * @param context 上下文
     * @return 是否具备定位权限
     */
    public static boolean hasFineLocationPermission(Context context) {
        // getApplicationContext is called on the argument directly, so a null context throws
        // NullPointerException before any check happens.
        Context appContext = context.getApplicationContext();
        // Every check method synchronizes on the same static lock, so permission checks made from
        // different threads run one at a time.
        synchronized (lock) {
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION);
            // Any result other than PERMISSION_GRANTED, that is PERMISSION_DENIED, maps to false.
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备日历读权限
     * @param context 上下文
     * @return 是否具备日历读权限
     */
    public static boolean hasReadCalendarPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Only READ_CALENDAR is queried; write access is asked separately by
            // hasWriteCalendarPermission, so callers needing both must call both.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CALENDAR);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备日历写权限
     * @param context 上下文
     * @return 是否具备日历写权限
     */
    public static boolean hasWriteCalendarPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Only WRITE_CALENDAR is queried, so a grant of the read permission alone does not
            // make this return true.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_CALENDAR);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备相机权限
     * @param context 上下文
     * @return 是否具备相机权限
     */
    public static boolean hasCameraPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Only CAMERA is checked here; hasCameraStoragePermissions tests the storage
            // permissions on top of it.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备联系人读权限
     * @param context 上下文
     * @return 是否具备联系人读权限
     */
    public static boolean hasReadContactsPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Reflects READ_CONTACTS, which both requestReadContactsPermission and
            // requestContactsPermissions ask for.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备联系人写权限
     * @param context 上下文
     * @return 是否具备联系人写权限
     */
    public static boolean hasWriteContactsPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // WRITE_CONTACTS is asked for only by requestContactsPermissions;
            // requestReadContactsPermission does not include it.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_CONTACTS);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备访问账户权限
     * @param context 上下文
     * @return 是否具备访问账户权限
     */
    public static boolean hasAccountsPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // GET_ACCOUNTS is checked on its own, and no request method in this class asks for it.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.GET_ACCOUNTS);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备(精确)定位权限
     * @param context 上下文
     * @return 是否具备(精确)定位权限
     */
    public static boolean hasFineLocationPermissionCompat(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Runs exactly the same ACCESS_FINE_LOCATION check as hasFineLocationPermission, so
            // the two methods always give the same answer.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备(粗略)定位权限
     * @param context 上下文
     * @return 是否具备(粗略)定位权限
     */
    public static boolean hasCoarseLocationPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // ACCESS_COARSE_LOCATION is checked on its own; a true result here says nothing about
            // fine location, which needs its own check.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备录音权限
     * @param context 上下文
     * @return 是否具备录音权限
     */
    public static boolean hasRecordAudioPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Matches requestRecordAudioPermission, which asks for RECORD_AUDIO under the caller's
            // request code.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 判断是否具备电话状态权限
     * <p>除了具备查看手机状态的权限外，还可以获取 SIM 卡序列号、IMEI等</p>
     * @param context 上下文
     * @return 是否具备电话状态权限
     */
    public static boolean hasPhoneStatePermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Callers can test this before the telephony lookups in DeviceUtils2.getDeviceId,
            // which fail without it and end with an empty id.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备拨打电话权限
     * @param context 上下文
     * @return 是否具备拨打电话权限
     */
    public static boolean hasCallPhonePermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // CALL_PHONE alone; no request method in this class asks for it.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.CALL_PHONE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备读取通话记录权限
     * @param context 上下文
     * @return 是否具备读取通话记录权限
     */
    public static boolean hasCallLogPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {

            // Below Android 4.1 READ_CALL_LOG is never checked and true is returned, so callers on
            // those versions never see false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // 如果API低于4.1，不需要处理
                return true;
            }
            int permission = ContextCompat.checkSelfPermission(
                    appContext, Manifest.permission.READ_CALL_LOG);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备接收短信权限
     * @param context 上下文
     * @return 是否具备接收短信权限
     */
    public static boolean hasReceiveSmsPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // RECEIVE_SMS alone; hasSmsPermissions requires it together with READ_SMS.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECEIVE_SMS);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否具备读取短信权限
     * @param context 上下文
     * @return 是否具备读取短信权限
     */
    public static boolean hasReadSmsPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // READ_SMS alone, the first of the two permissions that hasSmsPermissions tests.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_SMS);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否同时具备读取短信和接收短信权限
     * @param context 上下文
     * @return 是否同时具备读取短信和接收短信权限
     */
    public static boolean hasSmsPermissions(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            int readSmsPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_SMS);
            // READ_SMS is tested first, and a denial returns false without querying RECEIVE_SMS;
            // true needs both granted, the same pair requestSmsPermissions asks for.
            if (readSmsPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            int receiveSmsPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECEIVE_SMS);
            if (receiveSmsPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
    }

    /**
     * 判断是否具备储存读取权限
     * @param context 上下文
     * @return 是否具备储存读取权限
     */
    public static boolean hasStorageReadPermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Below Android 4.1 true is returned unchecked; the StorageUtils methods rely on this
            // check, so on those versions their permission exception is never thrown.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // 如果API低于4.1，不需要处理
                return true;
            }
            int permission = ContextCompat.checkSelfPermission(
                    appContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否同时具备相机和储存读写权限
     * @param context 上下文
     * @return 是否同时具备相机和储存读写权限
     */
    public static boolean hasCameraStoragePermissions(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Below Android 4.1 the result depends on CAMERA only, the same set
            // requestCameraPermissions asks for on those versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // 如果API低于4.1，只检查相机权限
                int cameraPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA);
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    return false;
                } else {
                    return true;
                }
            }
            // From 4.1 on, CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are tested in
            // that order, and the first one not granted ends the check with false.
            int cameraPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            int readExternalStoragePermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            int writeExternalStoragePermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
    }

    /**
     * 判断是否同时具备储存读写权限
     * @param context 上下文
     * @return 是否同时具备储存读写权限
     */
    public static boolean hasStorageReadWritePermissions(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Below 4.1 true is returned without any check, the same cut-off at which
            // requestStoragePermissions skips its request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // 如果API低于4.1，不需要处理
                return true;
            }
            // Read is checked before write, and both must be granted for true.
            int readExternalStoragePermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            int writeExternalStoragePermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
    }

    /**
     * 判断是否具备储存写权限
     * @param context 上下文
     * @return 是否具备储存写权限
     */
    public static boolean hasWriteStoragePermission(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            // Unlike the read and combined storage checks, this one has no version cut-off and
            // always queries the system.
            int permission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 申请读取/写入联系人权限
     * @param activity 上下文
     * @param requestCode 请求码
     */
    public static void requestContactsPermissions(Activity activity, int requestCode) {
        // Both contacts permissions go in one request; the outcome arrives later in the activity's
        // onRequestPermissionsResult with this request code, and nothing is returned here.
        ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS }, requestCode);
    }

    /**
     * 申请读取联系人权限
     * @param activity 上下文
     * @param requestCode 请求码
     */
    public static void requestReadContactsPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.READ_CONTACTS }, requestCode);
    }

    /**
     * 申请相机和储存读写权限
     * @param activity 上下文
     * @param requestCode 请求码
     */
    public static void requestCameraPermissions(Activity activity, int requestCode) {
        // Below 4.1 only CAMERA is requested; otherwise the three permissions that
        // hasCameraStoragePermissions tests are requested together.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // 如果API低于4.1，只申请相机权限
            ActivityCompat.requestPermissions(activity, new String[] {
                    Manifest.permission.CAMERA }, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

        }
    }

    /**
     * 申请录音权限
     * @param activity 上下文
     * @param requestCode 请求码
     */
    public static void requestRecordAudioPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.RECORD_AUDIO }, requestCode);
    }

    /**
     * 申请读写存储权限
     * @param activity 上下文
     * @param requestCode 请求码
     */
    public static void requestStoragePermissions(Activity activity, int requestCode) {
        // Below 4.1 no request is made, so no result callback arrives for this request code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // 如果API低于4.1，不需要处理
            return;
        } else {
            ActivityCompat.requestPermissions(activity, new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * 申请接收和读取短信权限
     * @param activity 上下文
     * @param requestCode 请求码
     */
    public static void requestSmsPermissions(Activity activity, int requestCode) {
        // Requests the same pair that hasSmsPermissions requires, with RECEIVE_SMS listed first.
        ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS }, requestCode);
    }

    /** 缓存权限列表 */
    private static String[] declaredPermissions = null;

    /**
     * 判断应用是否在清单中声明了某个权限
     * @param permName 权限名称
     * @param context 上下文
     * @return 是否声明了该权限
     */
    public static boolean hasDeclaredPermission(Context context, String permName) {
        // A null context or an empty name gives false before the package manager is touched.
        if (context == null || TextUtils.isEmpty(permName)) {
            return false;
        }
        try {
            String[] permissions = null;
            // The cached array is used only when it has at least one entry; when the app declares
            // no permissions, requestedPermissions is null and each call queries the
            // PackageManager again.
            if (declaredPermissions != null && declaredPermissions.length > 0) {
                permissions = declaredPermissions;
            } else {
                // GET_PERMISSIONS makes the returned PackageInfo include requestedPermissions, the
                // permission names the manifest asks for.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                if (packageInfo != null && packageInfo.requestedPermissions != null) {
                    permissions = packageInfo.requestedPermissions;
                    // The same array is kept in the static field and reused by later calls in this
                    // process.
                    declaredPermissions = packageInfo.requestedPermissions;
                }
            }
            if (permissions != null) {
                int length = permissions.length;
                // Exact, case-sensitive comparison: "android.permission.CAMERA" matches only that
                // full string, not "CAMERA".
                for (int i = 0; i < length; i++) {
                    if (permName.equals(permissions[i])) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, such as the package not being found, is printed and the method answers
            // false.
            e.printStackTrace();
        }
        return false;
    }
}
