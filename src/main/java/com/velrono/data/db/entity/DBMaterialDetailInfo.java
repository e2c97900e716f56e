/*
 * Holds one material record as a mutable bean: the material's name, format, size, URL, status,
 * category and group, plus the related download, user, lesson, goods, product, schedule and stage
 * identifiers and names. Fields can be set all at once through the long constructor, or one by one
 * through setters after the no-argument constructor. Every field except userType is a nullable
 * wrapper or String. The getSafe… accessors and geSafetStageId turn a null id into 0, so callers
 * need no null checks. getMaterialStringSize builds a short size label from materialSizeByte via
 * getSafeMaterialSizeByte.
 */
package com.velrono.data.db.entity;

public class DBMaterialDetailInfo {
    /**
     * Row id kept apart from materialID; the class never checks either for null or links one to
     * the other.
     */
    private Long id;
    private Long materialID;
    private String materialName;
    private String materialFileFormat;
    private Long materialSizeByte;
    private String materialDownloadUrl;
    /**
     * Stored as given with no range check; only the plain getter exposes it.
     */
    private Integer materialUploadStatus;
    private Integer materialFirstCategoryID;
    private Integer materialSecondCategoryID;
    /**
     * The three category levels are stored independently, and nothing here keeps them consistent
     * with each other.
     */
    private Integer materialCategoryID;
    private Long materialGroupID;

    private Long downloadID;

    private Long userID;
    private Integer dbLessonID;

    /**
     * Primitive, so unlike every other field it cannot be null and is 0 after the no-argument
     * constructor.
     */
    private int userType;
    private Integer goodsId;
    private String goodsName;
    private Integer productId;
    private String productName;
    private Integer scheduleId;
    private String scheduleName;
    private String scheduleAlia;
    private Integer stageGroupId;
    private String stageGroupName;
    private Integer stageId;
    private String stageName;

    /**
     * Leaves every reference field null and userType 0; the safe getters then return 0 and
     * getMaterialStringSize returns the zero-size KB label until the setters fill the fields.
     */
    public DBMaterialDetailInfo() {

    }

    /**
     * Arguments are positional, and format, size, download and status feed materialFileFormat,
     * materialSizeByte, materialDownloadUrl and materialUploadStatus. Many neighbouring parameters
     * share a type, so swapping two of them still compiles and quietly stores values in the wrong
     * fields.
     */
    public DBMaterialDetailInfo(Long id, Long materialID, String materialName, String format,
                                Long size, String download, Integer status,
                                Integer firstCategoryID, Integer secondCategoryID, Integer categoryID,
                                Long groupID, Long downloadID, Long userID, Integer dbLessonID, int userType,
                                Integer goodsId, String goodsName, Integer productId, String productName, Integer scheduleId,
                                String scheduleName, String scheduleAlia, Integer stageGroupId, String stageGroupName,
                                Integer stageId, String stageName) {
        this.id = id;
        this.materialID = materialID;
        this.materialName = materialName;
        this.materialFileFormat = format;
        this.materialSizeByte = size;
        this.materialDownloadUrl = download;
        this.materialUploadStatus = status;
        this.materialFirstCategoryID = firstCategoryID;
        this.materialSecondCategoryID = secondCategoryID;
        this.materialCategoryID = categoryID;
        this.materialGroupID = groupID;
        this.downloadID = downloadID;
        this.userID = userID;
        this.dbLessonID = dbLessonID;
        this.userType = userType;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.productId = productId;
        this.productName = productName;
        this.scheduleId = scheduleId;
        this.scheduleName = scheduleName;
        this.scheduleAlia = scheduleAlia;
        this.stageGroupId = stageGroupId;
        this.stageGroupName = stageGroupName;
        this.stageId = stageId;
        this.stageName = stageName;
    }

    /**
     * Null becomes 0. The result is still a boxed Integer, like getSafeScheduleId and
     * getSafeStageGroupId, while the other safe getters return primitives.
     */
    public Integer geSafetStageId() {
        return stageId == null? 0 : stageId;
    }

    public Integer getDbLessonID() {
        return dbLessonID;
    }

