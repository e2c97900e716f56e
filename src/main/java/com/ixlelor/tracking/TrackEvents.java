/*
 * Declares string constants naming SDK tracking events, such as init, pay start and end, ID OCR,
 * face check, and opening or returning from the app.
 */
package com.ixlelor.tracking;

/**
 * Holds only constants, so values can be passed as ht to ReportSender.report without an instance.
 */
public class TrackEvents {
    //sdk初始化
    public static final String EVENT_START_INIT_SDK = "FqlPaySDK.start_init_sdk";
    //反欺诈场景失败
    public static final String EVENT_ANTI_SCENE_FAIL = "FqlPaySDK.anti_scene_fail";
    //开始支付
    public static final String EVENT_START_PAY = "FqlPaySDK.start_pay";
    //结束支付
    public static final String EVENT_END_PAY = "FqlPaySDK.end_pay";
    //身份证OCR
    public static final String EVENT_ID_CARD_OCR = "FqlPaySDK.id_card_ocr";
    //人脸识别
    public static final String EVENT_FACE_LIVE = "FqlPaySDK.face_live";
    //打开App
    public static final String EVENT_OPEN_FQL_APP = "FqlPaySDK.open_fql_app";
    //App返回结果上报
    public static final String EVENT_RESULT_FROM_FQL_APP = "FqlPaySDK.result_from_fql_app";
}
