/*
 * Sends APM records to the server in one request per batch. The single-record overloads wrap a
 * record into a one-element list, and sendRecords groups that list by record type into a JSON
 * array. It attaches ApmDeviceInfo's shared device block as the public part and submits the
 * request through NetRequester. The request result is passed on to an optional caller callback.
 */
package com.ixlelor.apm;

import android.util.SparseArray;

import com.ixlelor.b.ErrorReporter;
import com.ixlelor.report.CommonReportResult;
import com.ixlelor.report.CommonReportScene;
import com.ixlelor.net.BaseRequest;
import com.ixlelor.net.NetCallback;
import com.ixlelor.net.NetRequester;
import com.ixlelor.net.NetworkException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApmReporter {
    public static void reportRecord(int recordType, String recordJson) {
        // Fire-and-forget form: no callback is passed, so the caller never learns the result.
        reportRecord(recordType, recordJson, null, true);
    }

    public static void reportRecord(int recordType, String recordJson, final NetCallback<CommonReportResult> callback, boolean highPriority) {
        // desc is set to null; only recordType and json take part in the request.
        ReportRecord record = new ReportRecord();
        record.recordType = recordType;
        record.json = recordJson;
        record.desc = null;
        reportRecord(record, callback);
    }

    public static void reportRecord(ReportRecord record, NetCallback<CommonReportResult> callback) {
        ArrayList<ReportRecord> list = new ArrayList<>(1);
        list.add(record);
        sendRecords(list, callback);
    }

    public static void sendRecords(List<ReportRecord> list, final NetCallback<CommonReportResult> callback) {
        // A null or empty list returns before any request, so the callback is never invoked.
        if(list  == null || list.isEmpty()) return;
        // buffer is null when no record survives the null and parse checks in buildRecordArray.
        JSONArray buffer = buildRecordArray(list);
        CommonReportScene apmScene = new CommonReportScene().setDataList(buffer).setPublic(ApmDeviceInfo.getDeviceInfo());
        NetCallback<CommonReportResult> netCallback = new NetCallback<CommonReportResult>() {
            @Override
            public boolean isObserveOnMain() {
                // Returns false, asking the network layer not to deliver this callback on the main
                // thread; the caller's callback then runs on whichever thread delivers it.
                return false;
            }

            @Override
            public void onSuccess(CommonReportResult result) {
                // The caller's callback is optional, so each forward checks for null.
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(NetworkException e) {
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
        };

        NetRequester.submitRequest(new BaseRequest(netCallback, apmScene, CommonReportResult.class));
    }

    /**
     * Groups records by recordType. For example, types 5, 3, 5 with objects a, b, c give
     * [{record_type:3, record_list:[b]}, {record_type:5, record_list:[a,c]}]. SparseArray keeps
     * keys in ascending order, and each list keeps the input order.
     */
    private static JSONArray buildRecordArray(List<ReportRecord> recordsList) {
        if (recordsList == null || recordsList.isEmpty()) return null;

        JSONArray result = null;
        SparseArray<JSONArray> typeMap = new SparseArray<>();
        for (ReportRecord item : recordsList) {
            if (item == null) continue;

            JSONObject recordObject;
            try {
                // A record whose json fails to parse is logged and skipped, so one bad record does
                // not drop the rest of the batch.
                recordObject = new JSONObject(item.json);
            } catch (JSONException e) {
                ErrorReporter.getInstance().logThrowable(90180001, e, 18);
                e.printStackTrace();
                continue;
            }

            JSONArray recordArray = typeMap.get(item.recordType);
            if (recordArray == null) {
                recordArray = new JSONArray();
                typeMap.put(item.recordType, recordArray);
            }

            recordArray.put(recordObject);
        }

        int size = typeMap.size();
        // Returns null when every record was null or unparsable.
        if (size <= 0) return null;

        result = new JSONArray();

        for (int i = 0; i < size; i++) {
            int recordType = typeMap.keyAt(i);
            JSONArray listArray = typeMap.get(recordType);

            JSONObject object = new JSONObject();
            try {
                object.put("record_type", recordType);
                object.put("record_list", listArray);
                result.put(object);
            } catch (JSONException e) {
                ErrorReporter.getInstance().logThrowable(90180001, e, 18);
                e.printStackTrace();
            }
        }

        return result;
    }
}
