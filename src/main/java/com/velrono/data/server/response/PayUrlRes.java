/*
 * Response carrying a payment URL and a merchant code. payUrl is public and also has accessors,
 * while merchant is private and reached only through getMerchant and setMerchant. Gson fills both
 * regardless of visibility.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class PayUrlRes extends BaseRes {
    public PayUrlBean data;

    public static class PayUrlBean {
        /**
         * "{\"payUrl\": \"url\", \"merchant\": \"guangda\"}"
         */
        public String payUrl;

        private String merchant;

        public String getMerchant() {
            return merchant;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
