/*
 * Implements ISaleBean for a CRM sales contact, with Gson filling the private fields from their
 * JSON names. Most getters return stored fields. When payGoodsFlag is 1 (a trial course), fixed
 * text replaces the title, description, subtitle and success message. wechatFrom and wechatType
 * together decide the account kind. getAddEndTime turns the server's remaining time into an
 * absolute deadline on its first call, and the two category setters keep only the first non-empty
 * value. getMiniProgramPathV2 builds a mini-program page path from id, wechatFrom and terminalPage
 * plus values from the caller.
 */
package com.velrono.data.server.wechatsale.entity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.yy.android.educommon.log.YLog;

/**
 * 微信解析对象，用于扫码获取/点击按钮获取
 */
public class CrmSaleCodeBean implements ISaleBean {

    // 个人微信
    public static final String WECHAT_TYPE0_PERSONAL = "0";
    // 企业微信
    public static final String WECHAT_TYPE0_ENTERPRISE = "1";
    // 企业微信群
    public static final String WECHAT_TYPE0_GROUP = "3";
    // 微信公众号
    public static final String WECHAT_TYPE0_OFFICIAL_ACCOUNT = "2";


    // 个人QQ
    public static final String WECHAT_TYPE1_PERSONAL = "0";
    // QQ群
    public static final String WECHAT_TYPE1_QQ_GROUP = "2";
    // 企业号
    public static final String WECHAT_TYPE1_ENTERPRISE = "1";

    /**
     * The server id. It is also the first item of the scene parameter built in
     * getMiniProgramPathV2.
     */
    @SerializedName("id")
    private long id;
    // 开启或者关闭
    @SerializedName("enabled")
    private String enabled;
    // 客服所属微信类型：0个人微信1企业微信2微信公众号3微信群
    @SerializedName("wechatType")
    private String wechatType;
    // 分类
    @SerializedName("category")
    private int category;
    @SerializedName("microMarketingUserId")
    private long microMarketingUserId;
    @SerializedName("relatePersonalWechat")
    private String relatePersonalWechat;

    private String description;
    private String subTitle;
    @SerializedName("wechatQrcode")
    private String wechatQrcode;
    @SerializedName("wechatAccounts")
    private String wechatAccounts;
    @SerializedName("userId")
    private long userId;
    /**
     * The count shown by getBindCount. A value of zero or below hides it.
     */
    private int bindNum;

    // 是否是直播码，"1"表示是
    private String isLiveCode;
    // 服务端下发剩余时间，首次读取时换算为截止时间
    @SerializedName("restTime")
    private long addEndTime;
    // 1：直播详情页 2：商品详情页 3：直播前预约成功提示页 4：个人资料
    private int fromPage;
    // 上一页的一次分类
    String goodsCategory;
    // 上一页的二次分类
    private String courseCategory;
    private String categoryName;
    private int maxCount;
    /**
     * Marks that addEndTime has already been shifted to an absolute time. Without it, every
     * getAddEndTime call would add the current time again.
     */
    private boolean isHandleTime;

    /** 是否是体验课 */
    private int payGoodsFlag;

    /** 小程序路径中带上的终端页面 */
    private String terminalPage;
    /** 添加老师弹窗的标题 */
    private String title;
    /** 添加老师弹窗底部的文字说明 */
    private String entranceDescription;
    /** 添加老师弹窗底部详情的文字说明 */
    private String entranceDescriptionDetail;
    // 0：微信 1：备考
    private int wechatFrom;

    /**
     * getSuccessMessage returns this unless the bean is a trial course. setSuccessMessage can
     * replace it.
     */
    private String successMessage = "报名成功";


    @Override
    public long getAddEndTime() {
        // Example: restTime 60000 read at clock time T returns T + 60000 on the first call and the
        // same value on every later call.
        if (!isHandleTime) {
            addEndTime += System.currentTimeMillis();
            isHandleTime = true;
        }
        return addEndTime;
    }

    @Override
    public String getBindCount() {
        // Returns null rather than "0" for a count of zero or below, so callers can test it with
        // TextUtils.isEmpty.
        if (bindNum <= 0) {
            return null;
        }
        return bindNum + "";
    }

