/*
 * Sends device data for a scene when a web page asks, limited to the data types the page requests
 * that NewAntiManager also lists for that scene. start parses scene_type, action_info, step_type
 * and a comma-separated data_type list, then intersects the list with NewAntiManager.getSceneList.
 * Depending on step_type, it then requests missing permissions, reports at once, or does nothing.
 * After a permission request, onRequestPermissionsResult hands the grant results and the stored
 * types to NewAntiManager and reports. The page is never called back; problems go only to the
 * debug log and error reporting.
 */
package com.ixlelor.web.events;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlelor.risk_manage.DeviceInfo2;
import com.ixlelor.risk_manage.newanti.NewAntiManager;
import com.ixlelor.tools.NumberUtil;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.debug.DebugDialog;
import com.ixlelor.web.view.WebBridgeAction;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class UnifyReportAntiDataEvent extends WebBridgeAction {
    private static final String EVENT_TAG = "UnifyReportAntiDataEvent";

    /**
     * These fields keep the parsed values so the permission callback can report with the same
     * scene, action info and types.
     */
    private int sceneType;

    private JSONObject actionInfo;

    private List<Integer> dataTypes;

    //{"scene_type":"1022","data_type":"1,2,3,4,5,8,9,10,11","step_type":"0"}
    public static final String DEFAULT_PARAMS_JSON = "{\"scene_type\":\"1022\",\"data_type\":\"1,2,3,4,5,8,9,10,11\",\"step_type\":\"0\"}";

    public UnifyReportAntiDataEvent(@NonNull JsController controller) {
        super(controller, 66);
    }

    @Override
    public void start() {

        // Empty parameters are only logged, and nothing is reported.
        if (TextUtils.isEmpty(jsonParams)) {
            DebugDialog.getInstance().addLog(EVENT_TAG, "Json入参为空");
            return;
        }
        DebugDialog.getInstance().addLog(EVENT_TAG, String.valueOf(jsonParams));

        try {
            JSONObject jsonObject = new JSONObject(jsonParams);
            // The sample sends scene_type as a string; optInt converts numeric strings and gives 0
            // when the key is missing or not numeric.
            sceneType = jsonObject.optInt("scene_type");
            actionInfo = jsonObject.optJSONObject("action_info");
            int stepType = jsonObject.optInt("step_type");
            String dataTypeString = jsonObject.optString("data_type");
            if (TextUtils.isEmpty(dataTypeString)) {
                return;
            }
            String[] dataTypesString = dataTypeString.split(",");

            // 1、第一步:取交集（前端传的，以及sdk当前环境能取出的交集）
            List<Integer> server = NewAntiManager.getSceneList(sceneType);
            // A scene with no listed data types stops here without reporting.
            if (server == null || server.size() == 0) {
                return;
            }
            DebugDialog.getInstance().addLog(EVENT_TAG, "server:" + server);
            List<Integer> merge = new LinkedList<>();
            // Each entry is parsed with NumberUtil.parseInteger, and only values in the scene list
            // are kept, in the page's order. For example, "1,2,99" against [1,2,3] gives [1,2].
            for (String dataTypeStr : dataTypesString) {
                Integer dataType = NumberUtil.parseInteger(dataTypeStr);
                if (server.contains(dataType)) {
                    merge.add(dataType);
                }
            }
            DebugDialog.getInstance().addLog(EVENT_TAG, "merge:" + merge);
            // 交集为空，直接返回
            if (merge.size() == 0) {
                return;
            }
            // dataTypes and merge are the same list, so removing 12 and 13 below also removes them
            // from what is reported, now and in the permission callback.
            dataTypes = merge;
            // step_type 0 drops 12 and 13 before the permission check. Step 2 keeps them, and step
            // 1 or any other value does nothing further.
            if (stepType == 0) {
                // 移除字段 12、13
                merge.remove(Integer.valueOf(12));
                merge.remove(Integer.valueOf(13));
                // 获取缺失的动态权限列表
                List<String> permissions = NewAntiManager.getMissingPermissions(activity, merge);
                if (permissions != null && permissions.size() > 0) {
                    // The report is left to onRequestPermissionsResult once the user answers.
                    NewAntiManager.requestPermissions(activity, permissions, allocateRequestId());
                } else {
                    // 不存在缺失的权限直接上传
                    NewAntiManager.reportItems(sceneType, 4, dataTypes, actionInfo);
                }

            } else if (stepType == 1) {
                // 不做处理
            } else if (stepType == 2) {
                // 获取缺失的权限，并上送其他的数据
                List<String> permissions = NewAntiManager.getMissingPermissions(activity, merge);
                if (permissions != null && permissions.size() > 0) {
                    NewAntiManager.requestPermissions(activity, permissions, allocateRequestId());
                } else {
                    // 不存在缺失的权限直接上传
                    NewAntiManager.reportItems(sceneType, 4, dataTypes, actionInfo);
                }
            }

        } catch (Exception e) {
            DeviceInfo2.reportError(e);
            DebugDialog.getInstance().addLog(EVENT_TAG, "执行异常\n" + e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not compared. The report is sent whatever the grant outcome, after
        // NewAntiManager has processed the results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求权限之后针对缺失的权限进行上送
        NewAntiManager.onPermissionResult(permissions, grantResults, dataTypes);
        NewAntiManager.reportItems(sceneType, 4, dataTypes, actionInfo);
    }
}
