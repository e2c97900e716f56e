/*
 * Helpers that turn server response data into the User entity, and that build message text with
 * parameter values substituted and shown in red.
 */
package com.lorlanex.android.account.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class UserInfoUtils {

    public static User convertToUser(UserResponseRes.UserResponseData responseData){
        return responseData.toUser();
    }

    /**
     * Replaces each msgparam key found in msg with its value and colors the inserted value red.
     * Keys are handled in order of first appearance, and each start index is taken from msg as it
     * stands after the earlier replacements. Example: "Hi NAME, you won PTS" with {NAME: "Bob",
     * PTS: "10"} becomes "Hi Bob, you won 10", with red spans 3 to 6 and 16 to 18. An empty msg
     * returns null; no parameters returns unstyled text.
     */
    public static SpannableStringBuilder buildHighlightedMessage(Context context, MsgInfo msgInfo) {
        String msg = msgInfo.msg;
        if (TextUtils.isEmpty(msg)) {
            return null;
        }

        final Map<String, String> msgparam = msgInfo.msgparam;
        if (msgparam == null || msgparam.isEmpty()) {
            return new SpannableStringBuilder(msg);
        }

        // 按序存放msg中key的位置做key排序
        TreeMap<Integer, String> keyPositionMap = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });

        // 找到msgparam的key在msg中出现的位置(indexOf)，并放入keyPositionMap中
        for (Map.Entry<String, String> entry : msgparam.entrySet()) {
            final String key = entry.getKey();
            // Keys that do not appear in msg are skipped and get no span.
            if (msg.contains(key)) {
                int indexOfSearch = msg.indexOf(key);
                keyPositionMap.put(indexOfSearch, key);
            }
        }

        // 同时替换 msg 中的key为value，记录高亮起始位置和长度，记录在map fg中
        HashMap<Integer, Integer> fg = new HashMap<Integer, Integer>();

        for (Map.Entry<Integer, String> entry : keyPositionMap.entrySet()) {
            String key = entry.getValue();
            if (msg.contains(key)) {
                final String value = msgparam.get(key);
                int start = msg.indexOf(key);
                int length = value.length();
                fg.put(start, length);
                // replace() swaps every occurrence of the key, but only the first one gets a
                // highlight span.
                msg = msg.replace(key, value);
            }
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
        if (fg.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : fg.entrySet()) {
                int start = entry.getKey();
                int end = start + entry.getValue();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }
}
