/*
 * Parses a teacher profile from a JSON string; unlike Notice, any missing key or malformed input
 * returns null instead of a partly filled object, so callers must check the result.
 */
package com.zaltenex.liveclass;

import org.json.JSONException;
import org.json.JSONObject;

public class Teacher
{
    public String name;
    public int fansCount;
    public boolean concerned;
    public String weibo;
    public String wechat;
    public int flowers;

    public static Teacher fromJsonString(String jsonString)
    {
        Teacher notice = new Teacher();
        try
        {
            JSONObject json = new JSONObject(jsonString);

            notice.name = json.getString("name");
            notice.fansCount = json.getInt("fansCount");
            // The JSON key isConcern fills the concerned field.
            notice.concerned = json.getBoolean("isConcern");
            notice.weibo = json.getString("weibo");
            notice.wechat = json.getString("wechat");
            notice.flowers = json.getInt("flowers");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return null;
        }

        return notice;
    }
}
