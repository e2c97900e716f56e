/*
 * Holds one group-buy group as returned by the server: who opened it, how many people it has and
 * needs, its state, and its open, end and success times. getLeastTime and isExpired both measure
 * endDate against the device clock at call time, so their results change between calls and assume
 * endDate uses the same millisecond epoch. isSamePurchaseInfo matches two groups by id and
 * activity id, and isFinishPurchaseInfo flags state 2.
 */
package com.velrono.data.server.goodsdetail.entity;

/**
 * 课程支持拼团时，获取的拼团信息
 **/
public class GroupPurchaseInfo {

    //组团主键
    private int id;
    //组团人数
    private int count;
    //组团活动id
    private long activityId;
    //拼团人数
    private int needCount;
    //拼团人昵称
    private String userNikeName;
    //拼团人头像
    private String userPhoto;
    //学校id
    private int schId;
    //参团用户id
    private int uid;
    //订单id
    private long buyOrderId;
    //拼团状态 0:待成团 1:拼团失败 2:拼团成功
    private int state;
    //开团时间
    private long openDate;
    //结束时间
    private long endDate;
    //拼团成功时间
    private long successDate;
    //团状态原因
    private String stateMsg;

    public long getActivityId() {
        return activityId;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public int getCount() {
        return count;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    /*
     * 返回剩余时间 : 时：分：秒
     * */
    public String getLeastTime(){
        // Remaining time is counted in whole seconds and clamped to 0 once endDate has passed, so
        // an ended group reads 剩余 00:00:00.
        long nowTime = System.currentTimeMillis();
        long lastTime = (endDate - nowTime < 0)?0:(endDate - nowTime) / 1000;
        int sec = (int) (lastTime % 60);
        int min = (int) (lastTime/60 % 60);
        int hours =  (int) (lastTime/60/60 % 24);
        // Days are split off only to be added back into hours, so hours are not capped at 24. For
        // example, 90061 seconds gives sec 1, min 1, hours 1 and day 1, then hours becomes 25,
        // printed as 剩余 25:01:01.
        int day =  (int) (lastTime/60/60/24);

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("剩余 ");
        if(day > 0)
        {
            hours += day * 24;
        }
        String hoursStr = String.valueOf(hours);
        // Each part gets a leading zero below 10; hours of 100 or more print with three digits.
        hoursStr = (hours < 10)?"0"+hours:hoursStr;
        String minStr = String.valueOf(min);
        minStr = (min < 10)?"0"+min:minStr;
        String secStr = String.valueOf(sec);
        secStr = (sec < 10)?"0"+sec:secStr;
        return stringBuffer.append(hoursStr).append(":").append(minStr).append(":").append(secStr).toString();
    }

    public int getNeedCount() {
        return needCount;
    }

    public long getOpenDate() {
        return openDate;
    }

    public int getSchId() {
        return schId;
    }

    public int getState() {
        return state;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public long getSuccessDate() {
        return successDate;
    }

    public int getUid() {
        return uid;
    }

    public String getUserNikeName() {
        return userNikeName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    /*
     * 返回团期是否已经结束
     * */
    public boolean isExpired() {
        long nowTime = System.currentTimeMillis();
        // Uses <= so a group whose endDate equals the current millisecond already counts as
        // expired; getLeastTime also reads 00:00:00 during the last partial second.
        return (endDate - nowTime <= 0);
    }

    /*
     * 拼团级别的信息，作为页面改变级别
     * */
    public boolean isFinishPurchaseInfo(){
        return (state == 2);
    }

    /*
     * 拼团级别的信息，作为页面改变级别
     * */
    public boolean isSamePurchaseInfo(GroupPurchaseInfo groupPurchaseInfo){
        // A null argument is never the same group; otherwise both id and activityId must match,
        // and all other fields are ignored.
        if(groupPurchaseInfo == null)
        {
            return false;
        }
        return (groupPurchaseInfo.getId() == id && groupPurchaseInfo.getActivityId() == activityId);
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setBuyOrderId(int buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public void setSchId(int schId) {
        this.schId = schId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public void setSuccessDate(long successDate) {
        this.successDate = successDate;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserNikeName(String userNikeName) {
        this.userNikeName = userNikeName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
