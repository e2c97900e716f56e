/*
 * Lets a web page pick one phone contact and returns its name and number to a JavaScript callback.
 * start reads the callback name from jsonParams, then either opens the system contact picker or
 * first requests the read-contacts permission; a grant opens the picker through
 * onRequestPermissionsResult. onActivityResult reads the picked contact into a list whose first
 * entry is used as the name and whose remaining entries are used as numbers. handleContacts then
 * answers at once or lets the user choose among several numbers. Success, cancel and failure paths
 * all answer the page through sendContactResult.
 */
package com.ixlelor.web.events;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.fql_pay.R;
import com.ixlelor.risk_manage.contacts.ContactsHelper;
import com.ixlelor.tools.CommonUtils2;
import com.ixlelor.tools.CustomPermissionException;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.tools.ToastDialogUtils;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * describe: 选择联系人页面
 */
public class ContactPickEvent extends WebBridgeAction {
    /**
     * Filled from the "callBackName" key by start. optString leaves it empty when the key is
     * absent, and sendContactResult passes whatever it holds to callJsMethod.
     */
    private String callbackName = "";
    /**
     * Holds the number last sent as a success, taken either directly for a single-number contact
     * or from the dialog choice.
     */
    String contactNumber = "";
    /**
     * Sample parameters that name only the callback key that start reads.
     */
    public static final String DEFAULT_PARAMS_JSON = "{\"callBackName\":\"fqlcustomCallBack\"}";

    public ContactPickEvent(@NonNull JsController controller) {
        super(controller, 33);
    }

    /**
     * Opens the system contact picker with ACTION_PICK on the Contacts URI; the chosen contact
     * comes back in onActivityResult. If starting the activity throws, a toast is shown and the
     * page gets a failure at once, so it is not left waiting.
     */
    private void logH5Call(){
        try {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            activity.startActivityForResult(intent, allocateRequestId());
        } catch (Throwable e) {
            showShortToast("跳转联系人失败");
            sendContactResult(false, "", "");
        }
    }

    @Override
    public void start() {

        try {
            // An empty jsonParams skips parsing and leaves callbackName empty, but the picker flow
            // still runs.
            if (!TextUtils.isEmpty(jsonParams)) {
                JSONObject jsonObject = new JSONObject(jsonParams);
                callbackName = jsonObject.optString("callBackName");
            }
        } catch (Exception e) {
            // Malformed JSON is reported and logged, and start returns without calling the page
            // back.
            reportError(e);
            DebugDialog.getInstance().addLog(ContactPickEvent.class.getSimpleName(), activity.getResources().getString(R.string.ixlelor_js_debug_json_error));
            return;
        }

        // With the permission already granted the picker opens directly. Otherwise the answer
        // arrives in onRequestPermissionsResult.
        if (PermissionUtils2.hasReadContactsPermission(activity)) {
            logH5Call();
        } else {
            PermissionUtils2.requestReadContactsPermission(activity, allocateRequestId());
        }
    }

    /**
     * Success builds
     * {"retmsg":"success","retcode":"0","data":{"contactName":...,"contactNum":...}}. Failure
     * carries only retmsg "fail" and retcode "1", so the name and number arguments are ignored
     * when isSuccess is false. Errors while building the JSON or calling the page are reported and
     * logged, not thrown.
     */
    private void sendContactResult(boolean isSuccess, String contactName, String contactNum) {
        try {
            JSONObject resultObject = new JSONObject();
            if (isSuccess) {
                resultObject.put("retmsg", "success");
                resultObject.put("retcode", "0");

                JSONObject dataObject = new JSONObject();
                dataObject.put("contactName", contactName);
                dataObject.put("contactNum", contactNum);
                resultObject.put("data", dataObject);
            } else {
                resultObject.put("retmsg", "fail");
                resultObject.put("retcode", "1");
            }
            //回调h5
            callJsMethod(callbackName, resultObject.toString());
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance().addLog(ContactPickEvent.class.getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not compared. Any non-OK result, or a missing Intent, is treated as
        // the user closing the picker and answered with a failure.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri contactData = data.getData();
            // Starts as an empty list, so if readContact throws, handleContacts still gets a
            // non-null list and takes its failure branch.
            ArrayList<String> contacts = new ArrayList<>();
            try {
                //解析联系人数据
                contacts = ContactsHelper.readContact(getContext(), contactData);
            } catch (CustomPermissionException e) {
                reportError(e);
            }
            //处理保存或者回调
            handleContacts(contacts);
        } else {
            //取消选择
            sendContactResult(false, null, null);
            DebugDialog.getInstance().addLog(ContactPickEvent.class.getSimpleName(), "用户关闭了选择界面");
        }
    }

    /**
     * 处理联系人数据，如果有两条以上弹窗选择电话号码
     *
     * @param contacts
     */
    private void handleContacts(final ArrayList<String> contacts) {
        // An empty list, fewer than two entries, or an empty name or first number is treated as
        // unreadable contact data. The user is sent to system settings with the
        // contacts-permission message, and the page gets a failure. A one-entry list such as
        // [name] ends here.
        if (CommonUtils2.isEmptyValue(contacts) || contacts.size() < 2 || TextUtils.isEmpty(contacts.get(0)) || TextUtils.isEmpty(contacts.get(1))) {
            CustomPermissionException.gotoSystemSetting(activity, activity.getString(R.string.ixlelor_request_contacts_permission));
            sendContactResult(false, null, null);
            return;
        }

        final String contactName = contacts.get(0);
        // Exactly two entries means one number, which is sent without asking. For example, [name,
        // n1] sends n1.
        if (contacts.size() == 2) {
            contactNumber = contacts.get(1);
            sendContactResult(true, contactName, contactNumber);
        } else {
            // For [name, n1, n2], items is the view [n1, n2] over contacts, and the dialog lists
            // it in that order.
            final List<String> items = contacts.subList(1, contacts.size());
            // 在主线程弹出号码选择框
            WebBridgeAction.getMainHandler().post(new Runnable() {
                @Override
                public void run() {

                    ToastDialogUtils.createListDialogWithCancel(activity,
                            "请选择电话号码",
                            items.toArray(new String[items.size()]),
                            new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is the tapped row index, so it indexes items directly.
                                    contactNumber = items.get(which);
                                    sendContactResult(true, contactName, contactNumber);
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // Dismissing the dialog without choosing answers the page with
                                    // a failure.
                                    sendContactResult(false, null, null);
                                }
                            }).show();

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not compared. A grant opens the picker; a denial sends the user to
        // settings and answers with a failure.
        if (allGranted(grantResults)) {
            logH5Call();
        } else {
            // 跳转到权限设置页面
            CustomPermissionException.gotoSystemSetting(activity, activity.getString(R.string.ixlelor_request_contacts_permission));
            sendContactResult(false, null, null);
        }
    }
}
