package com.ixlelor.web.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.fql_pay.R;
import com.ixlelor.risk_manage.contacts.ContactsHelper;
import com.ixlelor.tools.CustomPermissionException;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getContacts: 读取通讯录回调给H5，JSON格式 {"callBackName":"回调函数"}
 */
public class RiskInfoHandler extends WebBridgeAction {

    /**
     * Kept in a field because the permission result arrives in a later call and needs the same
     * callback.
     */
    private String callBackName = "";

    public RiskInfoHandler(@NonNull JsController controller) {
        super(controller, 29);
    }

    @Override
    protected void start() {
        try {
            if (!TextUtils.isEmpty(jsonParams)) {
                callBackName = new JSONObject(jsonParams).optString("callBackName");
            }
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance().addLog(RiskInfoHandler.class.getSimpleName(), "JsonString解析异常" + jsonParams);
            // No callback is made when the params cannot be parsed.
            return;
        }
        if (PermissionUtils2.hasReadContactsPermission(activity)) {
            sendContacts();
        } else {
            // The contacts are then sent from onRequestPermissionsResult once the user answers.
            PermissionUtils2.requestReadContactsPermission(activity, allocateRequestId());
        }
    }

    private void sendContacts() {
        JSONObject result = new JSONObject();
        try {
            JSONArray contacts = ContactsHelper.readAllContacts(getContext());
            result.put("retcode", "0");
            result.put("retmsg", "success");
            result.put("data", contacts);
        } catch (Exception e) {
            // On failure data is left out and retcode becomes "1". If even that put fails, the
            // page gets {}.
            reportError(e);
            try {
                result.put("retcode", "1");
                result.put("retmsg", "fail");
            } catch (Exception ignored) {
            }
        }
        callJsMethod(callBackName, result.toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (allGranted(grantResults)) {
            sendContacts();
        } else {
            // On denial the system settings open and the page is told "permission denied". A
            // callback is made on both branches.
            CustomPermissionException.gotoSystemSetting(activity, activity.getString(R.string.ixlelor_request_contacts_permission));
            callJsMethod(callBackName, "{\"retcode\":\"1\",\"retmsg\":\"permission denied\"}");
        }
    }
}
