/*
 * Extends BaseRes with a data payload taken from the "data" key. The payload carries an entrance
 * flag, a sheet type, a sign state and a tip message. Two helper methods turn the integer codes
 * into booleans, so callers can use isCanEntrance and isFormType instead of comparing raw numbers.
 */
package com.velrono.data.server.order.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

public class SignServicesEntranceInfoRes extends BaseRes {

    @SerializedName("data")
    private SignServicesEntranceInfo data;

    public SignServicesEntranceInfo getData() {
        return data;
    }

    public void setData(SignServicesEntranceInfo data) {
        this.data = data;
    }

    public static class SignServicesEntranceInfo {

        @SerializedName("isEntrance")
        private int isEntrance;
        @SerializedName("sheetType")
        private int sheetType;
        /**
         * No helper interprets signState, so callers read the raw integer.
         */
        @SerializedName("signState")
        private int signState;
        @SerializedName("tipMessage")
        private String tipMessage;

        public int getIsEntrance() {
            return isEntrance;
        }

        public int getSheetType() {
            return sheetType;
        }

        public int getSignState() {
            return signState;
        }

        public String getTipMessage() {
            return tipMessage;
        }

        /**
         * Only the exact value 1 returns true; 0, 2 or a missing key (which reads as 0) all return
         * false.
         */
        public boolean isCanEntrance() {
            return isEntrance == 1;
        }

        /**
         * Uses the same rule for sheetType: 1 returns true, and any other value, including a
         * missing one, returns false.
         */
        public boolean isFormType() {
            return sheetType == 1;
        }

        public void setIsEntrance(int isEntrance) {
            this.isEntrance = isEntrance;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        public void setTipMessage(String tipMessage) {
            this.tipMessage = tipMessage;
        }
    }
}
