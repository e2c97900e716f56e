package com.ixlelor.face.idcard;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 身份证扫描：启动扫描页面并解析其结果。
 * 扫描页面由身份证识别组件（厂商原生引擎）提供，组件不在时以结果码 90110004（SDK初始化失败）结束。
 */
public class IDCardHelper {

    /**
     * The scan screen must handle this action inside the app's own package, because
     * startIdCardScanSimple restricts the intent to it.
     */
    public static final String ACTION_SCAN = "com.ixlelor.face.idcard.action.SCAN";
    public static final String EXTRA_APP_KEY = "app_key";
    public static final String EXTRA_APP_SECRET = "app_secret";
    public static final String EXTRA_VERTICAL = "screen_vertical";
    public static final String EXTRA_FRONT_ONLY = "front_only";
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_EXT_PARAMS = "ext_params";
    public static final String EXTRA_NAME = "idcard_name";
    public static final String EXTRA_ID_NUMBER = "idcard_num";
    public static final int RESULT_SDK_INIT_FAILED = 90110004;

    /**
     * Static, so credentials and orientation apply to every later scan until they are changed.
     */
    private static String appKey;
    private static String appSecret;
    private static boolean screenVertical;

    private IDCardHelper() {
    }

    /**
     * 设置识别组件的凭据，传null清除
     */
    public static void setAppCredentials(String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static void setScreenVertical(boolean vertical) {
        screenVertical = vertical;
    }

    /**
     * 启动扫描，结果回到 activity 的 onActivityResult(requestCode, ...)
     *
     * @param frontOnly 只扫人像面
     */
    public static void startIdCardScanSimple(Activity activity, boolean frontOnly, String orderId, String extParams, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(ACTION_SCAN);
        // Restricting resolution to this app keeps the key and secret extras within it.
        intent.setPackage(activity.getPackageName());
        // After setAppCredentials(null, null) these extras are null.
        intent.putExtra(EXTRA_APP_KEY, appKey);
        intent.putExtra(EXTRA_APP_SECRET, appSecret);
        intent.putExtra(EXTRA_VERTICAL, screenVertical);
        intent.putExtra(EXTRA_FRONT_ONLY, frontOnly);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_EXT_PARAMS, extParams);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // 识别组件不在：以初始化失败结束本次扫描
            try {
                // Delivers RESULT_SDK_INIT_FAILED to onActivityResult under the same requestCode,
                // so callers handle a missing component like any other scan result. FLAG_ONE_SHOT
                // lets it fire only once.
                PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                result.send(RESULT_SDK_INIT_FAILED);
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
    }

    /**
     * @return 扫描结果，缺少姓名或号码时为null
     */
    public static IDCardMsg getIdCardMsg(Intent data) {
        if (data == null) {
            return null;
        }
        String name = data.getStringExtra(EXTRA_NAME);
        String number = data.getStringExtra(EXTRA_ID_NUMBER);
        // Both fields are required; a partial result counts as no result.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
            return null;
        }
        IDCardMsg msg = new IDCardMsg();
        msg.name = name;
        msg.idNumber = number;
        return msg;
    }
}
