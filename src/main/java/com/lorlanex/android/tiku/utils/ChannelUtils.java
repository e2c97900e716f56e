/*
 * Reads the app's channel string from PackerNg once and caches it in static fields. The string has
 * the form "channel" or "channel-chid". For example, "official-123" gives channel "official" and
 * chid 123, while "abc" gives chid 0.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mcxiaoke.packer.helper.PackerNg;
import com.yy.android.educommon.log.YLog;

public class ChannelUtils {
    private static String sChannel = "";
    private static int sChid = 0;

    /**
     * 获取当前App所使用的渠道名。
     *
     * @param context Context
     * @return 渠道名 ex. official
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(sChannel)) {
            return sChannel;
        }

        setup(context);

        return sChannel;
    }

    /**
     * 获取当前App所使用的渠道呼号。
     *
     * @param context Context
     * @return 渠道呼号。如果App没有采用带呼号的多渠道工具打包，则总是返回 0。
     */
    public static int getChid(Context context) {
        // A chid of 0 is also the "not loaded" marker, so an app packed without a chid reruns
        // setup on every call.
        if (sChid > 0) {
            return sChid;
        }

        setup(context);

        return sChid;
    }

    private static void setup(Context context) {
        // 渠道串格式: channel 或 channel-chid
        String chid = PackerNg.getChannel(context);
        if (!TextUtils.isEmpty(chid)) {
            // Only exactly two parts set the chid. For example, "a-b-c" gives channel "a" and
            // leaves chid at 0.
            String[] parts = chid.split("-");
            sChannel = parts[0];
            if (parts.length == 2) {
                try {
                    sChid = Integer.valueOf(parts[1]);
                } catch (NumberFormatException e) {
                    YLog.error("", "getChannel: ", e);
                }
            }
        }
        Log.i("ChannelUtils", "channel/chid " + sChannel + "/" + sChid);

        // The log line above prints before this fallback, so it can show an empty channel. After
        // this line, getChannel never returns empty.
        if (TextUtils.isEmpty(sChannel)) {
            // 默认值
            sChannel = "official";
        }
    }
}
