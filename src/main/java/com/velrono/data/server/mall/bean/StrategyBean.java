/*
 * Value object for one strategy entry, filled from the JSON keys named by @SerializedName and
 * passed between Android components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel all use the same field order: id, name, strategyType, strategyTop,
 * strategyBelongExam, strategySortNum. CREATOR lets the platform rebuild instances through the
 * protected constructor.
 */
package com.velrono.data.server.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StrategyBean implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("strategyType")
    private int strategyType;
    @SerializedName("strategyTop")
    private int strategyTop;
    @SerializedName("strategyBelongExam")
    private String strategyBelongExam;
    @SerializedName("strategySortNum")
    private int strategySortNum;

    /**
     * Leaves the ints at zero and the strings null until setters or deserialization fill them.
     */
    public StrategyBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStrategyBelongExam() {
        return strategyBelongExam;
    }

    public int getStrategySortNum() {
        return strategySortNum;
    }

    public int getStrategyTop() {
        return strategyTop;
    }

    public int getStrategyType() {
        return strategyType;
    }

    /**
     * Overwrites this instance from a parcel in the order writeToParcel wrote it. If two int reads
     * were swapped, strategyType's value would land in id. Mixing an int read with a string read
     * would misread the rest of the parcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.name = source.readString();
        this.strategyType = source.readInt();
        this.strategyTop = source.readInt();
        this.strategyBelongExam = source.readString();
        this.strategySortNum = source.readInt();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStrategyBelongExam(String strategyBelongExam) {
        this.strategyBelongExam = strategyBelongExam;
    }

    public void setStrategySortNum(int strategySortNum) {
        this.strategySortNum = strategySortNum;
    }

    public void setStrategyTop(int strategyTop) {
        this.strategyTop = strategyTop;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match both the Parcel constructor and readFromParcel, so adding a field
        // means changing all three together.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.strategyType);
        dest.writeInt(this.strategyTop);
        dest.writeString(this.strategyBelongExam);
        dest.writeInt(this.strategySortNum);
    }

    protected StrategyBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.strategyType = in.readInt();
        this.strategyTop = in.readInt();
        this.strategyBelongExam = in.readString();
        this.strategySortNum = in.readInt();
    }

    /**
     * Parcelable requires this field; Android uses it to rebuild single beans and arrays of beans
     * from a parcel.
     */
    public static final Creator<StrategyBean> CREATOR = new Creator<StrategyBean>() {
        @Override
        public StrategyBean createFromParcel(Parcel source) {
            return new StrategyBean(source);
        }

        @Override
        public StrategyBean[] newArray(int size) {
            return new StrategyBean[size];
        }
    };
}
