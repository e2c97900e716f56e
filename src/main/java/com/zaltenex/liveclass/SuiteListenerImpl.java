/*
 * Implements every SuiteListener callback with an empty body, so a caller can extend it and
 * override only the events it handles; an instance registered as it is ignores all events.
 */
package com.zaltenex.liveclass;

import com.zaltenex.liveclass.model.Courseware;

import java.util.List;
import java.util.Map;

public class SuiteListenerImpl implements SuiteListener
{
    public SuiteListenerImpl()
    {
    }

    /**
     * Parameter names here and in later methods (visible, isSet, app_id, classStartTime) differ
     * from the interface, but each keeps its position and type, so overrides receive the same
     * values.
     */
    @Override
    public void videoSizeChanged(boolean visible, long uid, int width, int height)
    {
    }

    @Override
    public void loginResp(boolean result, int reason, String reasonText, long classStartTime)
    {
    }

    /**
     * The service builds a new list for each update and passes the same list to every listener, so
     * an override that edits it affects listeners notified later.
     */
    @Override
    public void noticeListUpdate(List<Notice> noticeList, boolean flush)
    {
    }
    @Override
    public void adListUpdate(List<Notice> noticeList, boolean flush)
    {
    }

    @Override
    public void robotUpdate(boolean camera, int size)
    {
    }

    @Override
    public void handupResp(int reason)
    {
    }

    @Override
    public void handupStudentUpdate(List<Long> studentList)
    {
    }

    @Override
    public void cancelHandupResp(int reason)
    {
    }

    @Override
    public void shareWebOn(String url)
    {
    }

    @Override
    public void shareWebOff()
    {
    }

    @Override
    public void productPushEnable(boolean visible, ProductPushData data)
    {
    }

    @Override
    public void productPurchaseCfg(boolean enable, int lesson_id) {

    }

    @Override
    public void productPurchaseData(Map<Integer, Integer> purchasedId, Map<Integer, Integer> addId) {

    }

    /**
     * couponIds may be an immutable empty list, so an override must copy it before adding items.
     */
    @Override
    public void couponPushBroadcast(boolean visible,List<Integer> couponIds)
    {
    }

    @Override
    public void noMoreCouponBroadcast()
    {
    }

    @Override
    public void fetchLog(String log) {

    }

    @Override
    public void classEnd(int reason)
    {
    }

    @Override
    public void topPublicMsgNoticeChanged(String text)
    {
    }

    @Override
    public void classPermissionUpdate(int type, boolean isSet)
    {
    }

    @Override
    public void teachingAppUse(int app_id)
    {
    }

    @Override
    public void classroomBehaviorBegin(int action)
    {
    }

    @Override
    public void classroomBehaviorEnd(int action)
    {
    }

    @Override
    public void classBegin(long classStartTime, long vrStartTime)
    {

    }

    @Override
    public void coursewareInfoUpdate(boolean visible, List<Courseware> coursewareList) {

    }
}
