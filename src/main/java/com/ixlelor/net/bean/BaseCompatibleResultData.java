package com.ixlelor.net.bean;

import org.json.JSONObject;

/**
 * 响应体为 {"result":0,"res_info":"","result_rows":{...}} 形式的结果
 */
public abstract class BaseCompatibleResultData extends BaseResultData {

    @Override
    public boolean parse(String body) throws Exception {
        return parseData(new JSONObject(body));
    }

    public abstract boolean parseData(JSONObject jsonObject) throws Exception;
}
