/*
 * Parses the customer-service contact response into public fields: result and res_info first, then
 * the dialog title, hint text and phone numbers from result_rows. Returns false when result is
 * non-zero or result_rows is absent, and true otherwise, even with no phones.
 */
package com.ixlelor.web.scene;

import com.ixlelor.net.bean.BaseCompatibleResultData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * info:记录servicePhoneNum数据
 */
public class GetServicePhoneNumBean extends BaseCompatibleResultData {
    /*
    服务电话列表集合
     */
    public ArrayList<String> mPhoneNumList;
    /*
    联系客服对话框标题
     */
    public String mStrTitle = "";
    /*
    客服提示语
     */
    public String mStrHintMsg = "";
    /*服务器返回每个小项数据，留给后面使用*/
    public JSONObject mObject = new JSONObject();
    @Override
    public boolean parseData(JSONObject jsonObject) throws JSONException {
        // getInt and getString throw JSONException when these keys are missing, so they are
        // required; the later fields are read with opt* and may be absent.
        result = jsonObject.getInt("result");
        resInfo = jsonObject.getString("res_info");

        // Returning here happens before the list is created, so mPhoneNumList keeps its earlier
        // value (null if never parsed).
        if (result != 0) {
            return false;
        }

        //创建电话列表集合
        mPhoneNumList = new ArrayList<>();

        // The list already exists by now, so a missing result_rows leaves an empty list and
        // returns false.
        final JSONObject resultRows = jsonObject.optJSONObject("result_rows");
        if (resultRows == null) {
            return false;
        }
        //获取每个小项,留给上层使用
        mObject = resultRows;
        //获取联系客服标题数据
        mStrTitle = resultRows.optString("title");
        //获取联系客服提示语
        mStrHintMsg = resultRows.optString("content");

        JSONArray phones = resultRows.optJSONArray("phone");
        if (null != phones) {
            for (int i = 0; i < phones.length(); i++) {
                JSONObject item = phones.optJSONObject(i);
                // optString yields an empty string for a missing key, so [{"telephone":"1"},{}]
                // gives the list ["1", ""].
                String phone = item.optString("telephone");
                mPhoneNumList.add(phone);
            }
        }

        return true;
    }
}
