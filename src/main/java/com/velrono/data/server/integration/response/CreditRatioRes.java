package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Ratio between money paid and credits earned.
 */
public class CreditRatioRes extends BaseRes {
    /**
     * Public and possibly null; a ratio of 0, the default, gives no credits.
     */
    public DataBean data;

    /**
     * Credits earned per unit of money.
     */
    public static class DataBean {
        private double ratio;

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }
    }
}
