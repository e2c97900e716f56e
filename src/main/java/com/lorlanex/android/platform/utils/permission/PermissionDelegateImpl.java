/*
 * Runs runtime-permission requests for one Activity and routes the results back to a single shared
 * listener. Each request method stores its listener, checks the permission and either calls
 * onGranted at once or asks the system with its own request code. The Activity must pass its
 * permission result to onRequestPermissionsResult2, which maps the code back to a permission.
 * handleResult then calls the listener or falls back to a toast, a settings dialog or placing the
 * stored phone call. Only one request can be tracked at a time, because a later request replaces
 * the listener that the earlier result will use.
 */
package com.lorlanex.android.platform.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DeviceUtils;
import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.platform.utils.IntentUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;

import java.util.ArrayList;

/**
 * 权限申请接口实现类
 */
public class PermissionDelegateImpl implements PermissionDelegate {
    /**
     * The codes share the 1 << 12 base: calendar is 4096 | 0x11 = 4113, call phone is 4096 and
     * camera is 4097, so onRequestPermissionsResult2 can tell them apart.
     */
    public static final int REQUEST_CALENDAR = 1 << 12 | 0x11;
    public static final int REQUEST_CALL_PHONE = 1 << 12;
    public static final int REQUEST_CAMERA = 1 << 12 | 1;
    /**
     * Created lazily by getImageCaptureManager or takePhoto, and then reused.
     */
    protected ImageCaptureManager imageCaptureManager;
    private Activity activity;
    /**
     * Overwritten by each request method and read when the permission result arrives; a null
     * listener selects the built-in fallbacks in handleResult.
     */
    PermissionDelegate.OnPermissionAndDeniedGrantListener listener;
    /**
     * Kept so that a grant arriving without a listener can still place the call through
     * onPermissionGranted.
     */
    private String phoneNumber;

