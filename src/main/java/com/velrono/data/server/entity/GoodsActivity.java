/*
 * Describes a promotion attached to goods: a type code and an InfoBean with name, group size and
 * duration, price range, time window, id and status. isGroupBuy reports type 1 and
 * InfoBean.isValid reports status 0; both classes implement Serializable so the pair can be
 * serialized together.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsActivity implements Serializable {

    /**
     * type : 1
     * info : {"name":"4 人拼团","pintuan_time":24,"min_price":194,"end_time":1557235200,"max_price":559,"id":58,"pintuan_num":4,"start_time":1557129689}
     */

    private int type;
    private InfoBean info;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * name : 4 人拼团
     * pintuan_time : 24
     * min_price : 194
     * end_time : 1557235200
     * max_price : 559
     * id : 58
     * pintuan_num : 4
     * start_time : 1557129689
     */

    public static class InfoBean implements Serializable{
        private String name;
        /**
         * Each value and alternate pair lets Gson fill the field from either the snake_case or the
         * camelCase key, so both "pintuan_time": 24 and "pintuanTime": 24 set pintuanTime to 24.
         */
        @SerializedName(value = "pintuan_time", alternate = "pintuanTime")
        private int pintuanTime;
        /**
         * Prices are floats here, so a value of 194 arrives as 194.0.
         */
        @SerializedName(value = "min_price", alternate = "minPrice")
        private float minPrice;
        @SerializedName(value = "end_time", alternate = "endTime")
        private long endTime;
        @SerializedName(value = "max_price", alternate = "maxPrice")
        private float maxPrice;
        private int id;
        @SerializedName(value = "pintuan_num", alternate = "pintuanNum")
        private int pintuanNum;
        @SerializedName(value = "start_time", alternate = "startTime")
        private long startTime;
        /**
         * status has no annotation and is read from a key named status; when that key is absent it
         * stays 0, which isValid treats as valid.
         */
        private int status;

        /**
         * Only status 0 is valid; any other value, negatives included, returns false.
         */
        public boolean isValid() {
            return status == 0;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPintuanTime() {
            return pintuanTime;
        }

        public void setPintuanTime(int pintuanTime) {
            this.pintuanTime = pintuanTime;
        }

        public float getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(float minPrice) {
            this.minPrice = minPrice;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public float getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(float maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPintuanNum() {
            return pintuanNum;
        }

        public void setPintuanNum(int pintuanNum) {
            this.pintuanNum = pintuanNum;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Only type 1 counts as a group buy; every other type code returns false.
     */
    public boolean isGroupBuy(){
        return type == 1;
    }

}
