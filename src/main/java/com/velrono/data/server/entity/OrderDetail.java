/*
 * Holds one purchase order read from JSON: amounts, state codes, purchased goods, shipping
 * address, delivery entries, group-buy info and invoice info. Small helpers turn raw codes into
 * booleans or labels, such as state 50 for cancelled or delivery status 200 for shipped.
 * getDeliverTips walks deliveryList once to count in-stock and shipped entries and to find the
 * earliest arrival time, then picks one shipping hint. No method here changes a field.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Buy order detail bean.
 */
public class OrderDetail {
    public int id;
    public int uid;
    public int state;
    public int recommendMoney;
    public int lastState;
    public long createDate;
    public int needExpress;
    public String buyOrderCode;
    public int categoryId;
    public double money;
    public double studyCardBalancePayed;//用于学习卡支付的  账户余额金额
    public long updateDate;
    public String name;
    public String stateMsg;
    public double payed;//已经付款的金额
    public double freight;
    public List<?> studyCards;//学习卡列表
    public double studyCardPayed;
    public double oriMoney;
    public List<String> giftList;
    public List<BuyOrderDetailListBean> buyOrderDetailList;//商品列表
    public double discMoney;
    public List<Integer> catgIdList;//商品的catgIdList值
    public AddressBean address;
    public List<DeliveryListBean> deliveryList;
    public int secondCategory;
    public int firstCategory;
    /**
     * Filled from the JSON key pintuan; it may be null, and getOrderPintuanInfo passes that null
     * through.
     */
    public @SerializedName("pintuan") OrderPintuanInfo mOrderPintuanInfo;
    public UserOrderBean.OrderInvoiceInfo invoiceInfo;//发票信息
    public double studyCardLimit;

    public static class BuyOrderDetailListBean {
        public int id;
        public int buyOrderId;
        public int goodsId;
        public String goodsName;

        public int parentGoodsId;
        public int parentDetailId;
        public int categoryId;
        public int buyType;
        public double price;
        public double discPrice;
        public double oriPrice;
        public double amount;
        public double totalPrice;
        public long endTime;
        public long startTime;
        public String stateMsg;
        public int state;
        //商品分类ID
        public int firstCategory;
        public int secondCategory;
        public String alias;
        public int goodsType;
        public boolean isRootPaperBook;
        public int goodsGroupId;//组课id (大于0表示组课里面的套餐)，套餐id

        /**
         * Returns alias only, not goodsName, so the result is null when no alias was set.
         */
        public String getShowName() {
            return alias;
        }
    }

    public static class AddressBean {
        public String name;
        public String mobile;
        public String address;
        public String addressDetail;
        public String email;

        /**
         * Joins addressDetail before address with no separator; a null part becomes the text
         * "null" through string concatenation.
         */
        public String getFullAddress() {
            return addressDetail + address;
        }
    }

    public static class DeliveryListBean {
        /**
         * Private and read only through isAvailable, where 1 means in stock and any other value
         * means not in stock.
         */
        private int available;
        @SerializedName("objId")
        public int id;
        public String name;
        @SerializedName("parentObjId")
        public int parentId;
        public int status;
        public @SerializedName("arrival_time") long arrivalTime; // 到货时间戳
        @SerializedName("rootObjId")
        public int rootId;
        public boolean isGift;
        public String deliveryType;
        public String deliveryNo;
        public int buyType;

        /**
         * Maps 200 to shipped and 100 to awaiting shipment; every other code, including 0, gives
         * the not-shipped label.
         */
        public String getStatus() {
            String statusName;
            switch (status) {
                case 200:
                    statusName = "已发货";
                    break;
                case 100:
                    statusName = "待发货";
                    break;
                default:
                    statusName = "未发货";
                    break;
            }
            return statusName;
        }

        public boolean isAvailable() {
            return available == 1;
        }
    }

    /**
     * Subtracts only studyCardPayed from money; studyCardBalancePayed is not deducted. Example:
     * money 183.0 and studyCardPayed 50.0 give 133.0.
     */
    public double getInvoiceMoney() {
        return money - studyCardPayed;
    }

    public boolean isCancel() {
        return state == 50;
    }

    public boolean isUnPay() {
        return state == 0 || state == 150;
    }

    public boolean isNeedtoDeliver() {
        return needExpress == 1;
    }

    /**
     * 是否地址无效或为空
     */
    public boolean isInvalidOrEmptyAddress() {
        return address == null || TextUtils.isEmpty(address.name);
    }

    /**
     * 获取订单拼团信息（可能为空）
     */
    public OrderPintuanInfo getOrderPintuanInfo() {
        return mOrderPintuanInfo;
    }

    /**
     * 获取发货状态
     */
    public String getDeliverTips() {
        // Returns an empty string when the list is null or empty, when every entry has status 200,
        // or when the partial branch finds no positive arrival time. Null entries add to the list
        // size but to neither counter, so a single null entry rules out both the all-shipped and
        // the all-available results.
        String result = "";
        if (deliveryList != null && deliveryList.size() > 0) {
            int isAvailableCount = 0;
            int deliverCount = 0;
            long arrivalTime = -1;
            for (int i = 0; i < deliveryList.size(); i++) {
                DeliveryListBean detail = deliveryList.get(i);
                if (detail != null) {
                    if (detail.isAvailable()) {
                        isAvailableCount++;
                    } else {
                        // The first unavailable entry sets arrivalTime as is, even if it is 0.
                        // Later entries replace it only when they are positive and earlier, so a
                        // first value of 0 keeps the hint empty.
                        if(arrivalTime == -1) {
                            arrivalTime = detail.arrivalTime;
                        }else if(detail.arrivalTime > 0 && detail.arrivalTime < arrivalTime){
                            arrivalTime = detail.arrivalTime;
                        }
                    }

                    if (detail.status == 200) {
                        deliverCount++;
                    }
                }
            }

            Log.e("TAG", "OrderDetail getDeliverTips isAvailableCount:" + isAvailableCount + " deliverCount=" + deliverCount);

            // All-shipped is checked before all-available, so an order that is both gets no hint.
            // Example: 3 entries, 1 available, 0 shipped and a positive earliest arrival give the
            // gradual-shipping text; with 0 available, the result is the plain expected-shipping
            // text.
            if(deliverCount == deliveryList.size()) {
                //已经全部发货
                result = "";
            }else if(isAvailableCount == deliveryList.size()) {
                //立即发货 -- 所有都是有货状态
                result = "立即发货（预计3天内发货）";
            } else {
                //部分立即发货
                if(arrivalTime > 0){
                    // Formats only the year and month, using the device's default locale and time
                    // zone.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");//设置日期格式
                    String arrivalTimeStr = df.format(new Date(arrivalTime));
                    if(isAvailableCount == 0) {
                        //全部是预计发货
                        result = "预计" + arrivalTimeStr + "开始发货";
                    }else {
                        result = "预计" + arrivalTimeStr + "开始陆续发货";
                    }
                }
            }
        }else {
            result = "";
        }

        return result;
    }
}
