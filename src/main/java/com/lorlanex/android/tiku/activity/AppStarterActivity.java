/*
 * Entry screen that turns a launch URI into a live-class start. On Android M and later,
 * checkPermissions builds a fixed permission list and collects the ungranted ones into
 * deniedPermissions. If any are missing, a dialog leads to the system request, and
 * onRequestPermissionsResult calls handleDeepLink only when every requested permission came back
 * granted. handleDeepLink accepts five schemes with host "startapp" and op "enterclass". It opens
 * the live screen directly when a passport is stored. Otherwise it exchanges the URI's uid and
 * token for a dev token, verifies it and saves the user before opening the live screen, falling
 * back to phone login.
 */
package com.lorlanex.android.tiku.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.liveplatform.LiveActivityProxy;
import com.lorlanex.android.liveplatform.LiveParams;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @description: 负责根据 deeplink 参数进入相应页面
 */
public class AppStarterActivity extends Activity {

    /**
     * Request code sent with the system permission request and matched in
     * onRequestPermissionsResult, so results for other codes skip the deep-link decision.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Rebuilt by collectDeniedPermissions on each check; its size is the number of grants
     * onRequestPermissionsResult must count before proceeding.
     */
    private List<String> deniedPermissions;
    private List<String> permissions;
    /**
     * Incremented once per granted entry in the permission result and compared against the size of
     * deniedPermissions.
     */
    private int grantedCount;

