/*
 * Holds one leaderboard row of ranking, score and user name, all kept as strings, filled from JSON
 * through the SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor have to handle the three fields in the same order, and
 * CREATOR is what the platform calls to rebuild instances and arrays from a Parcel.
 */
package com.lorlanex.android.tiku.data.mockexam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MockRankingListBean implements Parcelable{

    @SerializedName("ranking")
    private String ranking;
    @SerializedName("score")
    private String score;
    @SerializedName("userName")
    private String userName;

    public String getRanking() {
        return ranking;
    }

    public String getScore() {
        return score;
    }

    public String getUserName() {
        return userName;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order ranking, score, userName must match the read order in the Parcel
        // constructor, because Parcel values carry no names and a swap would put the score into
        // ranking.
        dest.writeString(ranking);
        dest.writeString(score);
        dest.writeString(userName);
    }

    public MockRankingListBean(){}

    protected MockRankingListBean(Parcel in) {
        this.ranking = in.readString();
        this.score = in.readString();
        this.userName = in.readString();
    }

    public static final Creator<MockRankingListBean> CREATOR = new Creator<MockRankingListBean>() {
        @Override
        public MockRankingListBean createFromParcel(Parcel source) {
            return new MockRankingListBean(source);
        }

        @Override
        public MockRankingListBean[] newArray(int size) {
            return new MockRankingListBean[size];
        }
    };
}
