package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * How many questions the user has done in a second category, and how many of them right.
 */
public class UserQuestionCalculateRes extends BaseRes {

    public DataBean data;

    public static class DataBean {
        /**
         * Both are 0 when unset. A rate such as 30 right of 40 (75%) needs questionCount above 0.
         */
        public int questionCount;
        public int rightCount;
    }
}
