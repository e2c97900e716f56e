/*
 * Static helpers that build JSON strings for the different APM record kinds. Four of them start
 * from fillBaseFields (data_time, net_type, wifi) and add their own fields. The page and URL
 * builders start from an empty object. Each builder catches any Throwable and returns null, so
 * callers must check for null, as ErrorReporter.sendBean does.
 */
package com.ixlelor.apm;

import android.text.TextUtils;

import com.ixlelor.b.ErrorReporter;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.net.NetErrors;
import com.ixlelor.tools.DeviceInfoUtils;
import com.ixlelor.tools.NumberUtil;

import org.json.JSONObject;

public class ReportJsonBuilder {

    public static final String KEY_DATA_TIME = "data_time";
    public static final String KEY_REMAIN_MEMORY = "remain_memory";
    public static final String KEY_REMAIN_HARDDISK = "remain_harddisk_storage";
    public static final String KEY_WIFI = "wifi";
    public static final String KEY_NET_TYPE = "net_type";
    public static final String KEY_TYPE = "type";
    public static final String KEY_BLOCK_TIME = "block_time";
    public static final String KEY_URL = "url";
    public static final String KEY_FROM = "from";
    public static final String KEY_METHOD = "method";
    public static final String KEY_TIME = "time";


    public static final String KEY_RSP_SIZE = "rsp_size";
    public static final String KEY_RSP_CODE = "rsp_code";
    public static final String KEY_FIRST_DATA_TIME = "first_data_time";
    public static final String KEY_FINAL_DATA_TIME = "final_data_time";
    public static final String KEY_DNS_TIME = "dns_time";
    public static final String KEY_DEST_IP = "dest_ip";
    public static final String KEY_REQ_SIZE = "req_size";
    public static final String KEY_SEQ_NO = "fql_apm_seq_no";
    private static final String TAG = "DataFactory";

    /**
     * Keeps at most the first 5000 characters of the trace. Android's JSONObject.put removes the
     * key for a null value, so a null trace leaves stack_trace out.
     */
    public static String buildStackTraceJson(String stackTrace) {
        try {
            JSONObject json = buildBaseJson();
            json.put(KEY_REMAIN_MEMORY, DeviceInfoUtils.getRemainMemory());
            json.put(KEY_REMAIN_HARDDISK, DeviceInfoUtils.getRemainStorage());
            if (stackTrace != null) {
                if (stackTrace.length() > 5000) {
                    stackTrace = stackTrace.substring(0, 5000);
                }
            }
            json.put("stack_trace", stackTrace);
            return json.toString();
        } catch (Throwable e) {
            logError(TAG, e);
            return null;
        }
    }

    /**
     * Passing null makes fillBaseFields create a fresh object on each call.
     */
    private static JSONObject buildBaseJson() throws Exception {
        return fillBaseFields(null);
    }

    public static String buildBlockTimeJson(int type, long blockTime) {
        try {
            JSONObject json = buildBaseJson();
            json.put(KEY_REMAIN_MEMORY, DeviceInfoUtils.getRemainMemory());
            json.put(KEY_REMAIN_HARDDISK, DeviceInfoUtils.getRemainStorage());
            json.put(KEY_TYPE, type);
            json.put(KEY_BLOCK_TIME, blockTime);
            return json.toString();
        } catch (Throwable e) {
            logError(TAG, e);
            return null;
        }
    }

    public static String buildBaseJsonString() {
        try {
            return buildBaseJson().toString();
        } catch (Throwable e) {
            logError(TAG, e);
            return null;
        }
    }

