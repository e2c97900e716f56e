/*
 * Models a shopping-cart response parsed by Gson: cart entries with their goods, prices, freight,
 * book stock and an optional goods group. Most of the logic sits in CartInfoBean, whose methods
 * walk cartList, delegate to CartListBean helpers for each entry, and merge the results into one
 * list, map or comma-separated string. Several of these walks write cartId and parentGoodsId into
 * the goods objects they visit, so those two fields only hold entry ids after such a walk has run.
 * Gifts and proxy-sign details are told apart by CartDetailBean.buyType, and proxy-sign goods by
 * bSignProxyServiceGoods equal to 1.
 */
package com.velrono.data.server.entity;

import android.text.TextUtils;

import com.velrono.data.server.order.entity.ParamContainerBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CartGroupInfo {

    public List<BookInfoBean> bookInfo;

    public int realNun;

    public CartInfoBean cartInfo;

    public FreightInfoBean freightInfo;

    public GroupInfoBean groupInfo;

    /**
     * The flags arrive as strings. Only goodsConfigSource is read in this file, by
     * GoodsBean.isBookGoodsPair, which parses it as an integer.
     */
    public static class GoodsPorpertesMap {
        public String b100YYPublicGoods;
        public String goodsConfigSource;
        public String bSignProxyServiceGoods;
        public String bUpGradable;
        public String bGiftOfSaler;
    }

    public static class CartInfoBean {
        public PricesBean prices;


        /**
         * Except for getGoodsName, the methods below treat a null or empty cartList as an empty
         * cart. Most return null in that case, while the map builders return an empty map and
         * getGoodsPrice returns 0.
         */
        public List<CartListBean> cartList;

        /**
         * 获取购物车中全部商品的单独标记代报名商品的购物车商品列表
         * 购物车为空时返回null
         **/
        public List<CartListBean.GoodsBean> getAloneProxySignGoodsList() {
            // The result stays null when the cart is empty. Otherwise a list is created even if no
            // entry matches, so null means an empty cart and an empty list means no proxy-sign
            // goods.
            List<CartListBean.GoodsBean> result = null;
            if (cartList != null && cartList.size() > 0) {
                result = new ArrayList<>();
                for (CartListBean cartListBean : cartList) {
                    CartListBean.GoodsBean goodsBean = cartListBean.goods;
                    if (goodsBean != null) {
                        // Both ids are written into every entry's goods, matched or not, so later
                        // readers of goodsBean.cartId and parentGoodsId find that entry's own ids.
                        goodsBean.cartId = cartListBean.id;
                        goodsBean.parentGoodsId = cartListBean.goodsId;
                        if (goodsBean.isSignProxyServiceGoods()) {
                            result.add(goodsBean);
                        }
                    }
                }
            }
            return result;
        }

        /**
         * 获取购物车中全部商品的标记代报名商品的购物车商品主商品ID列表
         * key为商品ID，value为购物车ID
         **/
        public LinkedHashMap<Integer, Integer> getAloneSignProxyHashmap() {
            // Keys are the entry's goodsId rather than goods.id. If two entries share a goodsId,
            // the later cart id replaces the earlier one, while the key keeps its first insertion
            // position.
            LinkedHashMap<Integer, Integer> result = new LinkedHashMap<>();
            if (cartList != null && cartList.size() > 0) {
                for (CartListBean cartListBean : cartList) {
                    if (cartListBean != null) {
                        CartListBean.GoodsBean goodsBean = cartListBean.goods;
                        if (goodsBean != null) {
                            if (goodsBean.isSignProxyServiceGoods()) {
                                result.put(cartListBean.goodsId, cartListBean.id);
                            }
                        }
                    }
                }
            }
            return result;
        }

        /**
         * 获取购物车列表中的全部购物车ID，逗号分隔
         */
        public String getCartIds() {
            if (cartList != null && cartList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                // flag marks the first element so that commas go only between ids: entries with
                // ids 7, 8 and 9 give "7,8,9".
                boolean flag = true;
                for (CartListBean cartListBean : cartList) {
                    if (flag) {
                        flag = false;
                    } else {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(cartListBean.id);
                }
                return stringBuilder.toString();
            }
            // An empty cart gives null, not an empty string.
            return null;
        }

        /**
         * 获取购物车列表中的赠品名称列表
         */
        public List<String> getGiftList() {
            // Concatenates each entry's buyType 2 gift names in cart order. Entries without
            // details contribute nothing.
            if (cartList != null && cartList.size() > 0) {
                List<String> nameList = new ArrayList<>();
                for (CartListBean cartListBean : cartList) {
                    List<String> listBeanGiftList = cartListBean.getGiftList();
                    if (listBeanGiftList != null) {
                        nameList.addAll(listBeanGiftList);
                    }
                }
                return nameList;
            }
            return null;
        }

        /**
         * 获取购物车列表中的全部商品的主商品ID
         * 多个id，逗号分隔
         * ex: 12,24,66
         */
        public String getGoodsIds() {
            if (cartList != null && cartList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                boolean flag = true;
                for (CartListBean cartListBean : cartList) {
                    if (flag) {
                        flag = false;
                    } else {
                        stringBuilder.append(",");
                    }
                    // Reads goods.id, so every entry must carry a goods object. The entry-level
                    // goodsId is not used here.
                    stringBuilder.append(cartListBean.goods.id);
                }
                return stringBuilder.toString();
            }
            return null;
        }

        /**
         * 获取购物车中第一个商品的主商品的名称
         */
        public String getGoodsName() {
            // Requires a non-empty cartList whose first entry has goods; all other entries are
            // ignored.
            return cartList.get(0).goods.name;
        }

        /**
         * 获取购物车中全部商品的组合商品，如果没有则返回null
         */
        public List<CartListBean.GoodsBean> getGoodsPairsList() {
            if (cartList != null && cartList.size() > 0) {
                List<CartListBean.GoodsBean> goodsBeanList = new ArrayList<>();
                for (CartListBean cartListBean : cartList) {
                    // Passing the entry's own id makes the entry stamp cartId and parentGoodsId on
                    // each of its pair goods before they are collected, so each pair can be traced
                    // back to its cart line.
                    List<CartListBean.GoodsBean> listBeanGoodsPairsList = cartListBean.getGoodsPairsList(cartListBean.id);
                    if (listBeanGoodsPairsList != null) {
                        goodsBeanList.addAll(listBeanGoodsPairsList);
                    }
                }

                return goodsBeanList;
            }
            return null;
        }

        /**
         * 获取购物车中全部商品的价格合计（单价 × 数量）
         */
        public double getGoodsPrice() {
            // Sums price times amount over the entries. For example, price 19.9 with amount 2 plus
            // price 10 with amount 1 gives 49.8, subject to double rounding. It uses goods.price,
            // not the fields of PricesBean.
            double result = 0.00;
            if (cartList != null && cartList.size() > 0) {

                for (CartListBean cartListBean : cartList) {
                    result += cartListBean.goods.price * cartListBean.amount;
                }
                return result;
            }
            return result;
        }

        /**
         * 获取购物车中全部商品的组合商品的标记代报名商品的购物车组合商品列表
         * 返回value为购物车ID
         */
        public LinkedHashMap<Integer, Integer> getPairsSignProxyHashmap() {
            LinkedHashMap<Integer, Integer> result = new LinkedHashMap<>();
            if (cartList != null && cartList.size() > 0) {
                for (CartListBean cartListBean : cartList) {
                    // Keys are pair goods ids and values are the cart id of the entry holding
                    // them. putAll lets a later entry's cart id replace an earlier one for the
                    // same pair goods id.
                    LinkedHashMap<Integer, Integer> goodsId_carId_hashmap = cartListBean.getPairsSignProxyHashmap(cartListBean.id);
                    if (goodsId_carId_hashmap != null && goodsId_carId_hashmap.size() > 0) {
                        result.putAll(goodsId_carId_hashmap);
                    }
                }
            }
            return result;
        }

        /**
         * 获取购物车中全部商品的代报名赠品的信息
         */
        public List<CartListBean.CartDetailBean> getProxySignCartDetailBeanList() {
            if (cartList != null && cartList.size() > 0) {
                List<CartListBean.CartDetailBean> cartDetailBeanList = new ArrayList<>();
                for (CartListBean cartListBean : cartList) {
                    // Collects buyType 4 details from every entry in cart order. The result is
                    // null only when the cart itself is empty.
                    List<CartListBean.CartDetailBean> detailBeanList = cartListBean.getSignProxyCartDetailBeanList();
                    if (detailBeanList != null) {
                        cartDetailBeanList.addAll(detailBeanList);
                    }
                }
                return cartDetailBeanList;
            }
            return null;
        }

        /**
         * 获得购物车中全部商品的Tag，最多3个
         * 购物车为空时返回null
         **/
        public List<String> getTags() {
            if (cartList != null && cartList.size() > 0) {
                List<String> tags = new ArrayList<>();
                // count tracks only the tags actually added, so entries with a null or empty alias
                // are skipped without using up a slot. For example, aliases null, "A", "", "B",
                // "C" and "D" give A, B and C.
                int count = 0;
                for (int i = 0; i < cartList.size(); i++) {
                    if (count >= 3) { // 最多显示3个tag
                        break;
                    }
                    CartListBean cartListBean = cartList.get(i);
                    String tag = cartListBean.goods.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        tags.add(tag);
                        count++;
                    }
                }
                return tags;
            }
            return null;
        }

        public static class PricesBean {
            public CartActivityBean cartActivity;

            public double payPrice;

            public double savePrice;

            public double cartDisPrice;

            public double studyCardLimit;

            public double totalWeight;

            /**
             * Adds the saving back to the paid amount: payPrice 80 and savePrice 20 give 100.
             */
            public double getOriginalPrice() {
                return payPrice + savePrice;
            }

            public static class CartActivityBean {

            }
        }

        /**
         * One cart line. Its id is the cart id used by the merge methods above, goodsId is the
         * main goods id, and cartDetailList holds the attached gift and proxy-sign details.
         */
        public static class CartListBean {
            public int id;
            public int uid;
            public int schId;
            public int goodsId;
            public int amount;
            public int status;
            public GoodsBean goods;
            public List<CartDetailBean> cartDetailList;

            /**
             * 获取单个购物车商品中的赠品的名称
             */
            public List<String> getGiftList() {
                if (cartDetailList != null && cartDetailList.size() > 0) {
                    // The capacity is the full detail count, though only buyType 2 details are
                    // kept. A detail of that type must carry goods, because its name is read
                    // without a check.
                    List<String> giftList = new ArrayList<>(cartDetailList.size());
                    for (CartDetailBean detail : cartDetailList) {
                        if (detail.buyType == 2) { // 赠品
                            giftList.add(detail.goods.name);
                        }
                    }
                    return giftList;
                }
                return null;
            }

            /**
             * 获得单个商品的组合商品，和设置商品的ID、购物车ID，一遍可以其往下传递
             */
            public List<GoodsBean> getGoodsPairsList(int cartId) {
                // The returned list is goods.goodsPairsList itself, so the ids written here
                // persist on the shared pair objects. Returns null when goods is missing or has no
                // pairs.
                GoodsBean goodsBean = this.goods;
                if (goodsBean != null) {
                    List<GoodsBean> goodsPairList = goodsBean.goodsPairsList;
                    if (goodsPairList != null && goodsPairList.size() > 0) {
                        for (GoodsBean pairsGoodsBean : goodsPairList) {
                            pairsGoodsBean.parentGoodsId = this.goodsId;
                            pairsGoodsBean.cartId = cartId;
                        }
                        return goodsBean.goodsPairsList;
                    }
                }
                return null;
            }

            /**
             * 获得单个商品组合商品中，代报名商品的购物车ID和商品ID的集合格式是HashMap<Integer, Integer>
             */
            public LinkedHashMap<Integer, Integer> getPairsSignProxyHashmap(int cartId) {
                GoodsBean goodsBean = this.goods;
                if (goodsBean != null) {
                    List<GoodsBean> childGoodsBeanList = goodsBean.goodsPairsList;
                    if (childGoodsBeanList != null && childGoodsBeanList.size() > 0) {
                        // The map is built only when pairs exist, so an entry without pairs yields
                        // null, which CartInfoBean skips.
                        LinkedHashMap<Integer, Integer> hashMap = new LinkedHashMap<>();
                        for (GoodsBean pairsGoodsBean : childGoodsBeanList) {
                            if (pairsGoodsBean != null) {
                                if (pairsGoodsBean.isSignProxyServiceGoods()) { // 判断是否时代报名商品是代报名商品添加到HashMap中
                                    hashMap.put(pairsGoodsBean.id, cartId);
                                }
                            }
                        }
                        return hashMap;
                    }
                }
                return null;
            }

            /**
             * 获得商品中的代报名赠品信息
             */
            public List<CartDetailBean> getSignProxyCartDetailBeanList() {
                if (this.cartDetailList != null && this.cartDetailList.size() > 0) {
                    // Returns a possibly empty list whenever details exist, and null only when
                    // cartDetailList is null or empty.
                    List<CartDetailBean> proxySignBeanList = new ArrayList<>(this.cartDetailList.size());
                    for (CartDetailBean detail : this.cartDetailList) {
                        // 找到商品中的代报名赠品信息
                        if (detail.buyType == 4) {
                            proxySignBeanList.add(detail);
                        }
                    }
                    return proxySignBeanList;
                }
                return null;
            }

            /**
             * cartId and parentGoodsId are filled by the CartInfoBean and CartListBean walks
             * above, not by the convert or parsing paths shown in this file.
             */
            public static class GoodsBean {

                public double realCostPrice;

                public double defaultRealCostPrice;

                public int firstCategory;

                public double costPrice;

                public int secondCategory;

                public double minPrice;

                public String name;

                public int bSignProxyServiceGoods;

                public double oldPrice;

                public double disprice;

                public int id;

                public int schId;

                public long endTime;

                public int isShare;

                public int isBuy;

                public String pairsTitle;

                public long startTime;

                public int oriRealNum;

                public int categoryId;

                public int isFreeDelivery;

                public int isMemberSales;

                public double price;

                public int isCardBuy;

                public int isAloneSale;

                public int oriWeight;

                public String alias;

                public int bMutiSalable;

                public GoodsPorpertesMap goodsPropertesMap;

                public int realNum;

                public double weight;

                public int type;

                public int status;

                public int effectiveDays;

                public int isPreStudy;

                public boolean isProxySignMessageSubmit;

                public int cartId;
                public int parentGoodsId;

                public List<GoodsBean> goodsPairsList; // 组合商品列表

                /**
                 * The alias serves as the tag collected by CartInfoBean.getTags.
                 */
                public String getTag() {
                    return alias;
                }

                /**
                 * isBuy holds 1 for true and 0 for false. setIsBuy writes only these two values,
                 * and any other stored value reads as false.
                 */
                public boolean isBuy() {
                    return isBuy == 1;
                }

                public void setIsBuy(boolean buy) {
                    if (buy) {
                        isBuy = 1;
                    } else {
                        isBuy = 0;
                    }
                }

                /**
                 * 此条商品是否为代报名商品
                 **/
                public boolean isSignProxyServiceGoods() {
                    return bSignProxyServiceGoods == 1;
                }

                /**
                 * 是否为组合商品中的图书商品
                 **/
                public boolean isBookGoodsPair() {
                    // goodsConfigSource is a string, so a non-numeric value makes parseInt throw.
                    // The exception is printed and the method returns false, just as it does for a
                    // missing map or for any number other than 2.
                    try {
                        if (goodsPropertesMap != null && !TextUtils.isEmpty(goodsPropertesMap.goodsConfigSource) && Integer.parseInt(goodsPropertesMap.goodsConfigSource) == 2) {
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }

            /**
             * 购物车详情
             */
            public static class CartDetailBean {
                public int cartId;
                /**
                 * buyType selects the role of a detail: 2 marks gifts for getGiftList, and 4 marks
                 * proxy-sign details for getSignProxyCartDetailBeanList.
                 */
                public int buyType;
                public GoodsBean goods;

                @SerializedName("paramContainer")
                public ParamContainerBean paramContainer;

                /**
                 * This is a smaller GoodsBean than the cart one. Only name is read in this file,
                 * by getGiftList.
                 */
                public static class GoodsBean {
                    public int id;
                    public String name;
                    public String alias;
                }
            }
        }
    }

    /**
     * Describes a goods group. goodsGroupContentList and courseType are private and are reached
     * through the accessors below.
     */
    public static class GroupInfoBean {

        public int id;
        public String name;
        public String price;
        @SerializedName("goods_group_content_list")
        private List<GoodsGroupContentListBean> goodsGroupContentList;
        public int status;
        public int first_category;
        public int second_category;
        public long create_date;
        public long update_date;
        @SerializedName("course_type")  // 课程类型
        private int courseType;

        public List<GoodsGroupContentListBean> getGoodsGroupContentList() {
            return goodsGroupContentList;
        }

        public void setGoodsGroupContentList(List<GoodsGroupContentListBean> goodsGroupContentList) {
            this.goodsGroupContentList = goodsGroupContentList;
        }

        public String getCourseTypeDesc() {
            // Any course type other than the training-camp constant from GoodsGroupDetailBean
            // yields "常规课".
            return courseType == GoodsGroupDetailBean.COURSE_TYPE_TRAINING_CAMP ? "训练营" : "常规课";
        }

        public boolean isTrainingCampCourse() {
            return courseType == GoodsGroupDetailBean.COURSE_TYPE_TRAINING_CAMP;
        }

        /**
         * 组合内全部商品ID，逗号分隔
         */
        public String getGoodsIds() {
            // Unlike CartInfoBean.getGoodsIds, this returns an empty string for a missing or empty
            // list. It puts a comma after every id but the last, so goods ids 5 and 9 give "5,9".
            String goodsIds = "";
            if (goodsGroupContentList != null && goodsGroupContentList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < goodsGroupContentList.size(); i++) {
                    stringBuilder.append(goodsGroupContentList.get(i).goodsId);
                    if (i != goodsGroupContentList.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                goodsIds = stringBuilder.toString();
            }
            return goodsIds;
        }

        /**
         * Gson fills the private fields directly through their SerializedName keys.
         */
        public static class GoodsGroupContentListBean {
            @SerializedName("id")
            private int id;

            @SerializedName("group_id")
            private int groupId;

            @SerializedName("alias")
            private String alias;

            @SerializedName("goods_id")
            private int goodsId;

            @SerializedName("goods")
            private GoodsBean goods;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public static class GoodsBean {
                /**
                 * 商品种类 0-公开课 1-标准课 2-高端课 3-训练营, 6-正式营, 7-资料包
                 */
                @SerializedName("goods_category")
                private int goodsCategory;

                @SerializedName("name")
                private String name;

                public int getGoodsCategory() {
                    return goodsCategory;
                }

                public void setGoodsCategory(int goodsCategory) {
                    this.goodsCategory = goodsCategory;
                }

                /**
                 * Codes 4 and 5, and any other code not listed, give an empty string, because the
                 * switch has no default.
                 */
                public String getGoodsCategoryName() {
                    String categoryName = "";
                    switch (getGoodsCategory()) {
                        case 0:
                            categoryName = "公开课";
                            break;
                        case 1:
                            categoryName = "标准课";
                            break;
                        case 2:
                            categoryName = "高端课";
                            break;
                        case 3:
                            categoryName = "训练营";
                            break;
                        case 6:
                            categoryName = "正式营";
                            break;
                        case 7:
                            categoryName = "资料包";
                            break;
                    }
                    return categoryName;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }

    /**
     * The weight-pricing template keeps its weights and costs as strings, unlike freightMoney.
     */
    public static class FreightInfoBean {
        public double freightMoney;

        public FreightWeightPricingBean freightWeightPricing;

        public static class FreightWeightPricingBean {
            public int id;

            public int templateId;

            public String weight;

            public String cost;

            public String overWeight;

            public String overCost;

            public String prefecture;

            public int createBy;

            public long createDate;

            public int updateBy;

            public long updateDate;
        }
    }

    public static class BookInfoBean {
        /**
         * 1 means in stock; isAvailable treats every other value as out of stock.
         */
        private int available;

        //图书信息(缺货后续)-预计时间(日期)
        private long arrival_time;

        private long id;

        private String name;

        /**
         * Returns the raw value. CartGroupPrice passes it to new Date, so it is read as epoch
         * milliseconds.
         */
        public long getArrivalTime() {
            return arrival_time;
        }

        public void setArrival_time(long arrival_time) {
            this.arrival_time = arrival_time;
        }

        public boolean isAvailable() {
            return available == 1;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
