/*
 * Holds one sales contact code as Gson parses it from server JSON, and answers the ISaleBean
 * queries from those fields. Raw int codes (codeType, originCodeType, originType, fromPage,
 * addTeacherPath) stay as they arrive, and getters turn them into booleans or display labels. Two
 * pieces of state change over the bean's life: the first getAddEndTime call turns the relative
 * resetTime into an absolute time, and the goods and course setters keep only the first non-empty
 * value. The bean can also write itself back to JSON and build contact-page paths from its fields.
 */
package com.velrono.data.server.wechatsale.entity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WechatSaleBean implements Serializable, ISaleBean {
    /**
     * Values of codeType that isWechatPerson, isWechatGroup and isOfficialAccount compare against;
     * JSON without codeType leaves 0, the person value.
     */
    public static final int CODE_TYPE_OFFICIAL = 2;
    public static final int CODE_TYPE_WECHAT_GROUP = 1;
    public static final int CODE_TYPE_WECHAT_PERSON = 0;

    private String title;
    private String remark;
    // 二维码图标
    private String avatar;
    // 描述文字
    private String description;
    /**
     * Default label kept when the JSON has no successMessage, because Gson builds the bean through
     * its implicit no-argument constructor, which runs this initializer.
     */
    private String successMessage = "报名成功";
    @SerializedName("webchatNo")
    private String wechatNo;
    @SerializedName("webchatQrcodeUrl")
    private String qrCodeUrl;
    private long id;
    private String name;
    // 添加截止时长，首次读取时加上当前时间
    @SerializedName("resetTime")
    private long addEndTime;

    /**
     * Marks that addEndTime already holds an absolute time. It is a plain field, so getJsonString
     * writes it, and a bean parsed back from that JSON is not offset a second time.
     */
    private boolean isHandleTime;
    // 是否总监
    private boolean isHeadMaster;
    // 二级分类
    private int secondCategory;

    private String secondCategoryName;

    String goodsCategory;

    String courseCategory;

    String goodsID;

    // 商品名称
    String goodsTitle;

    String courseName;
    String courseID;

    // 1：备考
    // 2：微信
    private int originType;
    /**
     * 活码类型
     * 0:微信个人
     * 1:微信群
     * 2:公众号
     */
    private int codeType;
    /**
     * 添加老师路径
     * 0:客服消息
     * 1:公众号
     */
    @SerializedName("addTeacherPathType")
    private int addTeacherPath;
    private String addTeacherPathUrl;
    // 入口
    private int fromPage;

    private String saleIcon;      // 销售icon
    private String saleIconDescription; // 描述

    // 原始活码类型，0:老师微信 1：企业微信 2.QQ 3.qq群
    private int originCodeType;

    /**
     * 码绑定总数
     */
    private String bindCount;


    ///////////////////////////////////////////////////////////////////////////
    // getter && setter
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public long getAddEndTime() {
        // The first read turns the relative resetTime into an absolute time in ms: 600000 read at
        // time T becomes T + 600000, and every later read returns that same sum. setAddEndTime
        // does not clear the flag, so a value set after the first read comes back unchanged.
        if (!isHandleTime) {
            addEndTime += System.currentTimeMillis();
            isHandleTime = true;
        }
        return addEndTime;
    }

    @Override
    public String getAddTeacherPathString() {
        // Only 0 gives the customer-service label; 1 and any other value give the official-account
        // label.
        if (addTeacherPath == 0) {
            return "客服消息";
        } else {
            return "公众号";
        }
    }

    @Override
    public String getAddText() {
        // Group codes get the join label; every other code type gets the add label.
        if (isWechatGroup()) {
            return "立即加入";
        } else {
            return "立即添加";
        }
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getBindCount() {
        return bindCount;
    }

    @Override
    public CharSequence getBindCountDescription() {
        // With no bindCount the plain description is returned, without a span.
        if (bindCount == null || TextUtils.isEmpty(bindCount)) {
            return description;
        }
        // The count goes in front of the description and only its characters are colored:
        // bindCount "128" with description "人已添加" colors the first three characters of "128人已添加".
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
        SpannableString span = new SpannableString(bindCount + description);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#408CFF")), 0, bindCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public int getCodeType() {
        return codeType;
    }

    @Override
    public String getCourseCategory() {
        return courseCategory;
    }

    @Override
    public String getCourseID() {
        return courseID;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * The entrance text is the title, the same value getTitle returns.
     */
    @Override
    public String getEntranceDescription() {
        return title;
    }

    @Override
    public String getEntranceDescriptionDetail() {
        return null;
    }

    public int getFromPage() {
        return fromPage;
    }

    @Override
    public String getGoodsCategory() {
        return goodsCategory;
    }

    @Override
    public String getGoodsID() {
        return goodsID;
    }

    @Override
    public String getGoodsTitle() {
        return goodsTitle;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getJsonString() {
        // Gson writes every non-transient field under its serialized name, so the keys are
        // webchatNo, webchatQrcodeUrl, resetTime and addTeacherPathType, and isHandleTime is
        // included.
        return new Gson().toJson(this);
    }

    @Override
    public String getMiniProgramPathV2(String miniProgramId, long miniProgramDesId, String miniProgramDesName) {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getOriginCodeType() {
        return originCodeType;
    }

    /**
     * Appends eight comma-separated scene values in fixed order: groupId, id, name,
     * secondCategory, isFree, isHeadMaster, from, wechatNo. With groupId 7, id 42, name "A",
     * secondCategory 3, isFree true, isHeadMaster false, from "x" and no wechatNo, the result is
     * "pages/contact/contact?scene=7,42,A,3,1,0,x,". A null name or wechatNo becomes an empty
     * field, so later values keep their positions.
     */
    public String getPllUpMiniPramaPath(long groupId, boolean isFree, String from) {
        //小程序跳转路径：pages/contact/contact
        StringBuffer path = new StringBuffer("pages/contact/contact?");
        path.append("scene=").append(groupId).append(",");

        String userIdString = String.valueOf(this.id);
        path.append(userIdString).append(",");

        path.append(this.name == null ? "" : this.name).append(",");

        path.append(this.secondCategory).append(",");

        if (isFree) {
            path.append("1").append(",");
        } else {
            path.append("0").append(",");
        }

        if (this.isHeadMaster) {
            path.append("1").append(",");
        } else {
            path.append("0").append(",");
        }

        path.append(from).append(",");

        path.append(this.wechatNo != null ? this.wechatNo : "");
        return path.toString();
    }

    @Override
    public int getQRCodeType() {
        return codeType;
    }

    @Override
    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public String getSaleIcon() {
        return saleIcon;
    }

    /**
     * Falls back from saleIconDescription to title and then to an empty string, so the result is
     * never null.
     */
    public String getSaleIconDescription() {
        return TextUtils.isEmpty(saleIconDescription) ?
                TextUtils.isEmpty(title) ? "" : title
                : saleIconDescription;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    @Override
    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    @Override
    public String getSubTitle() {
        return getDescription();
    }

    @Override
    public String getSuccessMessage() {
        return successMessage;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Unlike getSaleIconDescription, this returns null when title is empty and name is null.
     */
    public String getTitleOrName() {
        return TextUtils.isEmpty(title) ? name : title;
    }

    @Override
    public String getWeChatNo() {
        return wechatNo;
    }

    /**
     * fromPage 1 and 2 both count here, 3 and 4 belong to the next two checks, and the default 0
     * matches none of them.
     */
    @Override
    public boolean isFromGoodsDetailOrLiveDetail() {
        return fromPage == 2 ||
                fromPage == 1;
    }

    @Override
    public boolean isFromLiveAppointmentSuccess() {
        return fromPage == 3;
    }

    @Override
    public boolean isFromPersonal() {
        return fromPage == 4;
    }

    public boolean isHeadMaster() {
        return isHeadMaster;
    }

    @Override
    public boolean isOfficialAccount() {
        return codeType == CODE_TYPE_OFFICIAL;
    }

    /**
     * Reads originCodeType rather than codeType; only origin value 2 gives true.
     */
    @Override
    public boolean isQQCodeType() {
        return originCodeType == 2;
    }

    public boolean isWeCom() {
        return originCodeType == 1;
    }

    @Override
    public boolean isTrainingCampCourse() {
        return false;
    }

    @Override
    public boolean isWechatGroup() {
        return codeType == CODE_TYPE_WECHAT_GROUP;
    }

    /**
     * Both fields must be 0, so a person codeType on origin 1 (isWeCom) gives false.
     */
    @Override
    public boolean isWechatPerson() {
        return originCodeType == 0 && codeType == CODE_TYPE_WECHAT_PERSON;
    }

    public void setAddEndTime(long addEndTime) {
        this.addEndTime = addEndTime;
    }

    public void setAddTeacherPath(int addTeacherPath) {
        this.addTeacherPath = addTeacherPath;
    }

    public void setAddTeacherPathUrl(String addTeacherPathUrl) {
        this.addTeacherPathUrl = addTeacherPathUrl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindCount(String bindCount) {
        this.bindCount = bindCount;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    @Override
    public void setCourseCategory(String courseCategory) {
        // Goods and course setters are write-once: a value is stored only while the field is still
        // null or empty, so the first non-empty value wins and later calls are ignored, even when
        // they pass a different value.
        if (!TextUtils.isEmpty(this.courseCategory)) {
            return;

        }
        this.courseCategory = courseCategory;
    }

    public void setCourseID(String courseID) {
        if (!TextUtils.isEmpty(this.courseID)) {
            return;
        }
        this.courseID = courseID;
    }

    public void setCourseName(String courseName) {
        if (!TextUtils.isEmpty(this.courseName)) {
            return;
        }
        this.courseName = courseName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    @Override
    public void setGoodsCategory(String goodsCategory) {
        if (!TextUtils.isEmpty(this.goodsCategory)) {
            return;
        }
        this.goodsCategory = goodsCategory;
    }

    public void setGoodsID(String goodsID) {
        if (!TextUtils.isEmpty(this.goodsID)) {
            return;
        }
        this.goodsID = goodsID;
    }

    public void setGoodsTitle(String goodsTitle) {
        if (!TextUtils.isEmpty(this.goodsTitle)) {
            return;
        }
        this.goodsTitle = goodsTitle;
    }

    public void setHeadMaster(boolean headMaster) {
        isHeadMaster = headMaster;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginCodeType(int originCodeType) {
        this.originCodeType = originCodeType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleIcon(String saleIcon) {
        this.saleIcon = saleIcon;
    }

    public void setSaleIconDescription(String saleIconDescription) {
        this.saleIconDescription = saleIconDescription;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeChatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    /**
     * originType 1 and 2 select these two checks; the default 0 satisfies neither.
     */
    @Override
    public boolean wechatFromBeikao() {
        return originType == 1;
    }

    @Override
    public boolean wechatFromWechat() {
        return originType == 2;
    }

    /**
     * Same layout as the other overload, but the user id and headmaster value come from the
     * arguments, and puIdFlag takes the from slot. headMaster is appended as the number passed, so
     * values other than 0 or 1 appear as they are.
     */
    public String getPllUpMiniPramaPath(long groupId, boolean isFree, String puIdFlag, int headMaster, long userId) {
        //小程序跳转路径：pages/contact/contact
        StringBuffer path = new StringBuffer("pages/contact/contact?");
        path.append("scene=").append(groupId).append(",");

        String userIdString = String.valueOf(userId);
        path.append(userIdString).append(",");

        path.append(this.name == null ? "" : this.name).append(",");

        path.append(this.secondCategory).append(",");

        if (isFree) {
            path.append("1").append(",");
        } else {
            path.append("0").append(",");
        }

        path.append(headMaster).append(",");

        path.append(puIdFlag).append(",");

        path.append(this.wechatNo != null ? this.wechatNo : "");
        return path.toString();
    }

}
