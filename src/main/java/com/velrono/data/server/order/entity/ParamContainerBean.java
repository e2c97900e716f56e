/*
 * Envelope mapped from JSON that holds an integer code and a nested ParamsBean of form values:
 * username, telephone and email, province and city, an exam date, a price, a goods-add type, a
 * proxy goods id and a list of SKU ids. The key for each field comes from its @SerializedName, so
 * a Java field can be renamed without changing the JSON, but editing an annotation changes the
 * key. Instances are filled either by deserialisation or through setters, and no value is
 * validated or defaulted beyond Java's zero and null.
 */
package com.velrono.data.server.order.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParamContainerBean {

    @SerializedName("intCode")
    private int intCode;
    @SerializedName("params")
    private ParamsBean params;

    public int getIntCode() {
        return intCode;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setIntCode(int intCode) {
        this.intCode = intCode;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Static nested class, so it can be created on its own without a container, unlike the inner
     * classes in HBMonthPayInfo and PayFreeInterestInfo.
     */
    public static class ParamsBean {

        @SerializedName("city")
        private String city;
        @SerializedName("email")
        private String email;
        /**
         * Kept as raw text, and no date format is parsed or enforced here.
         */
        @SerializedName("examdate")
        private String examdate;
        @SerializedName("goodsAddType")
        private String goodsAddType;
        /**
         * A String rather than a number, so it passes through unchanged; any arithmetic needs the
         * caller to parse it, and parsing can fail on malformed text.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("province")
        private String province;
        /**
         * A primitive int, so a missing key becomes 0.
         */
        @SerializedName("proxyGoodsId")
        private int proxyGoodsId;
        /**
         * A boxed Integer list that stays null when absent. The getter returns this same list
         * object, so editing the returned list changes the bean.
         */
        @SerializedName("skuIds")
        private List<Integer> skuIds;
        @SerializedName("telephone")
        private String telephone;
        @SerializedName("username")
        private String username;

        public String getCity() {
            return city;
        }

        public String getEmail() {
            return email;
        }

        public String getExamdate() {
            return examdate;
        }

        public String getGoodsAddType() {
            return goodsAddType;
        }

        public String getPrice() {
            return price;
        }

        public String getProvince() {
            return province;
        }

        public int getProxyGoodsId() {
            return proxyGoodsId;
        }

        public List<Integer> getSkuIds() {
            return skuIds;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUsername() {
            return username;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExamdate(String examdate) {
            this.examdate = examdate;
        }

        public void setGoodsAddType(String goodsAddType) {
            this.goodsAddType = goodsAddType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProxyGoodsId(int proxyGoodsId) {
            this.proxyGoodsId = proxyGoodsId;
        }

        public void setSkuIds(List<Integer> skuIds) {
            this.skuIds = skuIds;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
