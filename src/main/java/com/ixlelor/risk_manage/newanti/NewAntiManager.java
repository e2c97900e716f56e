package com.ixlelor.risk_manage.newanti;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixlelor.base.DeviceIdManager;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.net.NetCallback;
import com.ixlelor.net.NetRequester;
import com.ixlelor.net.NetworkException;
import com.ixlelor.net.bean.BaseCompatibleResultData;
import com.ixlelor.net.bean.NetRequest;
import com.ixlelor.report.ReportManager;
import com.ixlelor.risk_manage.AntiConfigStore;
import com.ixlelor.risk_manage.DeviceInfo2;
import com.ixlelor.risk_manage.ScreenLockUtils;
import com.ixlelor.risk_manage.StorageUtils;
import com.ixlelor.risk_manage.TrafficUtils;
import com.ixlelor.risk_manage.battery.BatteryUtils;
import com.ixlelor.risk_manage.contacts.ContactsHelper;
import com.ixlelor.tools.DeviceUtils2;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.tools.StreamUtils;
import com.ixlelor.tools.ThreadUtils2;
import com.ixlelor.tracking.ReportSender;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 反欺诈数据采集：按服务端下发的场景配置，采集并上报各类设备数据
 */
public class NewAntiManager {

    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_BATTERY = 2;
    public static final int TYPE_STORAGE = 3;
    public static final int TYPE_TRAFFIC = 4;
    public static final int TYPE_SCREEN_LOCK = 5;
    public static final int TYPE_CONTACTS = 8;
    public static final int TYPE_SMS = 9;
    public static final int TYPE_CALL_LOG = 10;
    public static final int TYPE_LOCATION = 11;

    /**
     * 场景配置缓存有效期
     */
    private static final long SCENE_CACHE_MS = 24 * 60 * 60 * 1000L;
    private static final int MAX_RECORDS = 100;
    private static final Uri SMS_URI = Uri.parse("content://sms");

    private NewAntiManager() {
    }

    /**
     * 加载场景配置（scene_type 到可采集数据类型的对应）
     *
     * @param allowCache 缓存未过期时直接使用缓存
     */
    public static void loadSceneMap(final AntiCollectCallback callback, boolean allowCache) {
        final DeviceIdManager store = DeviceIdManager.getInstance();
        if (allowCache && !TextUtils.isEmpty(store.getAntiSceneJson())
                && System.currentTimeMillis() - store.getAntiSceneTime() < SCENE_CACHE_MS) {
            callback.setEnabled(true);
            return;
        }
        NetRequester.submitTypedRequest(new NetCallback<SceneResult>() {
            @Override
            public void onSuccess(SceneResult data) {
                store.setAntiSceneJson(data.sceneJson);
                store.setAntiSceneTime(System.currentTimeMillis());
                if (!callback.isEnabled()) {
                    callback.setEnabled(true);
                }
            }

            @Override
            public void onFailed(NetworkException e) {
                ReportSender.report("FqlPaySDK.anti_scene_fail");
                if (!callback.isEnabled()) {
                    callback.setMessage(e.getMessage());
                }
            }
        }, new NetRequest("antiFraud", "getSceneConfig"), SceneResult.class);
    }

    /**
     * @return 场景允许采集的数据类型，未配置时为空表
     */
    public static List<Integer> getSceneList(int sceneType) {
        List<Integer> result = new ArrayList<>();
        try {
            String json = DeviceIdManager.getInstance().getAntiSceneJson();
            if (TextUtils.isEmpty(json)) {
                return result;
            }
            String types = new JSONObject(json).optString(String.valueOf(sceneType));
            for (String type : types.split(",")) {
                if (!TextUtils.isEmpty(type.trim())) {
                    result.add(Integer.valueOf(type.trim()));
                }
            }
        } catch (Exception e) {
            DeviceInfo2.reportError(e);
        }
        return result;
    }

