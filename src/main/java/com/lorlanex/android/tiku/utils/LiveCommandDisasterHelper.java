package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlanex.android.liveplatform.LiveActivityProxy;
import com.lorlanex.android.liveplatform.LiveParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 直播口令的备用方案：分享服务不可用时，口令里直接带着直播间的链接（含 sid/ssid/lessonId），
 * 已登录时从剪贴板读出后直接进入直播间。
 */
public class LiveCommandDisasterHelper {

    /**
     * Finds the first run of non-space text with a scheme and a numeric sid parameter, so the link
     * can sit inside other command text.
     */
    private static final Pattern LIVE_LINK = Pattern.compile("\\S+://\\S*[?&]sid=\\d+\\S*");

    private final Activity mActivity;

    public LiveCommandDisasterHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * @return 剪贴板中有可用的直播链接并已进入直播间
     */
    public boolean getLiveInfo() {
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return false;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return false;
        }
        // Only the first clip item is checked.
        CharSequence text = clipData.getItemAt(0).getText();
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Matcher matcher = LIVE_LINK.matcher(text);
        if (!matcher.find()) {
            return false;
        }
        Uri uri = Uri.parse(matcher.group());
        // Missing or non-numeric parameters come back as 0; courseName may be null.
        long sid = URLUtils.getLongQueryParameter(uri, "sid");
        long ssid = URLUtils.getLongQueryParameter(uri, "ssid");
        long lessonId = URLUtils.getLongQueryParameter(uri, "lessonId");
        long roomId = URLUtils.getLongQueryParameter(uri, "roomId");
        String courseName = uri.getQueryParameter("courseName");
        // sid and ssid must be positive and the user logged in, while lessonId and roomId may stay
        // 0. On this path the clipboard is left unchanged.
        if (sid <= 0 || ssid <= 0 || !UserHelper.isLogined(mActivity)) {
            return false;
        }
        // 口令只用一次
        clipboard.setPrimaryClip(ClipData.newPlainText(mActivity.getPackageName(), ""));
        mActivity.startActivity(LiveActivityProxy.createIntent(mActivity,
                new LiveParams(sid, ssid, lessonId, courseName, roomId)));
        return true;
    }
}
