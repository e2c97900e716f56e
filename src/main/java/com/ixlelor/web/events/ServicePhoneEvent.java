/*
 * Fetches service phone numbers from the server and writes them into the device contacts, after a
 * consent dialog and the contacts permissions. start stops unless both contacts permissions are
 * declared and ContactsHelper is not disabled, then creates the WebViewSpUtil store that every
 * later step reads and writes. A network success fills the shared fields, and dispatchPhoneNumbers
 * then chooses between the consent dialog and checkAndUploadContacts. A permission request resumes
 * in onRequestPermissionsResult. The text of extraJson serves as a version marker so the same
 * response is not written twice.
 */
package com.ixlelor.web.events;

import android.Manifest;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.fql_pay.R;
import com.ixlelor.net.BaseRequest;
import com.ixlelor.net.NetCallback;
import com.ixlelor.net.NetRequester;
import com.ixlelor.net.NetworkException;
import com.ixlelor.tools.ActivityUtil;
import com.ixlelor.tools.CommonUtils2;
import com.ixlelor.tools.CustomPermissionException;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.tools.ThreadUtils2;
import com.ixlelor.view.CustomAlertDialog.CustomAlertDialogBuilder;
import com.ixlelor.web.WebViewSpUtil;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.scene.GetServicePhoneNumBean;
import com.ixlelor.web.scene.GetServicePhoneNumScene;
import com.ixlelor.web.view.WebBridgeAction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 * 将客服电话添加到通讯录
 * </pre>
 */
public class ServicePhoneEvent extends WebBridgeAction {
    public static final String EMPTY_STRING = "";
    /**
     * These fields are overwritten by the server response before any contacts step reads them.
     */
    private List<String> phoneNumberList = new ArrayList<>();
    private String title = "";
    private String hintMessage = "";
    private JSONObject extraJson = new JSONObject();
    /**
     * Persistent store for the hint-shown flag and the last written version. It is created in
     * start, so every other method depends on start having run first.
     */
    private WebViewSpUtil contactsChecker;

    public ServicePhoneEvent(@NonNull JsController jsController) {
        super(jsController, 53);
    }

    private void logH5Call() {
        GetServicePhoneNumScene scene = new GetServicePhoneNumScene();
        NetRequester.submitRequest(new BaseRequest(new NetCallback() {
            @Override
            public void onSuccess(Object o) {
                // The response is cast to GetServicePhoneNumBean, the class handed to BaseRequest
                // below.
                handleBean((GetServicePhoneNumBean) o);
            }

            private void handleBean(GetServicePhoneNumBean bean) {
                phoneNumberList = bean.mPhoneNumList;
                title = bean.mStrTitle;
                hintMessage = bean.mStrHintMsg;
                extraJson = bean.mObject;
                // An empty or missing list ends the flow with only a debug log entry.
                if (CommonUtils2.isEmptyValue(phoneNumberList)) {
                    DebugDialog.getInstance().addLog(getClass().getSimpleName(), "电话列表为空");
                } else {
                    dispatchPhoneNumbers();
                }
            }

            @Override
            public void onFailed(NetworkException e) {
                // A network failure only shows a toast; nothing is sent back to H5.
                showShortToast(e.getMessage());
            }
        }, scene, GetServicePhoneNumBean.class));
    }

    private void dispatchPhoneNumbers() {
        // The dialog is offered only while the hint flag is unset; once it is set, calls go
        // straight to the upload check.
        if (!contactsChecker.isServicePhoneHintShown()) {
            showConfirmDialog();
        } else {
            checkAndUploadContacts();
        }
    }

    private void showConfirmDialog() {
        // Without a hint message no dialog is shown and the flag stays unset, so every later call
        // stops here as well.
        if (TextUtils.isEmpty(hintMessage)) {
            DebugDialog.getInstance().addLog(ServicePhoneEvent.class.getSimpleName(), "提示标题为空");
            return;
        }
        if (ActivityUtil.isInvalid(this.activity)) {
            return;
        }
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(activity);
        builder.setMessage(hintMessage);
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                checkAndUploadContacts();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton("算了", new DialogInterface.OnClickListener() {
            //用户点算了，就表示永久禁止弹窗，一次都不再弹出来
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                contactsChecker.setServicePhoneHintShown(true);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.create().show();
    }

    private void checkAndUploadContacts() {
        // Nothing happens if this exact response was already written. Otherwise it uploads when
        // both read and write contacts permissions are granted, and requests them if not.
        if (isAlreadyUploaded()) {
            DebugDialog.getInstance().addLog(ServicePhoneEvent.class.getSimpleName(), "此版本已经电话已经添加到通讯录中了");
        } else if (PermissionUtils2.hasWriteContactsPermission(activity) && PermissionUtils2.hasReadContactsPermission(activity)) {
            uploadContacts();
        } else {
            PermissionUtils2.requestContactsPermissions(activity, allocateRequestId());
        }
    }

    private boolean isAlreadyUploaded() {
        String version = contactsChecker.getServicePhoneVersion();
        // This is true only when a version is stored and equals the current text of extraJson, so
        // any change in the server's extra object causes a new write. A null extraJson gives
        // false.
        return !TextUtils.isEmpty(version) && extraJson != null && extraJson.toString().equals(version);
    }

    private void uploadContacts() {
        // The hint flag is set before writing, so the dialog is not offered again even if the
        // write throws.
        contactsChecker.setServicePhoneHintShown(true);
        try {
            com.ixlelor.risk_manage.contacts.ContactsHelper.addContacts(this.activity, title, phoneNumberList);
            // The version is stored only after addContacts returns normally, so a failed write is
            // tried again on a later call.
            contactsChecker.setServicePhoneVersion(extraJson.toString());
        } catch (Exception e) {
            reportError(e);
            DebugDialog.getInstance().addLog(ServicePhoneEvent.class.getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void start() {
        // The event is silently ignored unless the app declares both contacts permissions.
        if (!PermissionUtils2.hasDeclaredPermission(this.activity, Manifest.permission.WRITE_CONTACTS)) {
            return;
        }
        if (!PermissionUtils2.hasDeclaredPermission(this.activity, Manifest.permission.READ_CONTACTS)) {
            return;
        }
        if (com.ixlelor.risk_manage.contacts.ContactsHelper.disabled) {
            return;
        }
        contactsChecker = new WebViewSpUtil(activity);
        logH5Call();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (allGranted(grantResults)) {
            // After a grant, the write runs through ThreadUtils2.execute instead of on the calling
            // thread.
            ThreadUtils2.execute(new Runnable() {
                @Override
                public void run() {
                    uploadContacts();
                }
            });
        } else {
            // On denial the user is pointed to system settings. No version is stored, so a later
            // call tries again.
            CustomPermissionException.gotoSystemSetting(this.activity, this.activity.getString(R.string.ixlelor_request_contacts_permission));
        }
    }
}
