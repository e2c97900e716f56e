/*
 * One purchase order as the server returns it: amounts, state, categories, line items, shipping
 * address, deliveries, invoice and group-buy info. getInvoiceMoney derives the invoiceable amount.
 * isShowAddAddress uses the deliveries and the address to decide whether the user should still be
 * asked for an address. The nested OrderInvoiceInfo maps invoice state codes to display text.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserOrderBean {
    static public final int ORDER_GROUP_ALL = 0;
    static public final int ORDER_GROUP_UNPAY = 1;
    static public final int ORDER_GROUP_PAYED = 2;

    public long id;

    public String buyOrderCode;

    public long createDate;

    public long uid;

    public double money;

    public double discMoney;

    public double oriMoney;

    public double payed;

    public int state;

    public String name;
    public int firstCategory;
    public int secondCategory;
    public int categoryId;
    public int needExpress;
    public int consigneeEditStatus;
    public boolean hasGift;

    public List<BuyOrderDetailList> buyOrderDetailList;

    public OrderDetail.AddressBean address;

    public List<OrderDetail.DeliveryListBean> deliveryList;

    public OrderInvoiceInfo invoiceInfo;

    /**
     * Filled from the JSON key "pintuan"; only a getter is exposed.
     */
    @SerializedName("pintuan")
    private OrderPintuanInfo mOrderPintuanInfo;

    public float freight;

    public double studyCardLimit;

    public double studyCardPayed;

    static public class BuyOrderDetailList {
        public long buyOrderId;

        public long goodsId;

        public long uid;

        public int buyType;

        public String goodsName;

        public long startTime;

        public long endTime;

        public int firstCategory;

        public int secondCategory;

        public int categoryId;

        public String alias;
    }

    public static class OrderInvoiceInfo {
        public static final int STATE_NO_RECEIPT = 0;
        public static final int STATE_SUBMIT_RECEIPT = 50;
        public static final int STATE_RECEIPT_VERIFY = 100;
        public static final int STATE_RECEIPT_VERIFY_REFUSE = 150;
        public static final int STATE_ALREADY_RECEIPT = 200;
        public static final int STATE_FAILURE = 300;
        public static final int STATE_FIRST_REVERSAL = 400;
        public static final int STATE_REVERSAL_FAILURE = 500;
        public static final int STATE_SECOND_REVERSAL = 600;

        public long buyOrderId;
        public int invoiceType;
        public int invoiceState;
        public float invoiceMoney;
        public int applyId;

        /**
         * Codes 50, 100 and 200 have their own labels, 400, 500 and 600 share one, and 0 gives the
         * prompt label. Codes 150 and 300, and any unknown code, fall through to the closing
         * label.
         */
        public String getStateMsg() {
            switch (this.invoiceState) {
                case STATE_SUBMIT_RECEIPT:
                    return "发票已申请";
                case STATE_RECEIPT_VERIFY:
                    return "发票审核中";
                case STATE_ALREADY_RECEIPT:
                    return "已开票";
                case STATE_FIRST_REVERSAL:
                case STATE_REVERSAL_FAILURE:
                case STATE_SECOND_REVERSAL:
                    return "已红冲";
                case STATE_NO_RECEIPT:
                    return "申请发票";
            }
            return "发票申请失败";
        }
    }

    /**
     * Subtracts the study-card part from money; for example, money 100.0 with studyCardPayed 30.0
     * gives 70.0.
     */
    public double getInvoiceMoney() {
        return money - studyCardPayed;
    }

    /**
     * True only when deliveryList is non-empty, every delivery has status 0, needExpress is 1, and
     * the address is missing or has an empty name. For three deliveries all at status 0,
     * needExpress 1 and a null address it returns true. If one delivery has another status, or the
     * list is null or empty, it returns false.
     */
    public boolean isShowAddAddress() {
        if (deliveryList != null && deliveryList.size() > 0) {
            int sendNum = 0;
            for (int i = 0; i < deliveryList.size(); i++) {
                if (deliveryList.get(i).status == 0) {
                    sendNum++;
                }
            }
            boolean noAddress = address == null || TextUtils.isEmpty(address.name);
            if (sendNum == deliveryList.size() && needExpress == 1 && noAddress) {
                return true;
            }
        }
        return false;
    }



    public OrderPintuanInfo getOrderPintuanInfo() {
        return mOrderPintuanInfo;
    }
}
