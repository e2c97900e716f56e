/*
 * Maps each permission category to parallel arrays of subtype codes and Android permission names,
 * and finds which of them the app lacks. A caller passes a string of subtype codes and a list;
 * getPermissionList keeps the subtypes the string selects, checks each matching permission through
 * checkPermission, and appends the ones not granted to the list. Both methods read the context
 * from FqlPaySDK.getContext, so the SDK must hold a context before they are called.
 */
package com.ixlelor.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.ixlelor.base.Logger2;
import com.ixlelor.core.FqlPaySDK;

import java.util.ArrayList;

import static com.ixlelor.permission.PermissionConstants.*;

/**
 * 权限类别
 */
public enum PermissionType {
    /**
     * 定位(子类型：1：精准  2：模糊)
     */
    LOCATION(PermissionConstants.LOCATION,
            new String[]{LOCATION_SUBTYPE_1, LOCATION_SUBTYPE_2},
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}),
    /**
     * 相机
     */
    CAMERA(PermissionConstants.CAMERA,
            new String[]{""},
            new String[]{Manifest.permission.CAMERA}),
    /**
     * 存储(子类型：1.读、2.写)
     */
    STORAGE(PermissionConstants.STORAGE,
            new String[]{STORAGE_SUBTYPE_1, STORAGE_SUBTYPE_2},
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}),
    /**
     * 麦克风
     */
    MICROPHONE(PermissionConstants.MICROPHONE,
            new String[]{""},
            new String[]{Manifest.permission.RECORD_AUDIO}),
    /**
     * 联系人(子类型：1.读、2.写、3.读取帐户列表)
     */
    CONTACTS(PermissionConstants.CONTACTS,
            new String[]{CONTACTS_SUBTYPE_1, CONTACTS_SUBTYPE_2, CONTACTS_SUBTYPE_3},
            new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS}),
    /**
     * 日历(子类型：1.读、2.写)
     */
    CALENDAR(PermissionConstants.CALENDAR,
            new String[]{CALENDAR_SUBTYPE_1, CALENDAR_SUBTYPE_2},
            new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}),
    /**
     * 电话(子类型：1、读取本机状态 2、拨打电话 3、读取通话日志 4、写入通话日志 5、访问互联网价格电话 6、监听呼出 7、添加语音邮箱)
     */
    PHONE(PermissionConstants.PHONE,
            new String[]{PHONE_SUBTYPE_1, PHONE_SUBTYPE_2, PHONE_SUBTYPE_3,
                    PHONE_SUBTYPE_4, PHONE_SUBTYPE_5, PHONE_SUBTYPE_6, PHONE_SUBTYPE_7},
            new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.USE_SIP,
                    Manifest.permission.PROCESS_OUTGOING_CALLS, "com.android.voicemail.permission.ADD_VOICEMAIL"}),
    /**
     * 传感器
     */
    SENSORS(PermissionConstants.SENSORS,
            new String[]{""},
            new String[]{Manifest.permission.BODY_SENSORS}),
    /**
     * 短信(1.发送 2.接受 3.读取 4.接受WAPush 5.接受彩信 6.读取小区广播)
     */
    SMS(PermissionConstants.SMS,
            new String[]{SMS_SUBTYPE_1, SMS_SUBTYPE_2, SMS_SUBTYPE_3,
                    SMS_SUBTYPE_4, SMS_SUBTYPE_5, SMS_SUBTYPE_6},
            new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH,
                    Manifest.permission.RECEIVE_MMS, "android.permission.READ_CELL_BROADCASTS"});

    /**
     * Category id copied from PermissionConstants, from 1 for LOCATION to 9 for SMS.
     */
    public int value;
    /**
     * Parallel to perValue: subType[i] selects perValue[i], so both arrays must keep the same
     * order and perValue must be at least as long.
     */
    public String[] subType;
    public String[] perValue;

    PermissionType(int value, String[] subType, String[] perValue) {
        this.value = value;
        this.subType = subType;
        this.perValue = perValue;
    }

    /**
     * Selects by substring, so currentTypes "13" matches subtypes "1" and "3" but not "2". An
     * empty subtype, used by single-permission categories, is selected whenever currentTypes is
     * non-empty.
     */
    private boolean getAbleValue(String currentType, String type) {
        return currentType.contains(type) || "".equals(type);
    }

    /**
     * 获取未授权的列表
     */
    public void getPermissionList(ArrayList<String> list, String currentTypes) {
        // An empty type string or a null list leaves the list untouched, so nothing is reported as
        // missing.
        if (TextUtils.isEmpty(currentTypes) || list == null) {
            return;
        }

        PackageManager localPackageManager = FqlPaySDK.getContext().getPackageManager();
        String packageName = FqlPaySDK.getContext().getPackageName();
        for (int i = 0; i < subType.length; i++) {
            String typeItem = subType[i];
            String perValueItem = perValue[i];
            // Only permissions that are selected and not granted are appended; granted ones and
            // unselected subtypes are skipped without a trace.
            if (getAbleValue(currentTypes, typeItem) && !checkPermission(perValueItem, localPackageManager, packageName)) {
                list.add(perValueItem);
            }

        }
    }

    /**
     * 检查单个权限
     */
    public boolean checkPermission(String paramString, PackageManager packageManager, String packageName) {
        boolean result = false;
        try {
            Context localContext = FqlPaySDK.getContext();
            // From API 23 the context's own runtime check is used; below it the passed
            // PackageManager and package name are used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result = localContext.checkSelfPermission(paramString) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = (packageManager.checkPermission(paramString, packageName) == PackageManager.PERMISSION_GRANTED);
            }
        } catch (Throwable e) {
            // Any throwable is logged, and result stays false, so the permission counts as not
            // granted.
            Logger2.error("FqlPaySDK-Core", "checkPermission", e);
        }
        return result;
    }
}
