package com.lorlanex.android.tiku.redirect.mall;

import android.content.Context;
import android.net.Uri;

import com.zaltenex.newclass.mall.examchannel.ExamChannelActivity;
import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.tiku.utils.URLUtils;

public class CategoryChannel extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String pageName, String seat1, String content) {
        if (url.startsWith("app://redirect/category")) {
            Uri uri = Uri.parse(url);
            int categoryId = URLUtils.getIntQueryParameter(uri, "id");
            // Only the value 1 turns the flag on: jumpExam=1 gives true, while jumpExam=0 or
            // jumpExam=2 gives false.
            boolean jumpExam = URLUtils.getIntQueryParameter(uri, "jumpExam") == 1;
            ExamChannelActivity.start(context, categoryId, pageName, seat1, null, content, jumpExam);
            return true;
        }
        return false;
    }
}
