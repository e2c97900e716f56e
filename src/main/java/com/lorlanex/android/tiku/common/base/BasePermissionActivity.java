package com.lorlanex.android.tiku.common.base;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.ImageCaptureManager;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.utils.permission.PermissionDelegateImpl;

/**
 * 需要运行时权限（日历、电话、相机）的页面：请求和结果都交给 PermissionDelegateImpl
 */
public abstract class BasePermissionActivity extends BaseActivity implements PermissionDelegate {

    /**
     * All permission requests and results go through this one delegate, built with this activity.
     */
    private final PermissionDelegate permissionDelegate = new PermissionDelegateImpl(this);

    @Override
    public void requestCalendarPermissions(OnPermissionAndDeniedGrantListener listener) {
        permissionDelegate.requestCalendarPermissions(listener);
    }

    @Override
    public void callPhone(OnPermissionAndDeniedGrantListener listener, String phoneNumber) {
        permissionDelegate.callPhone(listener, phoneNumber);
    }

    /**
     * Overload for callers that need no permission callbacks; it passes a null listener.
     */
    public void callPhone(String phoneNumber) {
        // The delegate gets no listener, so the caller hears neither grant nor denial.
        permissionDelegate.callPhone(null, phoneNumber);
    }

    /**
     * 拨打客服电话
     */
    protected void callServicePhone() {
        callPhone(getServicePhone());
    }

    /**
     * 拨打咨询电话：课程咨询也由客服接听
     */
    protected void callConsultPhone() {
        // Consultation calls go to the same number as service calls.
        callPhone(getServicePhone());
    }

    /**
     * 客服电话（与 platform 的 AppBasePermissionActivity 相同）
     */
    private String getServicePhone() {
        return "4000000000";
    }

    @Override
    public boolean onRequestPermissionsResult2(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Returns the delegate's result unchanged.
        return permissionDelegate.onRequestPermissionsResult2(requestCode, permissions, grantResults);
    }

    @Override
    public void requestCameraPermission(OnPermissionAndDeniedGrantListener listener) {
        permissionDelegate.requestCameraPermission(listener);
    }

    @Override
    public ImageCaptureManager getImageCaptureManager() {
        return permissionDelegate.getImageCaptureManager();
    }

    @Override
    public void takePhoto() {
        permissionDelegate.takePhoto();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The framework handler runs first, then the delegate; the delegate's return value is
        // ignored here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionDelegate.onRequestPermissionsResult2(requestCode, permissions, grantResults);
    }
}
