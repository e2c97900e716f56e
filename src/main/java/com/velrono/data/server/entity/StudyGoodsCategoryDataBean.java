/*
 * Carries a study plan value and a list of goods categories across Android components as
 * Parcelables. The outer bean writes its int and then the category list. Each category writes its
 * own fields and is rebuilt through the matching CREATOR in the same order.
 */
package com.velrono.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StudyGoodsCategoryDataBean implements Parcelable {
    // 始终视为 CSPro 商品
    public boolean isCSPro() {
        return true;
    }


    /**
     * Gson fills this from the study_plan key.
     */
    @SerializedName("study_plan")
    public int studyPlay;

    //类目
    public ArrayList<StudyGoodsCategoryBean> categoryIds;


    public StudyGoodsCategoryDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.studyPlay);
        // writeTypedList relies on each element's own writeToParcel. createTypedArrayList below
        // needs StudyGoodsCategoryBean.CREATOR to read them back.
        dest.writeTypedList(this.categoryIds);
    }

    protected StudyGoodsCategoryDataBean(Parcel in) {
        this.studyPlay = in.readInt();
        this.categoryIds = in.createTypedArrayList(StudyGoodsCategoryBean.CREATOR);
    }

    public static final Creator<StudyGoodsCategoryDataBean> CREATOR = new Creator<StudyGoodsCategoryDataBean>() {
        @Override
        public StudyGoodsCategoryDataBean createFromParcel(Parcel source) {
            return new StudyGoodsCategoryDataBean(source);
        }

        @Override
        public StudyGoodsCategoryDataBean[] newArray(int size) {
            return new StudyGoodsCategoryDataBean[size];
        }
    };

    public static class StudyGoodsCategoryBean implements Parcelable {
        public int firstCategory;
        public int secondCategory;
        public int categoryId;
        public long productId;
        public String categoryName;
        public long learningTime;


        @SerializedName("productIds")
        public List<Integer> productIds;

        public StudyGoodsCategoryBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Joins the ids with commas, so [3, 15, 7] becomes "3,15,7". Returns null rather than an
         * empty string when the list is null or empty.
         */
        public String getStringProductIds(){
            if (productIds != null && productIds.size() > 0){
                return TextUtils.join(",", productIds);
            }
            return null;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.firstCategory);
            dest.writeInt(this.secondCategory);
            dest.writeInt(this.categoryId);
            dest.writeLong(this.learningTime);
            dest.writeList(this.productIds);
        }

        protected StudyGoodsCategoryBean(Parcel in) {
            this.firstCategory = in.readInt();
            this.secondCategory = in.readInt();
            this.categoryId = in.readInt();
            this.learningTime = in.readLong();
            // The list is always created here, so after unparceling productIds is non-null even
            // when it holds no ids.
            this.productIds = new ArrayList<Integer>();
            in.readList(this.productIds, Integer.class.getClassLoader());
        }

        public static final Creator<StudyGoodsCategoryBean> CREATOR = new Creator<StudyGoodsCategoryBean>() {
            @Override
            public StudyGoodsCategoryBean createFromParcel(Parcel source) {
                return new StudyGoodsCategoryBean(source);
            }

            @Override
            public StudyGoodsCategoryBean[] newArray(int size) {
                return new StudyGoodsCategoryBean[size];
            }
        };
    }
}
