package com.lorlanex.android.tiku.redirect.sale;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.tiku.kf.KFHelper;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

public class PreSale extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        boolean match = false;
        try {
            match = TextUtils.equals("app://consult/presale", url);
            if (match) {
                String categoryId = EduPrefStore.getInstance().getSecondCategoryDefault();
                String title = "课程咨询";
                int consultType = 0;
                String subject = "";
                String comment = "";
                StatAgent.onConsultCourse(context, param1, title, consultType, subject, comment);
                // The stat call runs before parseInt, so a non-numeric stored category still
                // records the statistic. Because match is already true, the method then returns
                // true even though no consult opened.
                KFHelper.openProductConsult(null, context, "客服帮助", "客服帮助", null, Integer.parseInt(categoryId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return match;

    }
}
