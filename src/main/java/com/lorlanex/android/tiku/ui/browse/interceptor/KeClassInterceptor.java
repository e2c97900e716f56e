/*
 * Replaces older course pages with native screens. When the path holds ke/class, its last segment
 * decides the target: detail opens GoodsDetailActivity using gid, and channel opens
 * ExamChannelActivity using examId. A path holding ke/detail opens GoodsDetailActivity using
 * group_id. The label 浏览器页 and the WebView title go to each screen, and a non-positive id returns
 * false.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.zaltenex.newclass.mall.examchannel.ExamChannelActivity;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.lorlanex.android.tiku.utils.URLUtils;

/**
 * 类似于 ke/class/detail?gid=xxx 这类老页面的接管
 */
public class KeClassInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        // Matched as a substring anywhere in the URL, not as a prefix.
        if (url.contains("m.school.example/ke/class")) {
            Uri uri = Uri.parse(url);
            String lastSegment = uri.getLastPathSegment();
            // For example, .../ke/class/channel?examId=3 opens the exam channel for 3; other last
            // segments return false.
            if ("detail".equals(lastSegment)) {
                // 课程详情页
                int goodsId = URLUtils.getIntQueryParameter(uri, "gid");
                if (goodsId > 0) {
                    GoodsDetailActivity.start(context, goodsId, "浏览器页", webView.getTitle());
                    return true;
                }
            } else if ("channel".equals(lastSegment)) {
                // 课程列表页
                int examId = URLUtils.getIntQueryParameter(uri, "examId");
                if (examId > 0) {
                    ExamChannelActivity.start(context, examId, "浏览器页", webView.getTitle(), null, null);
                    return true;
                }
            }
        } else if (url.contains("m.school.example/ke/detail")) {
            Uri uri = Uri.parse(url);
            // For example, .../ke/detail?group_id=5 starts goods detail with 5 in the goods id
            // argument.
            int groupId = URLUtils.getIntQueryParameter(uri, "group_id");
            if (groupId > 0) {
                GoodsDetailActivity.start(context, groupId, "浏览器页", webView.getTitle());
                return true;
            }
        }
        return false;
    }

}
