/*
 * Holds one purchasable course item as plain fields: IDs, category, pictures, prices, counts and
 * text. The fields are exposed through getters and setters that do no checks. Only getAlias has
 * logic: it builds a display label from name when alias is empty. Every other getter returns its
 * field unchanged, and each setter stores its argument as given, including null.
 */
package com.velrono.data.courseschedule.entity;

import android.text.TextUtils;

public class CourseGoods {
    /**
     * Raw alias as stored. getAlias may return a value built from name instead, so the field and
     * the getter can differ.
     */
    private String alias;
    private String atYear;
    private String bigPic;
    private int cardBuyFlag;
    private int categoryId;
    private String categoryName;
    private String content;
    private int deliveryFlag;
    private int goodsId;
    private int goodsSkuId;
    private String labelInfo;
    private int lessonNum;
    private String middlePic;
    private String name;
    private int saleCount;
    /**
     * salePrice and showPrice are two separate ints with no relation kept between them, and no
     * setter checks their sign or range.
     */
    private int salePrice;
    private int showPrice;
    private String smallPic;
    private String studyLength;
    private String summary;

    /**
     * Returns alias when it is non-empty. Otherwise it falls back to name cut to at most 10
     * characters, or to an empty string when name is also null or empty, so this method never
     * returns null. For example, with alias null and name "Introduction to Algebra" the result is
     * "Introducti". With alias "Algebra", name is ignored.
     */
    public String getAlias() {
        if (TextUtils.isEmpty(alias)) {
            if (!TextUtils.isEmpty(name)) {
                // The cut happens only above 10 characters, so a name of exactly 10 comes back
                // whole. substring(0, 10) keeps indices 0 through 9.
                return name.length() > 10 ? name.substring(0, 10) : name;
            } else {
                return "";
            }
        } else {
            return alias;
        }
    }

    public String getAtYear() {
        return atYear;
    }

    public String getBigPic() {
        return bigPic;
    }

    public int getCardBuyFlag() {
        return cardBuyFlag;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public int getDeliveryFlag() {
        return deliveryFlag;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getLabelInfo() {
        return labelInfo;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public String getMiddlePic() {
        return middlePic;
    }

    public String getName() {
        return name;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getShowPrice() {
        return showPrice;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getStudyLength() {
        return studyLength;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Stores the value as given. Passing null or an empty string makes getAlias switch to the
     * name-based fallback.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAtYear(String atYear) {
        this.atYear = atYear;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setCardBuyFlag(int cardBuyFlag) {
        this.cardBuyFlag = cardBuyFlag;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeliveryFlag(int deliveryFlag) {
        this.deliveryFlag = deliveryFlag;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setLabelInfo(String labelInfo) {
        this.labelInfo = labelInfo;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public void setMiddlePic(String middlePic) {
        this.middlePic = middlePic;
    }

    /**
     * Also changes what getAlias returns whenever alias is empty.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setShowPrice(int showPrice) {
        this.showPrice = showPrice;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setStudyLength(String studyLength) {
        this.studyLength = studyLength;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
