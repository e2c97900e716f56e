/*
 * Wraps one GoodsDetailInfo from the server and converts it into a DBUserGoods database entity.
 */
package com.velrono.data.server.entity;

import com.velrono.data.db.entity.DBUserGoods;

public class GoodsDetailBean {

    public static class GoodsDetailInfo {
        public int firstCategory; // 一级分类
        public int buyType;  // 1-买的,2-赠送的,  5-插入同步专用类型
        public int status; // 状态(1-可用/ 0-不可用)
        public int secondCategory;  // 二级分类
        public long uid; // 用户id
        public long buyOrderId; // 订单id
        public long endTime;  //截止时间
        public long startTime; //开始时间
        public String goodsName;
        public int curGoodsId;
        public int goodsPrice; // 售价
        public int goodCategory; // 商品分类 1-课程，2-包月卡
        // 0-上架 （正常售卖）,1-上架（新品标志）, 2-上架（热销标志）, 3-下架
        public int weight; // 上下架状态

        /**
         * Builds a new DBUserGoods and copies twelve fields across one by one; goodsPrice is not
         * among them. weight goes to setIsGoodsUp and curGoodsId to setGoodsId. A null argument
         * throws NullPointerException on the first field read.
         */
        public static DBUserGoods convertGoodsDetailInfo(GoodsDetailInfo goodsDetailInfo) {
            DBUserGoods dbUserGoods = new DBUserGoods();
            dbUserGoods.setFirstCategory(goodsDetailInfo.firstCategory);
            dbUserGoods.setSecondCategory(goodsDetailInfo.secondCategory);
            dbUserGoods.setBuyType(goodsDetailInfo.buyType);
            dbUserGoods.setBuyOrderId(goodsDetailInfo.buyOrderId);
            dbUserGoods.setStartTime(goodsDetailInfo.startTime);
            dbUserGoods.setEndTime(goodsDetailInfo.endTime);
            dbUserGoods.setStatus(goodsDetailInfo.status);
            dbUserGoods.setIsGoodsUp(goodsDetailInfo.weight);
            dbUserGoods.setUserId(goodsDetailInfo.uid);
            dbUserGoods.setGoodsName(goodsDetailInfo.goodsName);
            dbUserGoods.setGoodsId(goodsDetailInfo.curGoodsId);
            dbUserGoods.setGoodCategory(goodsDetailInfo.goodCategory);
            return dbUserGoods;
        }
    }

    /**
     * A single detail object; convertGoodsDetailInfo is static, so callers pass this field to it.
     */
    public GoodsDetailInfo goodsInfo;
}
