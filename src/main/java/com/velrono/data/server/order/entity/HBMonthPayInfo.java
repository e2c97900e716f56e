/*
 * Combines a result flag and a uid with a nested PayInfo that holds the number of payments and the
 * amount per payment. PayInfo stays null until it is set.
 */
package com.velrono.data.server.order.entity;

public class HBMonthPayInfo {

    private PayInfo payInfo;
    private boolean result;
    private long uid;

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public long getUid() {
        return uid;
    }

    public boolean isResult() {
        return result;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * PayInfo is a non-static inner class, so creating one in code needs an enclosing
     * HBMonthPayInfo instance, written as outer.new PayInfo().
     */
    public class PayInfo {

        private int payNum;
        /**
         * Stored as a double. Adding up repeated amounts can therefore carry binary rounding
         * error.
         */
        private double payOnceAmount;

        public int getPayNum() {
            return payNum;
        }

        public double getPayOnceAmount() {
            return payOnceAmount;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }

        public void setPayOnceAmount(double payOnceAmount) {
            this.payOnceAmount = payOnceAmount;
        }
    }
}
