package com.ralbevan.mobile.mediasdk;

/**
 * 麦位信息变更的状态回调接口
 */
public abstract class OnMsMicSeatChangeListener {

    /** 麦位信息更新通知
     * @param micSeats          麦位信息
     */
    public abstract void onMicSeatsUpdate(MsMicSeats micSeats);
    /** 上/下麦请求结果回调
    * @param enableMicRes          上/下麦结果回复
    */
    public abstract void onEnableMicRes(MsEnableMicRes enableMicRes);
}
