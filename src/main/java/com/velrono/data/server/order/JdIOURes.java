/*
 * Extends BaseRes with a JdIOUData payload. The payload describes a payment option by name, type,
 * pay type, status, maximum period, discount, and a start and end time. isValid turns the numeric
 * status into a yes-or-no answer.
 */
package com.velrono.data.server.order;

import com.lorlanex.android.platform.server.BaseRes;

public class JdIOURes extends BaseRes {
    private JdIOUData data;

    public JdIOUData getData() {
        return data;
    }

    public void setData(JdIOUData data) {
        this.data = data;
    }

    /**
     * A static nested payload type, so it can be created without a JdIOURes instance.
     */
    public static class JdIOUData {
        private double discount;
        /**
         * The start and end times are kept as raw strings. Nothing in this class parses them,
         * compares them or checks that the start comes before the end.
         */
        private String endTime;
        private int maxPeriod;
        private String name;
        private int payType;
        private String startTime;
        private int status;
        private int type;

        public double getDiscount() {
            return this.discount;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public int getMaxPeriod() {
            return this.maxPeriod;
        }

        public String getName() {
            return this.name;
        }

        public int getPayType() {
            return this.payType;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public int getStatus() {
            return this.status;
        }

        public int getType() {
            return this.type;
        }

        /**
         * Treats only status 1 as valid. Any other value gives false, including the default 0 of a
         * status that was never set. For example, status 2 gives false.
         */
        public boolean isValid() {
            return this.status == 1;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMaxPeriod(int maxPeriod) {
            this.maxPeriod = maxPeriod;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