    @Override
    public CharSequence getBindCountDescription() {
        // Needs both a count and a subtitle. Example: bindNum 12 and subTitle X give "12X", with
        // the first two characters (the length of "12") coloured.
        if (!TextUtils.isEmpty(getBindCount()) && !TextUtils.isEmpty(subTitle)) {
            SpannableString result = new SpannableString(getBindCount() + subTitle);
            result.setSpan(new ForegroundColorSpan(Color.parseColor("#408CFF")), 0
                    , (getBindCount()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return result;
        }
        return null;
    }

    @Override
    public String getSecondCategoryName() {
        return categoryName;
    }

    @Override
    public boolean wechatFromWechat() {
        return wechatFrom == 0;
    }

    @Override
    public boolean wechatFromBeikao() {
        return wechatFrom == 1;
    }

    @Override
    public String getName() {
        // Falls back to a fixed label when name is null or empty. The name field is declared just
        // below and has no setter in this class.
        return TextUtils.isEmpty(name) ? "CRM客服" : name;
    }

    private String name;

    @Override
    public String getTitle() {
        // A trial course always gets a fixed title instead of the server title. getDescription,
        // getSubTitle and getSuccessMessage follow the same rule.
        if (isTrainingCampCourse()) {
            return "激活体验课";
        }
        return title;
    }

    @Override
    public String getGoodsTitle() {
        return null;
    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public String getEntranceDescription() {
        return entranceDescription;
    }

    public void setEntranceDescription(String entranceDescription) {
        this.entranceDescription = entranceDescription;
    }

    @Override
    public String getEntranceDescriptionDetail() {
        return entranceDescriptionDetail;
    }

    @Override
    public String getCourseID() {
        return null;
    }

    @Override
    public String getGoodsID() {
        return null;
    }

    @Override
    public String getCourseName() {
        return null;
    }

    @Override
    public String getDescription() {
        if (isTrainingCampCourse()) {
            return "跟进体验开课情况，\n为您带来一对一课后辅导";
        }
        return description;
    }

    @Override
    public CharSequence getSubTitle() {
        // The span end of 6 is tied to this literal text. Changing the text means rechecking the
        // coloured range.
        if (isTrainingCampCourse()) {
            String text = "点击下方按钮添加课程顾问获取\n体验课激活码";
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#4866FF"));
            builder.setSpan(blueSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return builder;
        }
        return subTitle;
    }

    @Override
    public String getAddText() {
        return "立即添加";
    }

    @Override
    public String getQrCodeUrl() {
        return wechatQrcode;
    }

    /**
     * 是否是微信个人号
     *
     * @return boolean
     */
    @Override
    public boolean isWechatPerson() {
        // Both branches test the same value "0". The result is true whenever wechatType is "0" and
        // wechatFrom is 0 or 1, and false for any other wechatFrom.
        return (wechatFromWechat() && TextUtils.equals(wechatType, WECHAT_TYPE0_PERSONAL)) ||
                (wechatFromBeikao() && TextUtils.equals(wechatType, WECHAT_TYPE0_PERSONAL));
    }

    @Override
    public String getSaleIcon() {
        return null;
    }

    @Override
    public String getWeChatNo() {
        return wechatAccounts;
    }

    /**
     * 是否是微信公众号
     *
     * @return boolean
     */
    @Override
    public boolean isOfficialAccount() {
        // Only the WeChat source counts. Under the other source, "2" means a QQ group, which
        // isQQCodeType checks instead.
        return wechatFromWechat() && TextUtils.equals(wechatType, WECHAT_TYPE0_OFFICIAL_ACCOUNT);
    }

    @Override
    public boolean isQQCodeType() {
        return wechatFromBeikao() && TextUtils.equals(wechatType, WECHAT_TYPE1_QQ_GROUP);
    }

    @Override
    public boolean isWechatGroup() {
        return false;
    }

    @Override
    public String getAddTeacherPathString() {
        // Goes through isOfficialAccount, so the first label appears only when wechatFrom is 0 and
        // wechatType is "2".
        if (isOfficialAccount()) {
            return "公众号";
        }
        return "客服消息";
    }

    public void setMicroMarketingUserId(long microMarketingUserId) {
        this.microMarketingUserId = microMarketingUserId;
    }

    public void setRelatePersonalWechat(String relatePersonalWechat) {
        this.relatePersonalWechat = relatePersonalWechat;
    }

    public void setBindNum(int bindNum) {
        this.bindNum = bindNum;
    }

    public void setWechatQrcode(String wechatQrcode) {
        this.wechatQrcode = wechatQrcode;
    }

    public void setWechatAccounts(String wechatAccounts) {
        this.wechatAccounts = wechatAccounts;
    }

    @Override
    public long getId() {
        return id;
    }


    public String getEnabled() {
        return enabled;
    }

    public String getWechatType() {
        return wechatType;
    }

    public void setWechatType(String wechatType) {
        this.wechatType = wechatType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getMicroMarketingUserId() {
        return microMarketingUserId;
    }

    public String getRelatePersonalWechat() {
        return relatePersonalWechat;
    }

    public String getWechatQrcode() {
        return wechatQrcode;
    }

    public String getWechatAccounts() {
        return wechatAccounts;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public int getFromPage() {
        return fromPage;
    }

    @Override
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    @Override
    public boolean isFromGoodsDetailOrLiveDetail() {
        // Compares against the ISaleBean page constants. fromPage stays 0 until setFromPage is
        // called, and 0 matches none of them.
        return fromPage == ISaleBean.FROM_GOODS_DETAIL || fromPage == ISaleBean.FROM_LIVE_DETAIL;
    }

    @Override
    public boolean isFromLiveAppointmentSuccess() {
        return fromPage == ISaleBean.FROM_LIVE_APPOINTMENT_SUCCESS;
    }

    @Override
    public boolean isFromPersonal() {
        return fromPage == ISaleBean.FROM_PERSONAL;
    }

    @Override
    public String getGoodsCategory() {
        return goodsCategory;
    }

    @Override
    public void setGoodsCategory(String goodsCategory) {
        // Keeps the first non-empty value, and later calls are ignored. While the field is still
        // empty, a null or empty argument is simply stored.
        if (!TextUtils.isEmpty(this.goodsCategory)) return;
        this.goodsCategory = goodsCategory;
    }

    @Override
    public String getCourseCategory() {
        return courseCategory;
    }

    @Override
    public void setCourseCategory(String courseCategory) {
        // Same first-value-wins rule as setGoodsCategory.
        if (!TextUtils.isEmpty(this.courseCategory)) return;
        this.courseCategory = courseCategory;
    }

    public boolean isLiveCode() {
        // Only the exact string "1" counts. Null or any other value gives false.
        return TextUtils.equals("1", this.isLiveCode);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    @Override
    public boolean isTrainingCampCourse() {
        // A payGoodsFlag of 1 marks a trial course. This flag drives the fixed texts in getTitle,
        // getDescription, getSubTitle and getSuccessMessage.
        return payGoodsFlag == 1;
    }

    public String getTerminalPage() {
        return terminalPage;
    }

    public void setTerminalPage(String terminalPage) {
        this.terminalPage = terminalPage;
    }

    @Override
    public String getSuccessMessage() {
        if (isTrainingCampCourse()) {
            return "体验课报名成功";
        }
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    @Override
    public int getQRCodeType() {
        if (wechatFromWechat()) {
            // Parses wechatType only for the WeChat source, so "3" gives 3. A null or non-numeric
            // wechatType makes Integer.parseInt throw NumberFormatException. Other sources report
            // 0.
            return Integer.parseInt(wechatType);
        } else {
            return 0;
        }
    }

    @Override
    public String getJsonString() {
        // Gson writes the private fields too, so isHandleTime is included. After getAddEndTime has
        // run, the restTime key holds the absolute deadline instead of the remaining time.
        return new Gson().toJson(this);
    }

    @Override
    public String getMiniProgramPathV2(String openId, long packageCode, String name) {
        // Without terminalPage no path is built: a warning is logged and null is returned.
        if (TextUtils.isEmpty(terminalPage)) {
            YLog.warn(this, "  getMiniProgramPathV2  terminalPage cannot be null");
            return null;
        }
        // Live codes and official accounts go to the addLiveCode page, and every other kind goes
        // to addCode.
        StringBuffer supermarketPagePath = isLiveCode() || isOfficialAccount() ?
                new StringBuffer("pages/addLiveCode/addLiveCode?") :
                new StringBuffer("pages/addCode/addCode?");
        // Example: id 5, openId o1, wechatFrom 0, terminalPage p, packageCode 9 and name n give
        // pages/addCode/addCode?scene=5,o1,0,p,9,n. Values are not escaped, so a comma inside name
        // adds an extra item to the list.
        StringBuffer supermarketPageParameter = supermarketPagePath
                .append("scene=")
                .append(id)
                .append(",")
                .append(openId)
                .append(",")
                .append(wechatFrom)
                .append(",")
                .append(terminalPage)
                .append(",")
                .append(packageCode)
                .append(",")
                .append(name);
        String path = supermarketPageParameter.toString();
        Log.e("TAG", "  getMiniProgramPathV2 --------------" + path);
        return path;
    }
}