    /**
     * 采集这些数据类型还缺少的、清单中已声明且用户未拒绝过的运行时权限
     */
    public static List<String> getMissingPermissions(Context context, List<Integer> dataTypes) {
        List<String> missing = new ArrayList<>();
        if (context == null || dataTypes == null) {
            return missing;
        }
        AntiConfigStore store = AntiConfigStore.getInstance();
        for (Integer type : dataTypes) {
            String permission = permissionOf(type);
            if (permission == null || missing.contains(permission)
                    || !PermissionUtils2.hasDeclaredPermission(context, permission)
                    || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            boolean refused = (type == TYPE_CONTACTS && store.isRefuseContacts())
                    || (type == TYPE_SMS && store.isRefuseSms())
                    || (type == TYPE_CALL_LOG && store.isRefuseCallLog());
            if (!refused) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public static void requestPermissions(Activity activity, List<String> permissions, int requestCode) {
        if (activity == null || permissions == null || permissions.isEmpty()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }

    /**
     * 记录用户拒绝的权限，之后不再为这些数据类型申请
     */
    public static void onPermissionResult(String[] permissions, int[] grantResults, List<Integer> dataTypes) {
        if (permissions == null || grantResults == null) {
            return;
        }
        AntiConfigStore store = AntiConfigStore.getInstance();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (Manifest.permission.READ_CONTACTS.equals(permissions[i])) {
                store.setRefuseContacts(true);
            } else if (Manifest.permission.READ_SMS.equals(permissions[i])) {
                store.setRefuseSms(true);
            } else if (Manifest.permission.READ_CALL_LOG.equals(permissions[i])) {
                store.setRefuseCallLog(true);
            }
        }
    }

    /**
     * 在后台采集各数据类型并上报
     *
     * @param source 上报来源
     */
    public static void reportItems(final int sceneType, final int source, List<Integer> dataTypes, final JSONObject actionInfo) {
        final Context context = FqlPaySDK.getContext();
        if (context == null || dataTypes == null || dataTypes.isEmpty()) {
            return;
        }
        final List<Integer> types = new ArrayList<>(dataTypes);
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject items = new JSONObject();
                    for (Integer type : types) {
                        Object value = collect(context, type);
                        if (value != null) {
                            items.put(String.valueOf(type), value);
                        }
                    }
                    JSONObject info = new JSONObject();
                    info.put("scene_type", sceneType);
                    info.put("source", source);
                    info.put("action_info", actionInfo == null ? new JSONObject() : actionInfo);
                    info.put("items", items);
                    ReportManager.recordEvent("anti_data_report", info);
                    AntiConfigStore.getInstance().setLastReportTime(System.currentTimeMillis());
                } catch (Throwable e) {
                    DeviceInfo2.reportError(e);
                }
            }
        });
    }

    private static String permissionOf(int type) {
        switch (type) {
            case TYPE_CONTACTS:
                return Manifest.permission.READ_CONTACTS;
            case TYPE_SMS:
                return Manifest.permission.READ_SMS;
            case TYPE_CALL_LOG:
                return Manifest.permission.READ_CALL_LOG;
            case TYPE_LOCATION:
                return Manifest.permission.ACCESS_FINE_LOCATION;
            default:
                return null;
        }
    }

    /**
     * @return 该类型的数据，无法采集（无权限、不支持）时为null
     */
    private static Object collect(Context context, int type) throws Exception {
        String permission = permissionOf(type);
        if (permission != null && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        switch (type) {
            case TYPE_DEVICE: {
                JSONObject device = new JSONObject();
                device.put("device_name", DeviceInfo2.getDeviceName());
                device.put("language", DeviceInfo2.getLanguage(context));
                device.put("device_id", DeviceUtils2.getDeviceId(context));
                device.put("root", DeviceUtils2.isDeviceRooted() ? 1 : 0);
                return device;
            }
            case TYPE_BATTERY: {
                BatteryUtils.BatteryInfo battery = BatteryUtils.getBatteryInfo(context);
                JSONObject json = new JSONObject();
                json.put("status", battery.status);
                json.put("percent", battery.percent);
                return json;
            }
            case TYPE_STORAGE:
                return StorageUtils.getDiskInfos();
            case TYPE_TRAFFIC: {
                long[] traffic = TrafficUtils.getTrafficBytes();
                JSONObject json = new JSONObject();
                json.put("all_bytes", traffic[0]);
                json.put("mobile_bytes", traffic[1]);
                return json;
            }
            case TYPE_SCREEN_LOCK: {
                String changed = ScreenLockUtils.syncScreenLockState(context);
                return TextUtils.isEmpty(changed) ? null : changed;
            }
            case TYPE_CONTACTS:
                return ContactsHelper.readAllContacts(context);
            case TYPE_SMS: {
                AntiConfigStore store = AntiConfigStore.getInstance();
                JSONArray sms = readRecords(context, SMS_URI, "address", "type", "date", store.getLastSmsTime());
                store.setLastSmsTime(System.currentTimeMillis());
                return sms;
            }
            case TYPE_CALL_LOG: {
                AntiConfigStore store = AntiConfigStore.getInstance();
                JSONArray calls = readRecords(context, CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER,
                        CallLog.Calls.TYPE, CallLog.Calls.DATE, store.getLastCallTime());
                store.setLastCallTime(System.currentTimeMillis());
                return calls;
            }
            case TYPE_LOCATION: {
                DeviceIdManager manager = DeviceIdManager.getInstance();
                JSONObject json = new JSONObject();
                // DeviceIdManager 以 appKey/channel 保存经度/纬度
                json.put("longitude", manager.getAppKey());
                json.put("latitude", manager.getChannel());
                json.put("city", manager.getSecret());
                return json;
            }
            default:
                return null;
        }
    }

    /**
     * 读取某时间之后的记录（号码、类型、时间），最多 MAX_RECORDS 条
     */
    private static JSONArray readRecords(Context context, Uri uri, String numberColumn, String typeColumn,
                                         String dateColumn, long since) throws Exception {
        JSONArray result = new JSONArray();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{numberColumn, typeColumn, dateColumn},
                dateColumn + ">?", new String[]{String.valueOf(since)}, dateColumn + " DESC");
        try {
            while (cursor != null && cursor.moveToNext() && result.length() < MAX_RECORDS) {
                JSONObject item = new JSONObject();
                item.put("number", cursor.getString(0));
                item.put("type", cursor.getInt(1));
                item.put("date", cursor.getLong(2));
                result.put(item);
            }
        } finally {
            StreamUtils.closeQuietly(cursor);
        }
        return result;
    }

    /**
     * 场景配置：result_rows 为 {"scene_type":"data_type,..."}
     */
    public static class SceneResult extends BaseCompatibleResultData {
        public String sceneJson = "";

        @Override
        public boolean parseData(JSONObject jsonObject) throws Exception {
            result = jsonObject.getInt("result");
            resInfo = jsonObject.optString("res_info");
            if (result != 0) {
                return false;
            }
            JSONObject rows = jsonObject.optJSONObject("result_rows");
            if (rows == null) {
                resInfo = "result_rows is null!";
                return false;
            }
            sceneJson = rows.toString();
            return true;
        }
    }
}
