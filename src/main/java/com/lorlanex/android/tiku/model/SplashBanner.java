/*
 * A banner holding the server's raw redirectType, which the overridden getRedirectType converts
 * into a different code for its callers.
 */
package com.lorlanex.android.tiku.model;

public class SplashBanner extends BaseBanner {
    public int redirectType; // 1 外链， 2 app内的课程， 3 app内的瀑布流课程列表

    @Override
    public int getRedirectType() {
        // Codes 1 and 2 swap and 3 is kept: a value of 1 returns 2, 2 returns 1, 3 returns 3, and
        // anything else, including 0, returns -1.
        if (redirectType == 1) {
            return 2;
        } else if (redirectType == 2) {
            return 1;
        } else if (redirectType == 3) {
            return 3;
        }
        return -1;
    }

    @Override
    public String toString() {
        return "SplashBanner{" +
                "path='" + path + '\'' +
                ", url='" + url + '\'' +
                ", redirectType='" + redirectType + '\'' +
                '}';
    }
}
