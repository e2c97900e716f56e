/*
 * Declares the permission requests that screens delegate: phone call, camera and calendar, plus
 * the photo helpers. The permission result is fed back through onRequestPermissionsResult2.
 */
package com.lorlanex.android.platform.utils.permission;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.ImageCaptureManager;

/**
 * 权限申请接口
 */
public interface PermissionDelegate {

    void requestCalendarPermissions(OnPermissionAndDeniedGrantListener listener);

    void callPhone(OnPermissionAndDeniedGrantListener listener, String phoneNumber);

    boolean onRequestPermissionsResult2(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void requestCameraPermission(OnPermissionAndDeniedGrantListener listener);

    ImageCaptureManager getImageCaptureManager();

    void takePhoto();

    interface OnPermissionAndDeniedGrantListener {

        void onGranted();

        /**
         * The return value tells the caller whether the denial has been handled; in
         * PermissionDelegateImpl, true suppresses the default toast or settings dialog.
         */
        boolean onDenied(Boolean shouldShowRationale);
    }
}
