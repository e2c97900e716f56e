/*
 * Upload request for report data. Callers set the record list and the public device block, then
 * the network layer calls customBeforeRequest. That step serializes both into JSON, gzips it, runs
 * the compressed bytes through JNIHelper.decryptBytes, and Base64-encodes the result into
 * data_content.
 */
package com.ixlelor.report;

import android.util.Base64;

import com.ixlelor.jni.JNIHelper;
import com.ixlelor.b.ErrorReporter;
import com.ixlelor.net.bean.NetRequest;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonReportScene extends NetRequest {

    /**
     * Transient inputs; only data_content carries the built payload.
     */
    private transient JSONArray mDataArr;
    private transient JSONObject mPublicObj;

    public String data_content = "";

    public CommonReportScene() {
        super("route0030", "genReport", "uploadData");
    }

    @Override
    public String getBaseUrl() {
        return "https://report.example/";
    }

    /**
     * Either key is left out of the JSON when its source was not set.
     */
    private String toJsonString() throws JSONException {
        JSONObject obj = new JSONObject();
        if (mPublicObj != null) {
            obj.put("public", mPublicObj);
        }
        if (mDataArr != null) {
            obj.put("data_list", mDataArr);
        }
        return obj.toString();
    }

    private String zipAndEncode() {
        String out = "";
        try {
            String content = toJsonString();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream outputStream = new GZIPOutputStream(byteArrayOutputStream);
            outputStream.write(content.getBytes());
            // The stream must be closed before toByteArray so the gzip trailer is already written.
            outputStream.close();
            byte[] compressed = byteArrayOutputStream.toByteArray();
            // The payload sent is this call's output, not the raw gzip bytes.
            byte[] gzip = JNIHelper.decryptBytes(compressed);

            out = Base64.encodeToString(gzip, Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Throwable e) {
            // Any failure is logged with code 90170003 and leaves data_content empty.
            ErrorReporter.getInstance().logThrowable(90170003, e, 17);
        }
        return out;
    }

    @Override
    public void customBeforeRequest() {
        super.customBeforeRequest();
        // setDataList and setPublic must run before this, or their keys are left out of the
        // payload.
        data_content = zipAndEncode();
    }

    public CommonReportScene setDataList(JSONArray dataArr) {
        this.mDataArr = dataArr;
        return this;
    }

    public CommonReportScene setPublic(JSONObject pubObj) {
        this.mPublicObj = pubObj;
        return this;
    }
}
