/*
 * Plain data holder for one assist entry. AssistPresenter has Gson map the data part of the
 * server's JSON reply onto these fields, keeps the result, and hands it to AssistView. Every field
 * sits behind a getter and setter pair with no checks or conversions.
 */
package com.zaltenex.edu.module.assist;

/**
 * 开通班主任数据实体类
 */
public class AssistData {
    /**
     * Gson matches JSON keys to these field names, so renaming a field silently drops that value
     * from parsed replies. A missing key leaves a number field at 0 and a String field at null.
     */
    private long id;

    //绑定总数
    private String bindCount;

    //显示的名称
    private String name;

    //标题
    private String title;

    //描述
    private String description;

    //备注
    private String remark;

    //重置
    private long resetTime;

    private long secondCategory;

    private String secondCategoryName;

    private String saleIconDescription;

    private String saleIcon;

    /**
     * Raw int copied straight from the reply, with no named values defined here. It is separate
     * from the status code inside HTTPBaseModel that AssistPresenter checks before accepting the
     * data.
     */
    private int status;

    //图片路径 助手二维码
    private String webchatQrcodeUrl;

    /**
     * Raw int code; this class attaches no meaning to its values, so check where it is read before
     * relying on any.
     */
    private int codeType;

    //关联直播ID
    private long liveLessonId;

    //微信号
    private String wechatNo;

    private String pic;

    private int addTeacherPathType;

    //添加教师路径的url
    private String addTeacherPathUrl;

    public int getAddTeacherPathType() {
        return addTeacherPathType;
    }

    public String getAddTeacherPathUrl() {
        return addTeacherPathUrl;
    }

    public String getBindCount() {
        return bindCount;
    }

    public int getCodeType() {
        return codeType;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public long getLiveLessonId() {
        return liveLessonId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public long getResetTime() {
        return resetTime;
    }

    public String getSaleIcon() {
        return saleIcon;
    }

    public String getSaleIconDescription() {
        return saleIconDescription;
    }

    public long getSecondCategory() {
        return secondCategory;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getWebchatQrcodeUrl() {
        return webchatQrcodeUrl;
    }

    public String getWechatNo() {
        return wechatNo;
    }

    public void setAddTeacherPathType(int addTeacherPathType) {
        this.addTeacherPathType = addTeacherPathType;
    }

    public void setAddTeacherPathUrl(String addTeacherPathUrl) {
        this.addTeacherPathUrl = addTeacherPathUrl;
    }

    public void setBindCount(String bindCount) {
        this.bindCount = bindCount;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLiveLessonId(long liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResetTime(long resetTime) {
        this.resetTime = resetTime;
    }

    public void setSaleIcon(String saleIcon) {
        this.saleIcon = saleIcon;
    }

    public void setSaleIconDescription(String saleIconDescription) {
        this.saleIconDescription = saleIconDescription;
    }

    public void setSecondCategory(long secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebchatQrcodeUrl(String webchatQrcodeUrl) {
        this.webchatQrcodeUrl = webchatQrcodeUrl;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }
}
