/*
 * Activity base that gives subclasses camera, calendar, phone-call and photo-capture permission
 * helpers by forwarding every call to a PermissionDelegateImpl built around this activity.
 * Permission results from the system go to the delegate first. They reach the superclass only when
 * the delegate returns false, so subclasses get permission handling without overriding
 * onRequestPermissionsResult themselves.
 */
package com.lorlanex.android.platform;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.utils.permission.PermissionDelegateImpl;

public class AppBasePermissionActivity extends BaseActivity implements PermissionDelegate {

    /**
     * Built during field initialisation with this activity, before onCreate runs; each public
     * method below forwards to this one instance.
     */
    PermissionDelegate permissionDelegate = new PermissionDelegateImpl(this);

    protected void callServicePhone() {
        // Passes a null listener, so the caller gets no grant or denial callback.
        permissionDelegate.callPhone(null, getServicePhone());
    }

    /**
     * 客服电话
     */
    private String getServicePhone() {
        // Fixed value; changing it changes what callServicePhone hands to the delegate.
        return "4000000000";
    }

    @Override
    public void callPhone(PermissionDelegate.OnPermissionAndDeniedGrantListener listener, String servicePhone) {
        permissionDelegate.callPhone(listener, servicePhone);
    }

    /**
     * Overload without a listener, the same as calling the two-argument form with null.
     */
    public void callPhone(String servicePhone) {
        permissionDelegate.callPhone(null, servicePhone);
    }

    /**
     * 请求拍照权限
     */
    @Override
    public void requestCameraPermission(OnPermissionAndDeniedGrantListener onPermissionAndDeniedGrantListener) {
        permissionDelegate.requestCameraPermission(onPermissionAndDeniedGrantListener);
    }


    @Override
    public void requestCalendarPermissions(OnPermissionAndDeniedGrantListener onPermissionAndDeniedGrantListener) {
        permissionDelegate.requestCalendarPermissions(onPermissionAndDeniedGrantListener);
    }

    @Override
    public void takePhoto() {
        permissionDelegate.takePhoto();
    }

    @Override
    public ImageCaptureManager getImageCaptureManager() {
        return permissionDelegate.getImageCaptureManager();
    }

    @Override
    public boolean onRequestPermissionsResult2(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The boolean return decides, in onRequestPermissionsResult below, whether the superclass
        // also sees the result.
        return permissionDelegate.onRequestPermissionsResult2(requestCode, permissions, grantResults);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A true return means the delegate consumed the result; only a false return lets the
        // framework's default handling run.
        if (!permissionDelegate.onRequestPermissionsResult2(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