    public Long getDownloadID() {
        return downloadID;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getId() {
        return id;
    }

    public Integer getMaterialCategoryID() {
        return materialCategoryID;
    }

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    public String getMaterialFileFormat() {
        return materialFileFormat;
    }

    public Integer getMaterialFirstCategoryID() {
        return materialFirstCategoryID;
    }

    public Long getMaterialGroupID() {
        return materialGroupID;
    }

    public Long getMaterialID() {
        return materialID;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Integer getMaterialSecondCategoryID() {
        return materialSecondCategoryID;
    }

    public Long getMaterialSizeByte() {
        return materialSizeByte;
    }

    public Integer getMaterialUploadStatus() {
        return materialUploadStatus;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Unboxes the stored Integer, or returns 0 when it is null; a stored 0 and a missing value
     * look the same to callers.
     */
    public int getSafeDBLessonID() {
        return dbLessonID == null? 0 : dbLessonID;
    }

    /**
     * The int literal 0 widens to long, so a null downloadID yields 0L.
     */
    public long getSafeDownloadID() {
        return downloadID == null? 0 : downloadID;
    }

    public int getSafeGoodsId() {
        return goodsId == null? 0 : goodsId;
    }

    public long getSafeMaterialGroupID() {
        return materialGroupID == null? 0 : materialGroupID;
    }

    public long getSafeMaterialSizeByte() {
        return materialSizeByte == null? 0 : materialSizeByte;
    }

    public int getSafeProductId() {
        return productId == null? 0 : productId;
    }

    /**
     * Returns Integer 0 for null, so the result never needs a null check but is still boxed.
     */
    public Integer getSafeScheduleId() {
        return scheduleId == null? 0 : scheduleId;
    }

    public Integer getSafeStageGroupId() {
        return stageGroupId == null? 0 : stageGroupId;
    }

    public String getScheduleAlia() {
        return scheduleAlia;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public Integer getStageGroupId() {
        return stageGroupId;
    }

    public String getStageGroupName() {
        return stageGroupName;
    }

    public Integer getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public Long getUserID() {
        return userID;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * 材料文件大小 超过0.1M,就显示MB，否则显示KB
     *
     * @return 200KB/1.5MB
     */
    public String getMaterialStringSize() {
        // A null materialSizeByte is read as 0 here, so it gives the KB branch and "0.0KB" instead
        // of an exception.
        long size = getSafeMaterialSizeByte();
        // 104857.6 is 0.1 × 1024 × 1024, i.e. 0.1 MB. The long is compared as a double, so 104857
        // bytes stays in KB and 104858 switches to MB.
        if (size > 104857.6) {
            // Example: 200000 bytes ÷ 1048576 ≈ 0.19, which "%.1f" rounds to "0.2MB". The float
            // cast keeps about seven significant digits, which is enough for a one-decimal label.
            return String.format("%.1f", (float) size / (1024.0F * 1024.0F)) + "MB";
        } else {
            // Example: 51200 bytes ÷ 1024 = 50.0 gives "50.0KB". The largest KB value is 104857 ÷
            // 1024 ≈ 102.4. String.format uses the default locale, so the decimal separator may be
            // a comma.
            return String.format("%.1f", (float) size / 1024.0F) + "KB";
        }
    }

    public void setDbLessonID(Integer dbLessonID) {
        this.dbLessonID = dbLessonID;
    }

    public void setDownloadID(Long downloadID) {
        this.downloadID = downloadID;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaterialCategoryID(Integer materialCategoryID) {
        this.materialCategoryID = materialCategoryID;
    }

    public void setMaterialDownloadUrl(String materialDownloadUrl) {
        this.materialDownloadUrl = materialDownloadUrl;
    }

    public void setMaterialFileFormat(String materialFileFormat) {
        this.materialFileFormat = materialFileFormat;
    }

    public void setMaterialFirstCategoryID(Integer materialFirstCategoryID) {
        this.materialFirstCategoryID = materialFirstCategoryID;
    }

    public void setMaterialGroupID(Long materialGroupID) {
        this.materialGroupID = materialGroupID;
    }

    public void setMaterialID(Long materialID) {
        this.materialID = materialID;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialSecondCategoryID(Integer materialSecondCategoryID) {
        this.materialSecondCategoryID = materialSecondCategoryID;
    }

    /**
     * Null is accepted; getSafeMaterialSizeByte and getMaterialStringSize then treat the size as
     * 0.
     */
    public void setMaterialSizeByte(Long materialSizeByte) {
        this.materialSizeByte = materialSizeByte;
    }

    public void setMaterialUploadStatus(Integer materialUploadStatus) {
        this.materialUploadStatus = materialUploadStatus;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setScheduleAlia(String scheduleAlia) {
        this.scheduleAlia = scheduleAlia;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setStageGroupId(Integer stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public void setStageGroupName(String stageGroupName) {
        this.stageGroupName = stageGroupName;
    }

    /**
     * Setting null makes geSafetStageId return 0 while getStageId returns null.
     */
    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    /**
     * Takes a primitive, so callers that hold a nullable value must unbox it themselves before
     * calling.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }
}
