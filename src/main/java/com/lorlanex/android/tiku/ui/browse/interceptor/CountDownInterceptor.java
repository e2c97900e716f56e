package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.utils.URLUtils;

import de.greenrobot.event.EventBus;

/**
 * 倒计时：同时发出EventBus消息和广播
 */
public class CountDownInterceptor implements WebInterceptor {
    /**
     * Equal to AppCountDownInterceptor's action, so broadcast receivers cannot tell which class
     * sent it.
     */
    public static final String EXAM_COUNT_DOWN_ACTION = "exam_count_down_action";

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        if (url.startsWith("app://countdown")) {
            Uri uri = Uri.parse(url);
            int day = URLUtils.getIntQueryParameter(uri, "day");
            // Posted to the default EventBus, so in-process subscribers get it without registering
            // a receiver.
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_UPDATE_COUNT_DOWN)
                    .putExtra("day", day));
            Intent intent = new Intent(EXAM_COUNT_DOWN_ACTION);
            intent.putExtra("day", day);
            context.sendBroadcast(intent);
            return true;
        }
        return false;
    }
}