    /**
     * Returns true below API 23, where permissions are granted at install, or when every listed
     * permission is already held. Otherwise it shows the explanation dialog and returns false, so
     * the deep link waits for the permission callback.
     */
    private boolean checkPermissions() {
        boolean permissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态添加需要申请的权限
            initPermissionList();
            int deniedCount = collectDeniedPermissions();
            if (deniedCount > 0) {
                permissionGranted = false;
                showPermissionDialog("进入本程序需要以下权限，请允许");
            }
        }
        return permissionGranted;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When permissions still need asking, handleDeepLink is reached later from
        // onRequestPermissionsResult instead of here.
        if (checkPermissions()) {
            handleDeepLink();
        }
    }

    private void handleDeepLink() {

        Intent cmdintent = getIntent();

        Uri uri = cmdintent.getData();
        // A launch without a data URI has nothing to route, so the screen closes at once.
        if (uri == null) {
            finish();
            return;
        }
        if ("edu24oltikuforarchitect".equals(uri.getScheme()) || "edu24oltikuforeconomist".equals(uri.getScheme())
                || "edu24oltikuforaccountant".equals(uri.getScheme()) || "edu24oltikuforhealth".equals(uri.getScheme()) ||
                "edu24oltikuforunion".equals(uri.getScheme())) {
            String host = uri.getHost();
            String op = uri.getQueryParameter("op");
            // Only this host and op pair is routed; any other combination under an accepted scheme
            // just closes the screen.
            if ("startapp".equals(host) && "enterclass".equals(op)) {
                try {
                    // sid and ssid must be present and numeric: Long.valueOf throws
                    // NumberFormatException for a missing or non-numeric value, for example
                    // sid=abc. The catch below logs it and closes the screen.
                    final long sid = Long.valueOf(uri.getQueryParameter("sid"));
                    final long ssid = Long.valueOf(uri.getQueryParameter("ssid"));
                    final String courseName = uri.getQueryParameter("name");
                    final long uid = AppRedirecter.getLongParams(uri, "uid");
                    final String token = uri.getQueryParameter("token");
                    final long lessonId = AppRedirecter.getLongParams(uri, "lessonId");
                    final long roomId = AppRedirecter.getLongParams(uri, "roomId");
                    // A non-empty passport counts as logged in, so the live screen opens without
                    // any network call.
                    if (!TextUtils.isEmpty(UserHelper.getUserPassport(this))) { // 如果已登录，则打开直播。
                        ActUtils.startHomeWithAnother(this,
                            LiveActivityProxy.createIntent(this, new LiveParams(sid, ssid, lessonId, courseName, roomId)));
                        finish();
                    } else if (uid > 0 && !TextUtils.isEmpty(token)) {
                        // Two chained calls: getDevToken runs first, and only a successful reply
                        // stores the dev token in preferences and feeds it to verifyToken. An
                        // unsuccessful first reply becomes an error, which reaches onError. Work
                        // runs on the io scheduler and results arrive on the main thread, where
                        // activities are started.
                        AccountRepoFactory.getInstance()
                                .getUserApi()
                                .getDevToken(uid, token)
                                .flatMap(new Func1<UserResponseRes, Observable<UserResponseRes>>() {
                                    @Override
                                    public Observable<UserResponseRes> call(UserResponseRes userResponseRes) {
                                        if (userResponseRes.isSuccessful()) {

                                            String devToken = userResponseRes.data.devToken;
                                            EduPrefStore.getInstance().setDevToken(getApplicationContext(), devToken);
                                            return AccountRepoFactory.getInstance()
                                                    .getUserApi()
                                                    .verifyToken(uid, devToken);
                                        } else {
                                            return Observable.error(new Exception("get dev token error."));
                                        }

                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<UserResponseRes>() {
                                    @Override
                                    public void onCompleted() {
                                        // Called after onNext has run, so the screen closes once
                                        // the live screen or the login screen has been launched.
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Any failure in either request, including the dev-token
                                        // error above, sends the user to phone login.
                                        AppRouter.openPhoneLogin(getApplicationContext());
                                        finish();
                                    }

                                    @Override
                                    public void onNext(UserResponseRes userResponse) {
                                        // Success with a user saves it and opens the live screen
                                        // with the URI's ids. Success without a user opens
                                        // nothing. An unsuccessful reply opens phone login.
                                        if (userResponse.isSuccessful()) {
                                            User user = userResponse.getUser();
                                            if (user != null) {
                                                UserHelper.saveUser(getApplicationContext(), user);
                                                LiveParams liveParams = new LiveParams(sid, ssid, lessonId, courseName, roomId);
                                                startActivity(LiveActivityProxy.createIntent(getApplicationContext(), liveParams));
                                            }

                                        } else {
                                            AppRouter.openPhoneLogin(getApplicationContext());
                                        }
                                    }
                                });
                    } else {
                        AppRouter.openPhoneLogin(getApplicationContext());
                        finish();
                    }
                } catch (Exception e) {
                    // Covers parse failures and anything thrown while building or launching the
                    // intents; the error is logged and the screen closes.
                    YLog.error(this, e);
                    finish();
                }

            } else {
                finish();
            }
        }
    }

    /**
     * 检测创建权限列表
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initPermissionList() {
        // A new list of seven runtime permissions is built on each check; collectDeniedPermissions
        // tests each of them.
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes go straight to the super call.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                // Indexes grantResults by the same position as permissions, since the two arrays
                // line up entry for entry.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }
            }
            // Proceeds only when every asked permission was granted. For example, if 3 were
            // requested and the user allows 2, then 2 != 3, so a toast is shown and the screen
            // closes.
            if (grantedCount == deniedPermissions.size()) {
                handleDeepLink();
            } else {
                LogUtils.w(this, "onRequestPermissionsResult, failed! finish");
                ToastUtils.showShort(getApplicationContext(), "程序正在关闭，请授予相应权限后重新进入");
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 检查并存储已拒绝权限
     */
    private int collectDeniedPermissions() {
        // Keeps, in list order, each permission that ContextCompat reports as not granted.
        deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(this, permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions.get(i));
            }
        }
        return deniedPermissions.size();
    }

    /**
     * 弹出权限说明对话框
     */
    private void showPermissionDialog(String message) {
        // Non-cancelable, so the only way on is the button, which requests exactly the permissions
        // collected in deniedPermissions and reports the click to the analytics helper.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(deniedPermissions);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 系统请求权限
     *
     * @param permissions 权限列表
     */
    private void requestPermissions(List<String> permissions) {
        // ActivityCompat needs an array; the answer returns through onRequestPermissionsResult
        // under PERMISSION_REQUEST_CODE.
        String[] array = new String[permissions.size()];
        permissions.toArray(array);
        ActivityCompat.requestPermissions(this, array, PERMISSION_REQUEST_CODE);
    }

}