    public PermissionDelegateImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * 如果是android6.0以下的机器，默认在安装时获取权限，如果没有该权限，在此处再次申请
     * 处理的情况权限被拒绝的时候，不在提示
     */
    private void checkAndCallPhone(String phoneNum) {
        //如果是android6.0以下的手机，如果6.0以下手机禁止拨打电话权限开启的话，也要提示，不让拨打
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
                ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // On API 23 and above, a missing grant stops here; the call continues only after
            // onRequestPermissionsResult2 reports the outcome.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        } else {
            //检查系统是否通过AppOps关闭了拨打电话权限
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && DeviceUtils.needsAppOpsCheck()) {
                AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                // Even with the runtime grant in place, an app-ops mode of MODE_IGNORED leads to
                // another permission request instead of the call.
                int checkOp = appOpsManager.checkOp(AppOpsManager.OPSTR_CALL_PHONE, Process.myUid(), activity.getPackageName());//查看拨打电话的权限是否开启
                if (checkOp == AppOpsManager.MODE_IGNORED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);//申请权限
                    return;
                }
            }
            // A listener takes over the granted case completely; the number is dialled directly
            // only when no listener is set.
            if (listener != null) {
                listener.onGranted();
            } else {
                IntentUtils.callPhone(activity, phoneNum);
            }
        }
    }

    /**
     * Shown after a denial when the system would still show a rationale, that is, when the user
     * has not chosen "don't ask again".
     */
    private void showPermissionDeniedToast(String permission) {
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        if (Manifest.permission.CALL_PHONE.equals(permission)) {
            ToastUtil.showMessage(activity.getApplicationContext(), "\u5173\u95ed\u62e8\u6253\u7535\u8bdd\u6743\u9650\u5c06\u5bfc\u81f4\u60a8\u65e0\u6cd5\u62e8\u6253\u7535\u8bdd");
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            ToastUtil.showMessage(activity, "\u5173\u95ed\u62cd\u7167\u6743\u9650\u5c06\u5bfc\u81f4\u60a8\u65e0\u6cd5\u8fdb\u884c\u62cd\u7167");
        }
    }

    /**
     * Offers to send the user to the app's system settings, the only remaining way to grant a
     * permission after "don't ask again".
     */
    private void showGoToSettingsDialog(String message) {
        new CommonDialog.Builder(activity)
                .setTitle("提示")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMessage((CharSequence) message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        IntentUtils.openAppSettings(activity);
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void requestCameraPermission(OnPermissionAndDeniedGrantListener listener) {
        this.listener = listener;
        // Below API 23, or when the permission is already granted, onGranted runs synchronously
        // and no result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            //android系统小于23，或者已经授权
            if (this.listener != null) {
                this.listener.onGranted();
            }
        }
    }


    /**
     * 获取拍照管理类
     */
    @Override
    public ImageCaptureManager getImageCaptureManager() {
        // Both this method and takePhoto create the manager on demand, so either can be called
        // first.
        if (imageCaptureManager == null) {
            imageCaptureManager = new ImageCaptureManager(activity);
        }
        return imageCaptureManager;
    }

    /**
     * 拍照
     */
    @Override
    public void takePhoto() {
        if (imageCaptureManager == null) {
            imageCaptureManager = new ImageCaptureManager(activity);
        }
        Intent intent = null;
        // If creating the intent throws or returns null, takePhoto does nothing and gives no
        // callback.
        try {
            intent = imageCaptureManager.createTakePictureIntent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intent == null) {
            return;
        }
        // The result comes back to the Activity under request code 1.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 拨打电话
     */
    @Override
    public void callPhone(OnPermissionAndDeniedGrantListener listener, String phoneNum) {
        this.phoneNumber = phoneNum;
        // An empty number returns before the listener is replaced, so the previous request's
        // listener stays in place.
        if (TextUtils.isEmpty(phoneNum)) {
            Log.e("TAG", "PermissionDelegateImpl callPhoneBycheckPermission phoneNumber cannot be null:");
            return;
        }
        this.listener = listener;
        checkAndCallPhone(phoneNum);

    }

    @Override
    public void requestCalendarPermissions(OnPermissionAndDeniedGrantListener listener) {
        this.listener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the calendar permissions that are still missing are requested; when none are
            // missing, onGranted is called straight away.
            ArrayList<String> list = PermissionUtil.getDeniedPermissions(activity, PermissionUtil.CALENDAR_PERMISSIONS);
            if (list.isEmpty()) {
                //已经授权
                if (this.listener != null) {
                    this.listener.onGranted();
                }
            } else {
                String[] permissions = new String[list.size()];
                list.toArray(permissions);
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CALENDAR);
            }
        } else if (listener != null) {
            //android系统小于23
            listener.onGranted();
        }
    }

    /**
     * 权限被驳回的时候，弹出的对话框
     */
    protected void showDeniedDialog(String permission) {
        // Only call and camera permissions get a settings dialog; a calendar denial, or any other
        // permission, shows nothing.
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        if (Manifest.permission.CALL_PHONE.equals(permission)) {
            showGoToSettingsDialog(activity.getString(R.string.message_call_phone_deny_again));
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            showGoToSettingsDialog(activity.getString(R.string.message_take_phote_deny_again));
        } else if (Manifest.permission.WRITE_CALENDAR.equals(permission)) {
            //日历权限不弹对话框
        }
    }

    private void setListener(OnPermissionAndDeniedGrantListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onRequestPermissionsResult2(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Returns false for unknown request codes so the Activity can pass them on to other
        // handlers.
        if (requestCode == REQUEST_CALL_PHONE) {
            handleResult(grantResults, Manifest.permission.CALL_PHONE);
        } else if (requestCode == REQUEST_CAMERA) {
            handleResult(grantResults, Manifest.permission.CAMERA);
        } else if (requestCode == PermissionDelegateImpl.REQUEST_CALENDAR) {
            handleResult(grantResults, Manifest.permission.WRITE_CALENDAR);
        } else {
            return false;
        }
        return true;
    }

    private void handleResult(@NonNull int[] grantResults, String permission) {
        // Only the first grant result is examined; for the calendar request, that is the first
        // permission still missing when it was made.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //该权限被打开
            if (listener != null) {
                listener.onGranted();
            } else {
                onPermissionGranted(permission);
            }
        } else {//点击了拒绝（判断用户是否禁止了该权限并不再提示）
            // Read after the denial: false here means the user chose "don't ask again", or the
            // system will otherwise no longer prompt.
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            boolean consumed = false;
            if (null != listener) {
                consumed = listener.onDenied(shouldShowRationale);
            }
            // Without a listener, or when onDenied returns false, the default toast or dialog is
            // shown.
            if (!consumed) {
                if (shouldShowRationale) {
                    //点击了拒绝,弹出toast,提示用户
                    showPermissionDeniedToast(permission);
                } else {
                    //点击了拒绝并不再提示，弹出对话框
                    showDeniedDialog(permission);
                }
            }
        }
    }

    /**
     * 权限请求成功的回调
     */
    protected void onPermissionGranted(String permission) {
        // Reached only when no listener is set; a CALL_PHONE grant runs the check again with the
        // stored number, which then passes the app-ops check and dials.
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        if (Manifest.permission.CALL_PHONE.equals(permission)) {
            checkAndCallPhone(phoneNumber);
        }
    }

    public OnPermissionAndDeniedGrantListener getListener() {
        return listener;
    }
}
