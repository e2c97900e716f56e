/*
 * Carries one downloadable material's ID, name, format, size, download address and a user type
 * between components as a Parcelable. Setters fill the fields, and writeToParcel flattens all six.
 * CREATOR rebuilds the same six values through the protected Parcel constructor.
 */
package com.velrono.data.courseschedule.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IntentMaterial implements Parcelable {
    private long materialID;                //资料id
    private String materialName;            //资料名称
    private String materialFileFormat;      //资料格式
    private long materialSize;              //资料大小
    private String materialDownloadUrl;     //下载地址
    /**
     * userType has no constraint here, and any int value survives the Parcel round trip unchanged.
     */
    private int userType;

    public IntentMaterial() {
    }

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    public String getMaterialFileFormat() {
        return materialFileFormat;
    }

    public long getMaterialID() {
        return materialID;
    }

    public String getMaterialName() {
        return materialName;
    }

    public long getMaterialSize() {
        return materialSize;
    }

    public int getUserType() {
        return userType;
    }

    public void setMaterialDownloadUrl(String materialDownloadUrl) {
        this.materialDownloadUrl = materialDownloadUrl;
    }

    public void setMaterialFileFormat(String materialFileFormat) {
        this.materialFileFormat = materialFileFormat;
    }

    public void setMaterialID(long materialID) {
        this.materialID = materialID;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialSize(long materialSize) {
        this.materialSize = materialSize;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }


    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must match the Parcel constructor. Both the ID and the size use
        // writeLong, so reading either with readInt would misalign every value after it.
        dest.writeLong(materialID);
        dest.writeString(materialName);
        dest.writeString(materialFileFormat);
        dest.writeLong(materialSize);
        dest.writeString(materialDownloadUrl);
        dest.writeInt(userType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order writeToParcel wrote: long, string, string, long, string, int.
     */
    protected IntentMaterial(Parcel in) {
        materialID = in.readLong();
        materialName = in.readString();
        materialFileFormat = in.readString();
        materialSize = in.readLong();
        materialDownloadUrl = in.readString();
        userType = in.readInt();
    }

    /**
     * Required by Android's Parcelable contract to rebuild instances. newArray gives an array of
     * the given size filled with null.
     */
    public static final Creator<IntentMaterial> CREATOR = new Creator<IntentMaterial>() {
        @Override
        public IntentMaterial createFromParcel(Parcel in) {
            return new IntentMaterial(in);
        }

        @Override
        public IntentMaterial[] newArray(int size) {
            return new IntentMaterial[size];
        }
    };
}
