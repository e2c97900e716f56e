package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * How many days the user has practised.
 */
public class UserDaysCalculateRes extends BaseRes {

    public DataBean data;

    public static class DataBean {
        /**
         * Stays 0 when not set, and data itself may be null.
         */
        public int daysCount;
    }
}
