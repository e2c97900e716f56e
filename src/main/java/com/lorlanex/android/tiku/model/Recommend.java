/*
 * Describes a recommended course with its prices, schedule, sales figures and texts, and carries
 * it across Android parcels. isDiscountedLimit tells whether endTime, held in seconds, still lies
 * ahead of the device clock. writeToParcel and the Parcel constructor must follow the same field
 * sequence, which differs from the declaration order because shareImg is written last.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教研活动推荐课程
 */

public class Recommend implements Parcelable {
    public Integer id; // 推荐课程id
    public Integer groupId;// 课程ID
    public Float oldPrice;// 原价
    public Float price;// 现价

    public String lessonName;// 课程名称
    public String timeArrange; // 上课时间
    public String teacher; // 老师名称
    public String marketingTag; // 营销标签
    public String lessonIntroduce;
    public String teacherIntroduce;
    public String curriculumSchedule;
    public String shareImg; // 分享的图片
    public Integer subjectId; // 产品线id
    public String idoneityPersons;// 适合人群
    public Long startTime; // 开始时间
    public Long endTime; // 结束时间
    public Integer marketingOpt; //营销标签
    public Integer purchaser; // 购买数量
    public Integer stock; // 库存

    public boolean isDiscountedLimit() {
        // endTime is in seconds and is scaled to milliseconds: with endTime 100 the result is true
        // while the clock reads below 100000 ms. A null or zero endTime gives false.
        return endTime != null && endTime != 0 && endTime * 1000 > System.currentTimeMillis();
    }


    @Override
    public String toString() {
        return "Recommend{" +
                "id=" + id +
                ", groupId=" + groupId +
                ", oldPrice=" + oldPrice +
                ", price=" + price +
                ", lessonName='" + lessonName + '\'' +
                ", subjectId=" + subjectId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so these boxed fields, and subjectId further
        // down, can be null and come back null.
        dest.writeValue(this.id);
        dest.writeValue(this.groupId);
        dest.writeValue(this.oldPrice);
        dest.writeValue(this.price);
        dest.writeString(this.lessonName);
        dest.writeString(this.timeArrange);
        dest.writeString(this.teacher);
        dest.writeString(this.marketingTag);
        dest.writeString(this.lessonIntroduce);
        dest.writeString(this.teacherIntroduce);
        dest.writeString(this.curriculumSchedule);
        dest.writeValue(this.subjectId);
        dest.writeString(this.idoneityPersons);
        // startTime, endTime, marketingOpt, purchaser and stock are unboxed into primitive writes
        // here, so each must hold a value before the object is parcelled.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.marketingOpt);
        dest.writeInt(this.purchaser);
        dest.writeInt(this.stock);
        dest.writeString(shareImg);
    }

    public Recommend() {
    }

    protected Recommend(Parcel in) {
        // readValue returns Object; the casts match the boxed types that writeValue wrote.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.groupId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.oldPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.price = (Float) in.readValue(Float.class.getClassLoader());
        this.lessonName = in.readString();
        this.timeArrange = in.readString();
        this.teacher = in.readString();
        this.marketingTag = in.readString();
        this.lessonIntroduce = in.readString();
        this.teacherIntroduce = in.readString();
        this.curriculumSchedule = in.readString();
        this.subjectId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.idoneityPersons = in.readString();
        // These five are read back as primitives and boxed again, so they are never null after a
        // round trip.
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.marketingOpt = in.readInt();
        this.purchaser = in.readInt();
        this.stock = in.readInt();
        // shareImg is read last because writeToParcel writes it after stock rather than next to
        // the other strings.
        this.shareImg = in.readString();
    }

    public static final Creator<Recommend> CREATOR = new Creator<Recommend>() {
        @Override
        public Recommend createFromParcel(Parcel source) {
            return new Recommend(source);
        }

        @Override
        public Recommend[] newArray(int size) {
            return new Recommend[size];
        }
    };
}
