package com.lorlanex.android.tiku.redirect.course;

import android.content.Context;

import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;

public class MyCourse extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        boolean match = url.startsWith("app://my_course");
        if (match) {
            MyCourseActivityV2.start(context);
        }
        return match;
    }
}
