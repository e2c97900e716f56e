/*
 * Pay outcome handed to the host, starting as CANCEL with an empty attach until setResult or
 * convert changes it. convert and toJsonStr map it from and to a JSON object with code, info and
 * attach keys.
 */
package com.ixlelor.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分期支付结果数据
 */
public class PayResult {
    public static final int SUCCESS = 0;
    public static final int FAIL = -1;
    public static final int CANCEL = -2;

    /**
     * The default is a cancellation, so a result never set reads as CANCEL with its info text.
     */
    private int code = CANCEL;
    private String info = "取消";
    private JSONObject attach = new JSONObject();

    /**
     * 把jsonStr数据解析并赋值
     *
     * @param jsonStr json字符串
     * @throws JSONException
     */
    public PayResult convert(String jsonStr) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonStr);
        // A missing code reads as -1, equal to FAIL, and a missing info as "unknown". A missing or
        // non-object attach becomes an empty object; for example, {"code":0} gives code 0, info
        // "unknown" and attach {}.
        code = jsonObject.optInt("code", -1);
        info = jsonObject.optString("info", "unknown");
        attach = jsonObject.optJSONObject("attach");
        if (attach == null) {
            attach = new JSONObject();
        }
        return this;
    }

    public JSONObject getAttach() {
        return attach;
    }

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Nulls are normalized so getInfo and getAttach do not return null after this call.
     */
    public void setResult(int code, String info, JSONObject attach) {
        this.code = code;
        this.info = info == null ? "" : info;
        this.attach = attach == null ? new JSONObject() : attach;
    }

    /**
     * @return 该result对象拼接成的json字符串
     * @throws JSONException
     */
    public String toJsonStr() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("info", info);
        jsonObject.put("attach", attach);
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        return "PayResult{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", attach=" + attach +
                '}';
    }
}
