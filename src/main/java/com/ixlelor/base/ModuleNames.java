/*
 * Module identifier strings shared across the SDK, one constant per feature area described in the
 * Chinese comments.
 */
package com.ixlelor.base;

/**
 * The values mix snake_case, upper case and camel case, such as "safety_center", "JS_API_OURS" and
 * "BankCardRecognize". String.equals is case-sensitive, so any matching must use these spellings
 * exactly. Editing a value changes the identifier everywhere the constant is used.
 */
public class ModuleNames {

    /**
     * 安全中心
     */
    public static final String MODULE_SAFETY_CENTER = "safety_center";

    /**
     * JSAPI 自家
     */
    public static final String MODULE_JS_API_OURS = "JS_API_OURS";

    /**
     * JSAPI 三方
     */
    public static final String MODULE_JS_API_OTHER = "JS_API_OTHER";

    /**
     * 反馈
     */
    public static final String MODULE_FEEDBACK = "feedback";

    /**
     * 优惠券
     */
    public static final String MODULE_COUPON = "coupon";

    /**
     * 分享
     */
    public static final String MODULE_SHARE = "share";

    /**
     * 快捷入口
     */
    public static final String MODULE_SHORT_CUTS = "short_cuts";

    /**
     * 面部识别
     */
    public static final String MODULE_FACE_RECOGNITION = "face_recognition";

    /**
     * 银行卡识别
     */
    public static final String MODULE_BANK_CARD_RECOGNIZE = "BankCardRecognize";

    /**
     * 身份证识别
     */
    public static final String MODULE_ID_CARD_IDENTIFY = "IDCardIdentify";

    /**
     * 身份证采集
     */
    public static final String MODULE_ID_CARD_CAPTURE = "IdCardCapture";

    /**
     * 消费类
     */
    public static final String MODULE_CONSUME = "consume_module";

    /**
     * 关于我们
     */
    public static final String MODULE_ABOUT_US = "AboutUs";

    /**
     * common report
     */
    public static final String MODULE_COMMON_REPORT = "CommonReport";

    /**
     * 错误信息上报
     */
    public static final String MODULE_ERROR_INFO = "ERRORINFO";

}
