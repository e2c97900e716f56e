/*
 * Reports app statistics events, adding push receipt, registration channel and daily-exercise
 * click reporting to the platform StatAgent it extends. Push and registration events go to
 * MobclickAgent with string maps. onEvent goes to both MobclickAgent and HiidoUtil, and the
 * exercise click goes to BaseStat.onSensorsEvent with typed values.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.os.Build;

import com.lorlanex.android.platform.stat.BaseStat;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatAgent extends com.lorlanex.android.platform.stat.StatAgent{

    /**
     * 推送方式
     * 1：通知栏推送
     */
    public static final int PUSH_TYPE_NOTIFICATION = 1;

    /**
     * 透传到自定义通知栏
     */
    public static final int PUSH_TYPE_PASS_THROUGH = 1;

    /**
     * 上报收到的推送消息
     * @param context
     * @param msgId
     * @param type
     */
    public static void reportPush(Context context, String msgId, int type){
        // The map holds only string values, so the four push fields are packed into one JSON
        // string under the single key data.
        Map<String, String> map = new HashMap<>(2);
        JSONObject bodyJsonObj = new JSONObject();
        try {
            bodyJsonObj.put("msgId", msgId);
            bodyJsonObj.put("type", type);
            bodyJsonObj.put("model", Build.MODEL);
            bodyJsonObj.put("brand", Build.BRAND);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("data", bodyJsonObj.toString());
        MobclickAgent.onEvent(context, "PUSH_DATA", map);
    }

    /**
     * 上报注册统计
     * @param context
     * @param channel 渠道名称
     * @param channelId 渠道ID
     */
    public static void reportRegisterSuccess(Context context, String channel, int channelId){
        Map<String, String> map = new HashMap<>(1);
        map.put("channel", channel);
        // channelId is sent as its decimal text, e.g. 42 becomes "42".
        map.put("chid", String.valueOf(channelId));
        MobclickAgent.onEvent(context, "register_channel", map);
    }

    public static void onEvent(Context context, String event) {
        // One call records the same event name in both analytics systems.
        MobclickAgent.onEvent(context, event);
        HiidoUtil.onEvent(context, event);
    }

    /**
     * 每日一练题目点击(sensors)
     */
    public static void oDayExerciseClick(Context context, String belongPage, String examinationID, String examinationName,
                                          int categoryId, String categoryName, long paperId,
                                          String paperName, int exerciseNum) {
        // Values keep their Java types (String, int, long) because this map is Map<String,
        // Object>, unlike the string-only maps sent to MobclickAgent.
        Map<String, Object> properties = new HashMap<>(5);
        properties.put("belongPage", belongPage);                // 所属页面
        properties.put("examinationID", examinationID);// 考试ID
        properties.put("examinationName", examinationName);      // 考试名称
        properties.put("categoryId", categoryId);               // 科目ID
        properties.put("categoryName", categoryName);     // 科目名称
        properties.put("paperId", paperId);     // 试卷ID
        properties.put("paperName", paperName);     // 试卷名称
        properties.put("exerciseNum", exerciseNum);     // 在线刷题数量
        BaseStat.onSensorsEvent(context, "clickExercise", properties);
    }
}
