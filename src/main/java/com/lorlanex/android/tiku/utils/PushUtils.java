/*
 * Registers and unregisters the device with Xiaomi push, and replaces whatever topics are
 * subscribed with a single exam topic.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 推送工具类
 *
 */
public class PushUtils {

    public static void register(Context context){
        String appid = Manifest.getMiUiPushAppid(context);
        String appkey = Manifest.getMiUiPushAppkey(context);
        Log.e("TAG", "PushUtils register miUiPushAppkey:"+appkey);
        // Registration is skipped when either value is empty. Each value must contain '=', and
        // only the text after the first '=' is passed, e.g. "id=123" gives "123".
        if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(appkey)) {
            MiPushClient.registerPush(context, appid.split("=")[1], appkey.split("=")[1]);
        }
    }

    public static void unregister(Context context){
        MiPushClient.unregisterPush(context);
    }

    /**
     * 设置订阅考试ID，只能订阅一个
     * @param context
     */
    public static void subscribe(Context context, String examID){
        // Every topic from getAllTopic is removed first, so after this call the exam topic added
        // below is the one subscription; a null topic list is treated as none.
        List<String> topics = MiPushClient.getAllTopic(context);
        if (topics != null) {
            for (String topic : topics) {
                MiPushClient.unsubscribe(context, topic, null);// 移除所有已订阅的topic
            }
        }
        MiPushClient.subscribe(context, "app/user/examid/" + examID, null);// 添加新的topic
    }
}
