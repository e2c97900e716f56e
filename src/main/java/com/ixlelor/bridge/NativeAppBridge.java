/*
 * Hands a payment request to the separately installed ixlelor app and turns its reply back into an
 * SDK result. isSupported reads that app's manifest meta-data, needs a positive support code and a
 * non-empty activity name, and caches the name in a static field. jumpToNativeApp reuses or
 * refills that name, then starts the activity with the intent built by PayRequest.toIntent. The
 * reply arrives through PaySdkBridgeActivity, which passes its intent to handleResult; that
 * converts it to a PayResult, finishes the payment through FqlPaySDK and then reports a status
 * string.
 */
package com.ixlelor.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlelor.base.Logger2;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.core.PayResult;
import com.ixlelor.tracking.ReportSender;
import com.ixlelor.tools.AppUtils2;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class NativeAppBridge {
    protected static final String IXLELOR_PACKAGE = "com.ixlelor.ixlelor";

    protected static final String ACTION_PAY_REQUEST = "com.ixlelor.action.PAY_SDK_REQUEST";
    protected static final String ACTION_PAY_RESULT = "com.ixlelor.action.PAY_SDK_RESULT";

    protected static final String META_SUPPORT_CODE = "com.ixlelor.PAY_SDK_SUPPORT_CODE";
    protected static final String META_SUPPORT_ACTIVITY = "com.ixlelor.PAY_SDK_SUPPORT_ACTIVITY";

    protected static final String EXTRA_REQUEST = "ixlelor_pay_sdk_request";
    protected static final String EXTRA_RESULT = "ixlelor_pay_sdk_result";

    /**
     * This is a plain substring test, so both "x?openfql=1" and "x?openfql=10" return true, while
     * null returns false.
     */
    public static boolean isOpenFqlUrl(String url) {
        if (url != null) {
            return url.contains("openfql=1");
        }

        return false;
    }

    /**
     * Returns "" rather than null when the package is missing or has no meta-data, because the
     * lookup then throws and the catch keeps the default.
     */
    protected static String getSupportActivityName(Context context) {
        String supportActivityName = "";
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(IXLELOR_PACKAGE, PackageManager.GET_META_DATA)
                    .metaData;
            supportActivityName = metaData.getString(META_SUPPORT_ACTIVITY, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return supportActivityName;
    }

    /**
     * Every isSupported call overwrites this cached export activity name, even with "" on failure,
     * and jumpToNativeApp fills it lazily when it is empty.
     */
    private static String supportActivityName;

    public static boolean isSupported() {
        Context context = FqlPaySDK.getContext();
        if (!AppUtils2.isIxlelorInstalled(context)) {
            return false;
        }
        Logger2.debug("FqlPaySDK-Core", "ixlelor app installed !");

        // Both defaults stand if the meta-data read throws, which makes the method return false.
        int supportCode = -1;
        String supportActivityName = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(IXLELOR_PACKAGE, PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            supportCode = metaData.getInt(META_SUPPORT_CODE, -1);
            supportActivityName = metaData.getString(META_SUPPORT_ACTIVITY, "");
        } catch (Exception e) {
            Logger2.error("FqlPaySDK-Core", "get ixlelor metadata failed: " + e.getMessage());
            e.printStackTrace();
        }

        // The class qualifier is required because the local variable of the same name shadows the
        // static field.
        NativeAppBridge.supportActivityName = supportActivityName;
        Logger2.debug("FqlPaySDK-Core", "support code: " + supportCode + ", Activity: " + supportActivityName);
        // For example, support code 3 with a non-empty name gives true, while code 0 or -1, or an
        // empty name, gives false.
        return supportCode > 0 && !TextUtils.isEmpty(supportActivityName);
    }

    public static synchronized boolean jumpToNativeApp(PayRequest payRequest) {
        try {
            if (payRequest == null) {
                Logger2.error("FqlPaySDK-Core", "PayBean is null !");
                return false;
            }

            // Falls back to a fresh lookup when isSupported was never called or stored an empty
            // name; if the second lookup is also empty, it aborts without launching.
            if (TextUtils.isEmpty(supportActivityName)) {
                supportActivityName = getSupportActivityName(FqlPaySDK.getContext());
            }
            if (TextUtils.isEmpty(supportActivityName)) {
                Logger2.error("FqlPaySDK-Core", "ixlelor export Activity name get failed !");
                return false;
            }

            Intent intent = payRequest.toIntent();
            intent.setAction(ACTION_PAY_REQUEST);
            // NEW_TASK is needed because the launch goes through the SDK's stored context, which
            // need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The explicit component in the other package picks the receiver; the action alone
            // does not choose it.
            intent.setClassName(IXLELOR_PACKAGE, supportActivityName);
            FqlPaySDK.getContext().startActivity(intent);

            return true;
        } catch (Throwable e) {
            Logger2.error("FqlPaySDK-Core", "jump to native ixlelor failed: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Performs the same meta-data read as isSupported and returns -1 when the package, its
     * meta-data or the key is absent.
     */
    protected static int getSupportCode(Context context) {
        int supportCode = -1;
        try {
            supportCode = context.getPackageManager()
                    .getApplicationInfo(IXLELOR_PACKAGE, PackageManager.GET_META_DATA)
                    .metaData.getInt(META_SUPPORT_CODE, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return supportCode;
    }

    protected static void handleResult(Intent intent) {
        PayResult payResult = new PayResult();
        try {
            String action = intent.getAction();
            // A wrong or null action, and a null intent through the resulting exception, all fall
            // to the catch, which records code -1 with the message.
            if (!NativeAppBridge.ACTION_PAY_RESULT.equals(action)) {
                throw new IllegalArgumentException("intent action is not match: " + action);
            }
            String result = intent.getStringExtra(NativeAppBridge.EXTRA_RESULT);
            payResult.convert(result);
        } catch (Exception e) {
            e.printStackTrace();
            payResult.setResult(-1, "PayResult from native ixlelor app convert failed: " + e.getMessage(), new JSONObject());
        }

        // finishPay runs before any reporting, so the payment outcome is delivered even if
        // reporting fails.
        FqlPaySDK.finishPay(payResult.getCode(), payResult.getInfo(), payResult.getAttach(), true);

        // Reporting is wrapped on its own and any Throwable is swallowed, so it cannot disturb the
        // payment that has already finished.
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>(1);
            String status;
            // Codes map to report labels: 0 is success, -2 is cancel, -1 is fail (including
            // conversion failures above), and anything else, such as 5, is unknown.
            switch (payResult.getCode()) {
                case 0:
                    status = "success";
                    break;
                case -2:
                    status = "cancel";
                    break;
                case -1:
                    status = "fail";
                    break;
                default:
                    status = "unknown";
                    break;
            }
            params.put("status", status);
            ReportSender.report("FqlPaySDK.result_from_fql_app", params);
        } catch (Throwable e) {
        }
    }
}
