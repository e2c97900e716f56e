/*
 * Callback interface for classroom events; SuiteService delivers each event to every listener
 * registered with it, and SuiteListenerImpl gives every method an empty body.
 */
package com.zaltenex.liveclass;

import com.zaltenex.liveclass.model.Courseware;

import java.util.List;
import java.util.Map;

public interface SuiteListener
{
    // 视频大小改变
    public void videoSizeChanged(boolean enable, long uid, int width, int height);

    // 用户登入结果返回
    public void loginResp(boolean result, int reason, String reasonText, long classStartTime);
    
    /**
     * Receives the entries SuiteService reads with open mode 0; flush is passed through unchanged.
     */
    public void noticeListUpdate(List<Notice> noticeList, boolean flush);
    /**
     * Receives the entries read with open mode 1, delivered only after every listener has had
     * noticeListUpdate for the same event.
     */
    public void adListUpdate(List<Notice> noticeList, boolean flush);

    // 机器人信息更新
    public void robotUpdate(boolean camera, int size);

    // 举手结果返回
    public void handupResp(int reason);
    public void handupStudentUpdate(List<Long> studentList);

    public void cancelHandupResp(int reason);

    public void shareWebOn(String url);
    public void shareWebOff();

    public void productPushEnable(boolean enable, ProductPushData data);

    public void productPurchaseCfg(boolean enable, int lesson_id);

    /**
     * Both maps go from a product id to a count paired with it by index in the source JSON; either
     * map can be empty.
     */
    public void productPurchaseData(Map<Integer, Integer> purchasedId,
                                    Map<Integer, Integer> addId);

    public void couponPushBroadcast(boolean enable,List<Integer> couponIds);

    public void noMoreCouponBroadcast();

    public void fetchLog(String log);

    public void classEnd(int reason);

    /**
     * text is null when the service received no data for this event.
     */
    public void topPublicMsgNoticeChanged(String text);

    public void classPermissionUpdate(int type, boolean flag);

    public void teachingAppUse(int type);

    public void classroomBehaviorBegin(int action);

    public void classroomBehaviorEnd(int action);

    public void classBegin(long classBeginTime, long vrStartTime);

    public void coursewareInfoUpdate(boolean visible,List<Courseware> coursewareList);
}
