/*
 * Defines what a sales-contact bean supplies to the add-teacher popup. That covers display texts,
 * QR code and account data, account-kind checks, the source page, previous-page categories and a
 * mini-program path. The FROM_ constants are the page codes passed to setFromPage and compared by
 * the isFrom methods.
 */
package com.velrono.data.server.wechatsale.entity;

public interface ISaleBean {

    /** 4：個人資料詳情 */
    int FROM_PERSONAL = 4;
    /** 1：直播詳情頁、回放詳情頁 */
    int FROM_LIVE_DETAIL = 1;
    /** 2：商品詳情頁 */
    int FROM_GOODS_DETAIL = 2;
    /** 3： 直播前預約成功提示頁 */
    int FROM_LIVE_APPOINTMENT_SUCCESS = 3;

    /** 获取id */
    long getId();

    /** 获取昵称 */
    String getName();

    /** 获取弹窗的标题 */
    String getTitle();

    String getGoodsTitle();

    String getRemark();

    /** 获取入口描述 */
    String getEntranceDescription();
    /** 获取入口描述详细信息*/
    String getEntranceDescriptionDetail();

    String getCourseID();
    String getGoodsID();
    String getCourseName();

    /** 获取弹窗的描述 */
    CharSequence getDescription();

    /** 获取弹窗中部描述 */
    CharSequence getSubTitle();

    String getAddText();

    /** CRM二维码图片 */
    String getQrCodeUrl();

    /** 客服头像 */
    String getSaleIcon();

    /** CRM微信号 */
    String getWeChatNo();

    /** 是否是群直聊 */
    boolean isWechatGroup();

    /** CRM客服二级分类 */
    String getSecondCategoryName();

    /**
     * True when the contact comes from the WeChat source. In CrmSaleCodeBean this means wechatFrom
     * == 0, and the account-kind checks depend on it.
     */
    boolean wechatFromWechat();

    boolean wechatFromBeikao();

    /** 添加老师的来源 */
    String getAddTeacherPathString();

    /** 获取绑定对象数量的描述 */
    String getBindCount();

    /** 获取绑定客服数量的描述 */
    CharSequence getBindCountDescription();

    /** 获取添加截止时间 */
    long getAddEndTime();

    /** 是否是个人微信 */
    boolean isWechatPerson();

    boolean isOfficialAccount();

    boolean isQQCodeType();

    /** 设置来源页面 */
    void setFromPage(int fromPage);

    boolean isFromGoodsDetailOrLiveDetail();

    boolean isFromLiveAppointmentSuccess();

    boolean isFromPersonal();

    /** 获取上一页的一次分类 */
    String getGoodsCategory();

    /** 设置上一页的一次分类 */
    void setGoodsCategory(String goodsCategory);

    /** 获取上一页的二次分类 */
    String getCourseCategory();

    void setCourseCategory(String courseCategory);

    boolean isTrainingCampCourse();

    /**
     * A numeric account type. CrmSaleCodeBean returns wechatType parsed as an int for the WeChat
     * source and 0 otherwise.
     */
    int getQRCodeType();

    /**
     * The bean's serialized form, which CrmSaleCodeBean produces with Gson.
     */
    String getJsonString();

    /** 获取体验课添加成功的提醒语 */
    String getSuccessMessage();

    /**
     * 获取小程序二维码路径
     *
     * @param openId      你的微信openId
     * @param packageCode 公开课的code
     * @param name        你的微信名称
     * @return path
     */
    String getMiniProgramPathV2(String openId, long packageCode, String name);
}
