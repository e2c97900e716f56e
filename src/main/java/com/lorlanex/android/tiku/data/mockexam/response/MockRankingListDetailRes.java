/*
 * Parses the ranking list header shown in post-exam analysis: the JSON "data" array becomes a list
 * of MockRankingListDetail entries. Each entry holds one user's head picture, rank, score, time
 * used and category, plus a nested list of MockRankingListBean rows. Entries implement Parcelable
 * so they can travel through a Parcel; writeToParcel and the Parcel constructor must handle the
 * same fields in the same order.
 */
package com.lorlanex.android.tiku.data.mockexam.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.mockexam.bean.MockRankingListBean;

import java.util.List;

/**
 * @desc： 获取考后解析的排行榜头部
 */
public class MockRankingListDetailRes extends BaseRes{

    @SerializedName("data")
    private List<MockRankingListDetail> data;

    public List<MockRankingListDetail> getData() {
        return data;
    }

    public void setData(List<MockRankingListDetail> data) {
        this.data = data;
    }

    public static class MockRankingListDetail implements Parcelable {

        @SerializedName("headPic")
        private String headPic;
        /**
         * Rank and score are kept as the strings sent; comparing or sorting them numerically needs
         * parsing by the caller.
         */
        @SerializedName("ranking")
        private String ranking;
        @SerializedName("score")
        private String score;
        @SerializedName("useTime")
        private long useTime;
        @SerializedName("userName")
        private String userName;
        @SerializedName("categoryId")
        private int categoryId;
        @SerializedName("categoryAlias")
        private String categoryAlias;
        @SerializedName("mockRankingList")
        private List<MockRankingListBean> mockRankingList;

        public String getCategoryAlias() {
            return categoryAlias;
        }

        public void setCategoryAlias(String categoryAlias) {
            this.categoryAlias = categoryAlias;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public List<MockRankingListBean> getMockRankingList() {
            return mockRankingList;
        }

        public void setMockRankingList(List<MockRankingListBean> mockRankingList) {
            this.mockRankingList = mockRankingList;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public long getUseTime() {
            return useTime;
        }

        public void setUseTime(long useTime) {
            this.useTime = useTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in a fixed order that the Parcel constructor reads back; adding or
         * reordering a field here without the same change there shifts every later read and
         * corrupts the rebuilt object.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.headPic);
            dest.writeString(this.ranking);
            dest.writeString(this.score);
            dest.writeLong(this.useTime);
            dest.writeString(this.userName);
            dest.writeInt(this.categoryId);
            dest.writeString(this.categoryAlias);
            // A null list is written as a marker that createTypedArrayList turns back into null,
            // so null survives the round trip.
            dest.writeTypedList(this.mockRankingList);
        }

        public MockRankingListDetail() {
        }

        protected MockRankingListDetail(Parcel in) {
            this.headPic = in.readString();
            this.ranking = in.readString();
            this.score = in.readString();
            this.useTime = in.readLong();
            this.userName = in.readString();
            this.categoryId = in.readInt();
            this.categoryAlias = in.readString();
            // Relies on MockRankingListBean.CREATOR, so that class must also be Parcelable with
            // matching write and read order.
            this.mockRankingList = in.createTypedArrayList(MockRankingListBean.CREATOR);
        }

        /**
         * Android finds this static field by name to unparcel the type; createFromParcel delegates
         * to the Parcel constructor and newArray allocates arrays for typed array reads.
         */
        public static final Creator<MockRankingListDetail> CREATOR = new Creator<MockRankingListDetail>() {
            @Override
            public MockRankingListDetail createFromParcel(Parcel source) {
                return new MockRankingListDetail(source);
            }

            @Override
            public MockRankingListDetail[] newArray(int size) {
                return new MockRankingListDetail[size];
            }
        };
    }
}
