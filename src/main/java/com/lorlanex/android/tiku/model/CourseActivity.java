/*
 * Banner entry for a course activity that maps its text action into the numeric redirect type used
 * through BaseBanner.
 */
package com.lorlanex.android.tiku.model;

import android.text.TextUtils;

public class CourseActivity extends BaseBanner {

    public int id; //活动ID
    public String name; //活动名称
    public String img; //活动图片
    public String urlAim; //活动动作: native 原生  outside 外链接   inside 内链接

    @Override
    public int getRedirectType() {
        // Matching ignores case: "Outside" gives 1, "inside" gives 2 and "NATIVE" gives 3. Empty
        // or any other text gives -1.
        if (TextUtils.isEmpty(urlAim)) {
            return -1;
        }

        if (TextUtils.equals(urlAim.toLowerCase(), "outside")) {
            return 1;
        } else if (TextUtils.equals(urlAim.toLowerCase(), "inside")) {
            return 2;
        } else if (TextUtils.equals(urlAim.toLowerCase(), "native")) {
            return 3;
        } else {
            return -1;
        }

    }
}
