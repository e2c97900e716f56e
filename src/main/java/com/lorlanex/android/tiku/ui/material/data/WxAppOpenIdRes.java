package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * The user's open id in the materials mini program; data is null when the user has none.
 */
public class WxAppOpenIdRes extends BaseRes {

    public DataBean data;

    public static class DataBean {
        /**
         * Named to match the JSON key as it is, since there is no SerializedName.
         */
        public String openid;
    }
}
