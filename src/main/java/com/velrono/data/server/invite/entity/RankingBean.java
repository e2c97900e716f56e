/*
 * Represents one leaderboard row: avatar, nickname, count, rank, rewards and uid. Gson maps
 * differently named JSON keys onto these fields. Parcelable support writes all six fields in a
 * fixed order, and both the protected constructor and readFromParcel read them back in that same
 * order. Changing one of these orders without the others would assign values to the wrong fields.
 */
package com.velrono.data.server.invite.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RankingBean  implements Parcelable {
    @SerializedName("faceUrl")
    private String headImg;// 用户头像
    @SerializedName("nickName")
    private String name;// 用户名字

    @SerializedName("invitNum")
    private int num;// 排行榜有效送券数 / 邀请好友人数

    @SerializedName("ranking")
    private int rank;// 排名

    @SerializedName("rewards")
    private double rewards;// 累计奖励
    @SerializedName("uid")
    private long uid;

    public RankingBean() {}

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getRank() {
        return rank;
    }

    public double getRewards() {
        return rewards;
    }

    /**
     * Masks the nickname. One or two characters keep the first plus *, so ab gives a*. Longer
     * names keep the first and last characters around ***, so abcd gives a***d. A null or empty
     * name gives an empty string.
     */
    public String getShowName() {
        if (name != null && name.length() > 0) {
            if (name.length() <= 2) {
                return name.substring(0, 1) + "*";
            } else {
                return name.substring(0, 1) + "***" + name.subSequence(name.length() - 1, name.length());
            }
        } else {
            return "";
        }
    }

    public long getUid() {
        return uid;
    }

    /**
     * Refills an existing instance, reading in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        headImg = in.readString();
        name = in.readString();
        num = in.readInt();
        rank = in.readInt();
        rewards = in.readDouble();
        uid = in.readLong();
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Like setRewards, this unboxes a wrapper argument, so passing null throws
     * NullPointerException.
     */
    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRewards(Double rewards) {
        this.rewards = rewards;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headImg);
        dest.writeString(name);
        dest.writeInt(num);
        dest.writeInt(rank);
        dest.writeDouble(rewards);
        dest.writeLong(uid);
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<RankingBean> CREATOR = new Creator<RankingBean>() {
        @Override
        public RankingBean createFromParcel(Parcel source) {
            return new RankingBean(source);
        }

        @Override
        public RankingBean[] newArray(int size) {
            return new RankingBean[size];
        }
    };

    protected RankingBean(Parcel in) {
        headImg = in.readString();
        name = in.readString();
        num = in.readInt();
        rank = in.readInt();
        rewards = in.readDouble();
        uid = in.readLong();
    }
}
