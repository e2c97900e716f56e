/*
 * Throttles clicks by comparing the current time with a single static timestamp shared by every
 * caller, so a click accepted in one place counts against the next check anywhere else.
 */
package com.lorlanex.android.platform.utils;

/**
 * 避免重复点击的工具类
 */
public class DoubleClickCheckUtils {

    public static long lastClickTime;

    /**
     * 当间隔超过500毫秒的时候算第一次点击
     *
     * @return true：当前时间是第一次点击；false:并非第一次点击
     */
    public static boolean isNotDoubleClick() {
        return isIntervalElapsed(500);
    }

    /**
     * 当间隔超过1000毫秒的时候算第一次点击
     *
     * @return true：当前时间是第一次点击；false:并非第一次点击
     */
    public static boolean isNotDoubleClickWithLongInterval() {
        return isIntervalElapsed(1000);
    }

    /**
     * 当间隔超过最小允许时间的时候算第一次点击
     *
     * @return true：当前时间是第一次点击；false:并非第一次点击
     */
    public static boolean isIntervalElapsed(int interval) {
        long currentClickTime = System.currentTimeMillis();
        // Only a gap in (0, interval] rejects the click, and a rejected click does not move
        // lastClickTime. For example, with last = 1000 and interval 500, a click at 1400 returns
        // false, and one at 1600 returns true and stores 1600. A zero gap or a clock that moved
        // backward passes.
        if (currentClickTime - lastClickTime <= interval && (currentClickTime - lastClickTime) > 0) {
            // 当前点击与上次点击的间隔小于最小时间：说明是连续点击
            return false;
        }

        lastClickTime = System.currentTimeMillis();
        return true;
    }

    /**
     * @return true：与上次点击间隔不足 500 毫秒
     */
    public static boolean isDoubleClick() {
        return !isNotDoubleClick();
    }

    public static boolean isValidClick() {
        return isNotDoubleClick();
    }
}
