/*
 * Wraps an order response: the order itself in OrderInfoBean, the remaining balance paid, and
 * private extras for the cart group, the consult teacher, the group-buy id and a multi-use code
 * flag. Payment checks compare payed and money as exact doubles, and group-buy success also needs
 * a positive pintuanId.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

import java.util.List;

public class OrderInfo {

    /**
     * orderInfo : {"discountLimitSC":0,"name":"2017年国家公务员考试(行测+申论)历年真题及解析（2017年-2017年）在线练习","appId":"YOUR_WECHAT_APP_ID","noPayed":183,"id":18090614183219,"state":0,"payed":0,"money":183}
     * leftBalPayed : 0.0
     */

    public OrderInfoBean orderInfo;

    public double leftBalPayed;

    //用户点击加入购物车时候的分组选择，分组有则显示分组名称，没有则显示 默认分组
    private CartGroupInfo.GroupInfoBean groupInfo;

    //咨询老师
    private WechatSaleBean consultTeacher;

    //拼团id
    private int pintuanId;

    //会员用户，能否使用一码多用兑换码支付
    private int isManyPay;

    /**
     * 是否为拼团订单支付成功
     * @return
     */
    public boolean isPintuanOrderPaySuccessful(){
        // Returns false when pintuanId is 0 or negative, or when orderInfo is null. Otherwise it
        // is true only if payed exactly equals money, e.g. 183.0 and 183.0, with no tolerance for
        // rounding.
        if(pintuanId > 0 ){
            if(orderInfo != null && (orderInfo.payed == orderInfo.money)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否能能够使用一码多用兑换码支付
     */
    public boolean isManyPay(){
        // Only the value 1 enables it; 0, the value when the key is unset, disables it.
        return isManyPay == 1;
    }

    public CartGroupInfo.GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(CartGroupInfo.GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public int getPintuanId() {
        return pintuanId;
    }

    public WechatSaleBean getConsultTeacher() {
        return consultTeacher;
    }

    public void setConsultTeacher(WechatSaleBean consultTeacher) {
        this.consultTeacher = consultTeacher;
    }

    public static class OrderInfoBean {
        /**
         * discountLimitSC : 0
         * name : 2017年国家公务员考试(行测+申论)历年真题及解析（2017年-2017年）在线练习
         * appId : YOUR_WECHAT_APP_ID
         * noPayed : 183.0
         * id : 18090614183219
         * state : 0
         * payed : 0.0
         * money : 183.0
         */

        public String name;
        public String appId;
        public double noPayed;
        public long id;
        public int state;
        public double payed; //已经付款的金额
        public double money;
        public List<Integer> catgIdList;
        private List<OrderDetail.BuyOrderDetailListBean> buyOrderDetailList;//商品列表

        private int discountLimitSC;

        /**
         * Study-card payment is allowed only when discountLimitSC is 0, which is also its value
         * when the key is absent.
         */
        public boolean canUseStudyCardPay(){
            return discountLimitSC == 0;
        }

        public List<OrderDetail.BuyOrderDetailListBean> getBuyOrderDetailList() {
            return buyOrderDetailList;
        }

        public void setBuyOrderDetailList(List<OrderDetail.BuyOrderDetailListBean> buyOrderDetailList) {
            this.buyOrderDetailList = buyOrderDetailList;
        }

        /**
         * Joins the goodsId of each item with commas and no trailing comma, e.g. ids 11, 22 and 33
         * give "11,22,33"; a null or empty list gives "". Every element must be non-null, since
         * each one is dereferenced.
         */
        public String getGoodsIds() {
            String goodsIds = "";
            if (buyOrderDetailList != null && buyOrderDetailList.size() > 0) {

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < buyOrderDetailList.size(); i++) {
                    sb.append(buyOrderDetailList.get(i).goodsId);
                    if (i != buyOrderDetailList.size() - 1) {
                        sb.append(",");
                    }
                }

                goodsIds = sb.toString();
            }

            return goodsIds;
        }

        /**
         * Skips null items and returns the first positive secondCategory in list order; returns 0
         * when none is found or the list is null or empty.
         */
        public int getSecondCategoryId() {
            if (buyOrderDetailList != null && buyOrderDetailList.size() > 0) {
                for (int i = 0; i < buyOrderDetailList.size(); i++) {
                    OrderDetail.BuyOrderDetailListBean data = buyOrderDetailList.get(i);
                    if (data != null) {
                        if (data.secondCategory > 0) {
                            return data.secondCategory;
                        }
                    }
                }
            }

            return 0;
        }

        public boolean isOrderPaySuccessful() {
            // Either condition is enough: any state of 200 or more, or exact equality of payed and
            // money. So an order with money 0 and payed 0 counts as paid.
            return state >= 200 || payed == money;
        }
    }
}