    /**
     * Mutates the bean: a remaining throwable is appended to errorDesc after a space, and both
     * texts are cut to 10000 characters. The result is joined as "extendMsg:x-----errorDesc:y" for
     * extendMsg "x" and errorDesc "y", so error_desc is at most 20025 characters.
     */
    public static String buildErrorJson(ErrorBean bean) {
        if (bean == null) return null;

        try {
            if (bean.throwable != null) {
                if (TextUtils.isEmpty(bean.errorDesc)) {
                    bean.errorDesc = NumberUtil.getStackTrace(bean.throwable);
                } else {
                    bean.errorDesc += " " + NumberUtil.getStackTrace(bean.throwable);
                }
            }

            JSONObject err = buildBaseJson();

            err.put("business_id", bean.businessId);
            err.put("error_code", bean.errorCode);
            err.put("page_url", bean.pageUrl);
            // The + "" turns a null errorType into the string "null" rather than leaving the key
            // out.
            err.put("error_type", bean.errorType + "");
            StringBuilder content = new StringBuilder();

            if (!TextUtils.isEmpty(bean.extendMsg)) {
                if (bean.extendMsg.length() > 10000) {
                    bean.extendMsg = bean.extendMsg.substring(0, 10000);
                }

                content.append("extendMsg:").append(bean.extendMsg).append("-----");
            }

            if (!TextUtils.isEmpty(bean.errorDesc)) {
                if (bean.errorDesc.length() > 10000) {
                    bean.errorDesc = bean.errorDesc.substring(0, 10000);
                }
                content.append("errorDesc:").append(bean.errorDesc);
            }

            err.put("error_desc", content.toString());
            return err.toString();
        } catch (Throwable e) {
            logError(TAG, e);
            // Unlike the other builders, this one also reports its own failure through the
            // ErrorReporter imported from com.ixlelor.b before returning null.
            ErrorReporter.getInstance().logThrowable(90180001, e, 18);
            return null;
        }
    }

    public static String buildPageDurationJson(String page, long timeFrom, long timeTo, int type) {
        long duration = timeTo - timeFrom;
        // A zero or negative span returns null before any JSON is built; e.g. timeFrom 1000 and
        // timeTo 1000 gives duration 0.
        if (duration <= 0) return null;

        try {
            JSONObject object = new JSONObject();
            object.put("page_url", page);
            object.put("duration", duration);
            object.put("page_type", type);
            return object.toString();
        } catch (Throwable e) {
            logError(TAG, e);
            return null;
        }
    }

    public static String buildPageTimeJson(String page, int type) {
        try {
            JSONObject object = new JSONObject();
            object.put("page_url", page);
            object.put("page_type", type);
            // page_time is the wall-clock time at the moment the JSON is built, not a value passed
            // in.
            object.put("page_time", System.currentTimeMillis());
            return object.toString();
        } catch (Throwable e) {
            logError(TAG, e);
        }
        return null;
    }

    /**
     * Adds to the given object, or to a new one when json is null, and returns it.
     */
    private static JSONObject fillBaseFields(JSONObject json) throws Exception {
        if (json == null) {
            json = new JSONObject();
        }

        json.put(KEY_DATA_TIME, System.currentTimeMillis());

        String netType = NetErrors.getNetType(FqlPaySDK.getContext());
        json.put(KEY_NET_TYPE, netType);

        // equalsIgnoreCase matches "wifi" in any case. For other network types the wifi key is
        // still written as an empty string, so it is always present.
        if("wifi".equalsIgnoreCase(netType)) {
            String wifiInfo = NetErrors.getWifiInfo(FqlPaySDK.getContext());
            json.put(KEY_WIFI, wifiInfo);
        } else {
            json.put(KEY_WIFI, "");
        }

        return json;
    }

    public static String buildUrlDescJson(String url, String description) {

        try {
            JSONObject json = new JSONObject();
            json.put("url", url);
            json.put("desc", description);
            // Unlike the base builders, this carries only net_type, with no data_time or wifi.
            json.put("net_type", NetErrors.getNetType(FqlPaySDK.getContext()));
            return json.toString();
        } catch (Throwable t) {
            logError(TAG, t);
        }

        return null;
    }

    private static void logError(String tag, Throwable t) {

    }
}
