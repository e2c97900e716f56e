/*
 * Entry point for event reporting. recordEvent records the event id in PageTracker, wraps it in a
 * ReportEvent and uploads it on a ThreadUtils2 worker. Each upload nests records as [{data_type,
 * record_list:[...]}], pairs them with DeviceInfo2's device block in a CommonReportScene, and
 * submits it through NetRequester. The response is not acted on. formatTime and putField are
 * shared helpers for building record JSON.
 */
package com.ixlelor.report;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ixlelor.b.ErrorReporter;
import com.ixlelor.net.NetCallback;
import com.ixlelor.net.NetRequester;
import com.ixlelor.net.NetworkException;
import com.ixlelor.tools.ThreadUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {

    public static void recordEvent(String event, JSONObject extendInfo) {
        if (TextUtils.isEmpty(event)) {
            return;
        }

        // The id is pushed before the upload is queued, so the new event's own referer field
        // already reads the previous event.
        PageTracker.pushEventId(event);

        recordAsync(new ReportEvent(event, extendInfo));
    }

    private static void recordAsync(final ReportData data) {
        if (data == null) {
            return;
        }
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                uploadRecord(data);
            }
        });
    }

    private static void uploadRecord(final ReportData data) {
        try {

            // A null JSON form silently drops the record.
            JSONObject item = data.toJson();
            if (item == null) {
                return;
            }

            JSONArray dataList = new JSONArray();
            dataList.put(item);

            JSONObject record = new JSONObject();
            record.put("data_type", data.getDataType());
            record.put("record_list", dataList);

            JSONArray out = new JSONArray();
            out.put(record);

            uploadJsonArray(out);
        } catch (Exception e) {
            ErrorReporter.getInstance().logThrowable(90170001, e, 17);
        }
    }

    private static void uploadRecords(List<ReportData> reportDataList) {

        if (reportDataList == null || reportDataList.size() == 0) {
            return;
        }

        try {

            JSONArray dataList = new JSONArray();

            int dataType = 0;

            // Null items and null JSON are skipped. dataType is taken from the last kept item, so
            // with mixed types the last one wins.
            for (ReportData reportItem : reportDataList) {
                if (reportItem != null) {

                    JSONObject item = reportItem.toJson();
                    if (item != null) {
                        dataList.put(item);
                        dataType = reportItem.getDataType();
                    }
                }
            }

            // Nothing is sent when every item was skipped.
            if (dataList.length() == 0) {
                // nothing to report
                return;
            }

            JSONObject rootObj = new JSONObject();

            rootObj.put("data_type", dataType);

            rootObj.put("record_list", dataList);

            JSONArray out = new JSONArray();
            out.put(rootObj);

            uploadJsonArray(out);
        } catch (JSONException e) {
            ErrorReporter.getInstance().logThrowable(90170001, e, 17);
        }
    }

    private static void uploadJsonArray(JSONArray dataList) {
        CommonReportScene request = new CommonReportScene().setDataList(dataList)
                .setPublic(DeviceInfo2.getDeviceInfo());

        // The callback runs off the main thread and ignores both outcomes.
        NetRequester.submitTypedRequest(new NetCallback<CommonReportResult>() {
            @Override
            public void onSuccess(CommonReportResult data) {

            }

            @Override
            public void onFailed(NetworkException error) {
                error.isResponseCodeOk();
            }

            @Override
            public boolean isObserveOnMain() {
                return false;
            }
        }, request, CommonReportResult.class);
    }

    private static SimpleDateFormat dateFormat;

    /**
     * Synchronized, so the one shared SimpleDateFormat is never used by two threads at once.
     */
    @SuppressLint("SimpleDateFormat")
    public static synchronized String formatTime(long createTime) {
        if (dateFormat == null) {
            synchronized (ReportManager.class) {
                if (dateFormat == null) {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                }
            }
        }

        // Always uses GMT+8; for example, createTime 0 gives "1970-01-01 08:00:00.000".
        return dateFormat.format(new Date(createTime));
    }

    /**
     * A null target gets a new object; an empty field name adds nothing. A failed put is logged,
     * and the object is returned without that field.
     */
    public static JSONObject putField(JSONObject out, String field, Object value) {
        if (out == null) {
            out = new JSONObject();
        }

        if (TextUtils.isEmpty(field)) {
            return out;
        }

        try {
            out.put(field, value);
        } catch (Exception e) {
            ErrorReporter.getInstance().logThrowable(90170001, e, 17);
        }
        return out;
    }

}
