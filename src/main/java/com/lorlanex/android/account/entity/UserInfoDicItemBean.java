/*
 * One dictionary entry with an id, a name, a type and a remark, which Android can pass between
 * components as a Parcelable. Equality and hashing use only dicName, so two entries with the same
 * name but different ids, types or remarks count as the same. toString returns just the name.
 */
package com.lorlanex.android.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserInfoDicItemBean implements Parcelable
{

    private int dicId;
    private String dicName;
    private int dicType;
    private String remark;

    public int getDicId()
    {
        return dicId;
    }

    public String getDicName()
    {
        return dicName;
    }

    public int getDicType()
    {
        return dicType;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setDicId(int dicId)
    {
        this.dicId = dicId;
    }

    public void setDicName(String dicName)
    {
        this.dicName = dicName;
    }

    public void setDicType(int dicType)
    {
        this.dicType = dicType;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Example: entries with dicId 1 and 2 that both have dicName "A" are equal, so a HashSet
        // keeps only one of them.
        if (obj != null && obj instanceof UserInfoDicItemBean) {
            UserInfoDicItemBean item = (UserInfoDicItemBean) obj;
            return item.dicName.equals(this.dicName);
        } else {
            // Any other object falls back to identity comparison. hashCode is based on dicName, so
            // equal items hash alike in sets and maps.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode()
    {
        return dicName == null ? 0 : dicName.hashCode();
    }

    @NonNull
    @Override
    public String toString()
    {
        return dicName;
    }

    /**
     * Returns 0, because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the four fields in a fixed order that the Parcel constructor reads back in the same
     * order; a new field must go at the same position in both, or every later value is read into
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.dicId);
        dest.writeString(this.dicName);
        dest.writeInt(this.dicType);
        dest.writeString(this.remark);
    }

    public UserInfoDicItemBean()
    {
    }

    protected UserInfoDicItemBean(Parcel in)
    {
        this.dicId = in.readInt();
        this.dicName = in.readString();
        this.dicType = in.readInt();
        this.remark = in.readString();
    }

    /**
     * Static CREATOR that Android's Parcelable mechanism uses to rebuild single entries and arrays
     * of them from a Parcel.
     */
    public static final Creator<UserInfoDicItemBean> CREATOR = new Creator<UserInfoDicItemBean>()
    {
        @Override
        public UserInfoDicItemBean createFromParcel(Parcel source)
        {
            return new UserInfoDicItemBean(source);
        }

        @Override
        public UserInfoDicItemBean[] newArray(int size)
        {
            return new UserInfoDicItemBean[size];
        }
    };
}
