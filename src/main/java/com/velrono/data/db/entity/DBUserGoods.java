/*
 * Holds one goods record belonging to a user. It combines stored fields, set positionally by the
 * 33-argument constructor or by setters, with in-memory fields such as expand state, new flag,
 * study counts and a nested subList of child records. Every Integer getter except getScheduleType
 * turns null into 0. Every numeric getSafe* method returns a primitive defaulting to 0, except
 * getSafeLastExpireDay, which returns -1. The Long getters return raw values that may be null.
 * Checks such as isGoodsVaild, isGoodsOutOfDate, isNeedSign and getBuyOrderType read the fields
 * and compare them against fixed codes.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBUserGoods implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized before a compatible field change
     * readable after it.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This field and the int fields below are not constructor parameters. They start at null, 0 or
     * collapsed and change only through their setters.
     */
    private String courseLiveBeanJson;

    private int studyLength;
    private int lessonCount;
    /**
     * A value of 1 makes isStudyPro() and isCSPro() true, and 2 makes isCsPro1() true. Any other
     * value, including the default 0, makes all three false.
     */
    private int isStudyPro;
    /**
     * setIsExpandState stores any int, without checking that it is one of the two EXPAND_STATE
     * constants.
     */
    private int isExpandState = EXPAND_STATE_COLLAPSE; //=1为展开
    private int newFlag;

    /**
     * These two match the 0/1 values kept in isGoodsUp. Several constants below share values
     * (GOODS_EXCHANGE equals GOODS_IS_UP, and GOODS_STATUS_INVALID, GOODS_USER_CENTER and
     * GOODS_CANCEL_HIDE_TYPE are all 0), so comparing by value cannot tell them apart.
     */
    public static final int GOODS_IS_NOT_UP = 0;
    public static final int GOODS_IS_UP = 1;
    public static final int GOODS_EXCHANGE = 1;
    // 非法状态,用于查询字段列表是否包含
    public static final int GOODS_STATUS_INVALID = 0;
    //用于处理不同界面的数据是否需要隐藏
    public static final int GOODS_USER_CENTER = 0; //个人中心列表
    public static final int GOODS_HIDE_TYPE = -1; //隐藏字段
    public static final int GOODS_CANCEL_HIDE_TYPE = 0; //取消隐藏

    public static final int EXPAND_STATE_COLLAPSE = 0;
    public static final int EXPAND_STATE_EXPANDED = 1;

    public DBUserGoods() {
    }

    public DBUserGoods(Long id) {
        this.id = id;
    }

    /**
     * Assigns the stored fields by position. Many neighbouring parameters share a type (Integer or
     * String), so a call with swapped arguments still compiles. subList and the in-memory counters
     * are not set here.
     */
    public DBUserGoods(Long id, Integer firstCategory, Integer secondCategory, Integer buyType, Long startTime, Long endTime, Integer status, String resource, Long createTime, String goodsName, Integer goodsId, Integer goodsGroupId, Integer signStatus, Long learningTime, Long userId, Integer sortOrder, Integer goodsResourceType, Integer goodsType, Integer isGoodsUp, Long buyOrderId, String videoProgress, String liveProgress, String homeworkProgress, String paperProgress, String agreementName, Integer goodCategory, String proStudyProgress, String subListJson, Integer subObjectCount, Integer rootGoodsId, Integer lastExpireDay, String secondCategoryName, Integer scheduleType) {
        this.id = id;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.buyType = buyType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.resource = resource;
        this.createTime = createTime;
        this.goodsName = goodsName;
        this.goodsId = goodsId;
        this.goodsGroupId = goodsGroupId;
        this.signStatus = signStatus;
        this.learningTime = learningTime;
        this.userId = userId;
        this.sortOrder = sortOrder;
        this.goodsResourceType = goodsResourceType;
        this.goodsType = goodsType;
        this.isGoodsUp = isGoodsUp;
        this.buyOrderId = buyOrderId;
        this.videoProgress = videoProgress;
        this.liveProgress = liveProgress;
        this.homeworkProgress = homeworkProgress;
        this.paperProgress = paperProgress;
        this.agreementName = agreementName;
        this.goodCategory = goodCategory;
        this.proStudyProgress = proStudyProgress;
        this.subListJson = subListJson;
        this.subObjectCount = subObjectCount;
        this.rootGoodsId = rootGoodsId;
        this.lastExpireDay = lastExpireDay;
        this.secondCategoryName = secondCategoryName;
        this.scheduleType = scheduleType;
    }

    private Long id;
    private Integer firstCategory;
    private Integer secondCategory;

    // buyType = 1表示正常购买,buyType = 2表示白名单用户
    // 0：不确定，2，5：C端主动兑换课程，3：学生订单，财务退款，4：非退款的取消(学生订单重新计算、定向用户到期)
    private Integer buyType;
    /**
     * isGoodsOutOfDate compares these with System.currentTimeMillis, and getGoodsEffectDays
     * divides their difference by 86,400,000, so they are treated as epoch milliseconds.
     */
    private Long startTime;
    private Long endTime;
    /**
     * A null or 0 status makes isGoodsVaild return false, but getStatus still reports 0 for null.
     */
    private Integer status;

    // 用户对商品的访问权限
    // real : 付费用户
    // trail : 试看用户
    // studypro : 学习卡用户
    // whitelist : 白名单用户
    // 如果是 whitelist 则 buyOrderId = -1
    private String resource;
    private Long createTime;
    private String goodsName;
    private Integer goodsId;
    private Integer goodsGroupId;
    // 签协议状态
    private Integer signStatus;
    private Long learningTime;
    private Long userId;
    // 商品排序值
    private Integer sortOrder;
    //0，C端主动兑换课程，1，学生订单，财务退款，2，非退款的取消(学生订单重新计算、定向用户到期)，3，定向包(商品范围mq)
    private Integer goodsResourceType;
    // 商品类型
    // 1 直播 一次购买，课程有权限
    // 2 录播 一次购买，课程有权限
    // 3 试听 一个商品，一个课程
    // 4 学习包 系列课多期，一次购买，所有课程有权限
    private Integer goodsType;
    // 商品是否在售
    // 0-未上架 1-已上架
    private Integer isGoodsUp;
    private Long buyOrderId;
    // 点播课的学习进度
    private String videoProgress;
    private String liveProgress;
    private String homeworkProgress;
    private String paperProgress;
    // 协议名称
    private String agreementName;
    // 用户购买商品大类（0：公开课 1：标准课）
    private Integer goodCategory;
    private String proStudyProgress;
    //组合套餐子类标识
    private String subListJson;
    //组合套餐子类个数
    private Integer subObjectCount;
    //组合套餐包含的子类
    private List<DBUserGoods> subList;
    //根商品id
    private Integer rootGoodsId;
    //剩余多少天失效
    private Integer lastExpireDay;
    //二级分类名称
    private String secondCategoryName;
    //跑排期的类型
    private Integer scheduleType;


    /**
     * Needs both times to be non-null, because they are unboxed. The span is truncated to whole
     * days; for example, 129,600,000 ms (1.5 days) gives 1. An end before the start gives a
     * negative count, which is clamped to 0.
     */
    public int getGoodsEffectDays() {
        // The subtraction and divisions happen in long, and the cast to int only applies to the
        // final day count.
        int period = (int) ((endTime - startTime) / 1000 / 60 / 60 / 24);
        if (period <= 0) {
            period = 0;
        }
        return period;
    }

    /**
     * Uses only its arguments, and the int parameter resource hides the String field. A resource
     * of 5 always gives 4. Otherwise, requestGoodsType 1, 2 or 3 passes through and anything else
     * gives 0. For example, (2, 5) gives 4, (2, 0) gives 2 and (7, 0) gives 0.
     */
    public int getGoodsTypeByPara(int requestGoodsType, int resource) {
        int goodsType = 0;
        if (resource == 5) {
            goodsType = 4;
        } else {
            switch (requestGoodsType) {
                case 1:
                    goodsType = 1;
                    break;
                case 2:
                    goodsType = 2;
                    break;
                case 3:
                    goodsType = 3;
                    break;
            }
        }
        return goodsType;
    }

    /**
     * Checks the signStatus field.
     */
    public boolean isNeedSign() {
        // A null signStatus counts as 0, so only stored values 1 or 2 require signing.
        int signStatus = getSafeSignStatus();
        return signStatus == 2 || signStatus == 1;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFirstCategory() {
        // Returning 0 for null lets callers unbox safely, but a stored 0 and a missing value then
        // look the same.
        return firstCategory == null ? 0 : firstCategory;
    }

    public void setFirstCategory(Integer firstCategory) {
        this.firstCategory = firstCategory;
    }

    public Integer getSecondCategory() {
        return secondCategory == null ? 0 : secondCategory;
    }

    public void setSecondCategory(Integer secondCategory) {
        this.secondCategory = secondCategory;
    }

    public Integer getBuyType() {
        return buyType == null ? 0 : buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public Long getStartTime() {
        // Unlike the Integer getters, this returns the raw Long, so callers must check for null
        // before unboxing.
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getBuyOrderType() {
        // Only an exact, case-sensitive "whitelist" gives 2. Every other value, including null,
        // gives 1.
        return "whitelist".equals(resource) ? 2 : 1;
    }

    public boolean isGoodsVaild() {
        // Reads the field directly: null and 0 are invalid, and any other value, even a negative
        // one, is valid.
        return status != null && status != 0;
    }

    public boolean isGoodsOutOfDate() {
        // An end time at or before the current millisecond counts as expired. A null end time
        // never does.
        return endTime != null && endTime <= System.currentTimeMillis();
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsId() {
        return goodsId == null ? 0 : goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getGoodsGroupId() {
        return goodsGroupId == null ? 0 : goodsGroupId;
    }

    public void setGoodsGroupId(Integer goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public Integer getSignStatus() {
        return signStatus == null ? 0 : signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public Long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(Long learningTime) {
        this.learningTime = learningTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getSortOrder() {
        return sortOrder == null ? 0 : sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getGoodsResourceType() {
        return goodsResourceType == null ? 0: goodsResourceType;
    }

    public void setGoodsResourceType(Integer goodsResourceType) {
        this.goodsResourceType = goodsResourceType;
    }

    public Integer getGoodsType() {
        return goodsType == null ? 0 : goodsType;
    }

    public boolean isTrialCourse() {
        // Goes through getGoodsType, so a null goodsType reads as 0 and is not a trial.
        return getGoodsType() == 3;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getIsGoodsUp() {
        return isGoodsUp == null ? 0 : isGoodsUp;
    }

    public void setIsGoodsUp(Integer isGoodsUp) {
        this.isGoodsUp = isGoodsUp;
    }

    public Long getBuyOrderId() {
        return buyOrderId;
    }

    public void setBuyOrderId(Long buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public String getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(String videoProgress) {
        this.videoProgress = videoProgress;
    }

    public String getLiveProgress() {
        return liveProgress;
    }

    public void setLiveProgress(String liveProgress) {
        this.liveProgress = liveProgress;
    }

    public String getHomeworkProgress() {
        return homeworkProgress;
    }

    public void setHomeworkProgress(String homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public String getPaperProgress() {
        return paperProgress;
    }

    public void setPaperProgress(String paperProgress) {
        this.paperProgress = paperProgress;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Integer getGoodCategory() {
        return goodCategory == null ? 0 : goodCategory;
    }

    public void setGoodCategory(Integer goodCategory) {
        this.goodCategory = goodCategory;
    }

    public String getProStudyProgress() {
        return proStudyProgress;
    }

    public void setProStudyProgress(String proStudyProgress) {
        this.proStudyProgress = proStudyProgress;
    }

    public String getSubListJson() {
        return subListJson;
    }

    public void setSubListJson(String subListJson) {
        this.subListJson = subListJson;
    }

    public Integer getSubObjectCount() {
        // A null count reads as 0, the same as an explicitly empty combination.
        return subObjectCount == null ? 0 : subObjectCount;
    }

    public void setSubObjectCount(Integer subObjectCount) {
        this.subObjectCount = subObjectCount;
    }

    public List<DBUserGoods> getSubList() {
        return subList;
    }

    public void setSubList(List<DBUserGoods> subList) {
        this.subList = subList;
    }

    public Integer getRootGoodsId() {
        return rootGoodsId == null ? 0 : rootGoodsId;
    }

    public void setRootGoodsId(Integer rootGoodsId) {
        this.rootGoodsId = rootGoodsId;
    }

    public Integer getLastExpireDay() {
        return lastExpireDay == null ? 0 : lastExpireDay;
    }

    public void setLastExpireDay(Integer lastExpireDay) {
        this.lastExpireDay = lastExpireDay;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public Integer getScheduleType() {
        // Returns null when unset; use getSafeScheduleType for the 0 default.
        return scheduleType;
    }

    public void setScheduleType(Integer scheduleType) {
        this.scheduleType = scheduleType;
    }

    public long getSafeBuyOrderId() {
        // Null becomes 0. Whitelist records store -1 according to the field note, so 0 and -1 mean
        // different things.
        return buyOrderId != null ? buyOrderId : 0;
    }

    public long getSafeEndTime() {
        return endTime != null ? endTime : 0;
    }

    //返回大类中商品（公开课/标准课）类型
    public boolean isGongKaiKe() {
        // Compares the raw field, so a null goodCategory makes both this and isBiaoZhunKe false,
        // even though getGoodCategory reports 0 for it.
        return goodCategory != null && goodCategory == 0;
    }

    public boolean isBiaoZhunKe() {
        return goodCategory != null && goodCategory == 1;
    }

    public boolean isCSPro() {
        // Only delegates, so isCSPro and isStudyPro always agree.
        return isStudyPro();
    }

    public boolean isCsPro1() {
        // True only for the stored value 2, which isStudyPro() treats as false.
        return isStudyPro == 2;
    }

    public boolean isStudyPro() {
        return isStudyPro == 1;
    }

    public int getIsStudyPro() {
        return this.isStudyPro;
    }

    public String getCourseLiveBeanJson() {
        return courseLiveBeanJson;
    }

    public void setCourseLiveBeanJson(String liveBeanJson) {
        this.courseLiveBeanJson = liveBeanJson;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    //已学习课时计数
    public int getStudyLength() {
        return this.studyLength;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public void setIsStudyPro(int isStudyPro) {
        this.isStudyPro = isStudyPro;
    }

    public void setIsExpandState(int isExpandState) {
        this.isExpandState = isExpandState;
    }

    //展开
    public int getIsExpandState() {
        return isExpandState;
    }

    //是否添加新标记
    public void setNewFlag(int newFlag){
        this.newFlag = newFlag;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public String getSafeVideoProgress() {
        // Null and the four-character text "null" both become an empty string. Any other text,
        // including an empty string, is returned unchanged. The three methods below follow the
        // same rule.
        if (videoProgress == null || "null".equals(videoProgress)) {
            return "";
        }
        return videoProgress;
    }

    public String getSafeLiveProgress() {
        if (liveProgress == null || "null".equals(liveProgress)) {
            return "";
        }
        return liveProgress;
    }

    public String getSafeHomeworkProgress() {
        if (homeworkProgress == null || "null".equals(homeworkProgress)) {
            return "";
        }
        return homeworkProgress;
    }

    public String getSafePaperProgress() {
        if (paperProgress == null || "null".equals(paperProgress)) {
            return "";
        }
        return paperProgress;
    }

    public int getSafeIsGoodsUp() {
        return isGoodsUp != null ? isGoodsUp : 0;
    }

    public int getSafeSignStatus() {
        // isNeedSign relies on this null-to-0 rule.
        return signStatus != null ? signStatus : 0;
    }

    public int getSafeSecondCategoryId() {
        return secondCategory != null ? secondCategory : 0;
    }

    public int  getSafeStatus(){
        return status != null ? status: 0;
    }

    public int getSafeBuyType() {
        return buyType != null ? buyType : 0;
    }

    public long getSafeCreateTime() {
        return createTime != null ? createTime : 0;
    }

    public int getSafeScheduleType() {
        return scheduleType != null ? scheduleType : 0;
    }

    public int getSafeGoodsType() {
        return goodsType != null ? goodsType : 0;
    }

    public int getSafeGoodsId() {
        return goodsId != null ? goodsId : 0;
    }

    public int getSafeGoodsGroupId() {
        return goodsGroupId != null ? goodsGroupId : 0;
    }

    /**
     * Returns -1 for null, unlike getLastExpireDay's 0, so callers can tell an unknown value from
     * zero days left.
     */
    public int getSafeLastExpireDay(){ return lastExpireDay != null ? lastExpireDay : -1;}
}
