/*
 * Holds one study object, typed by objType against the OBJ_TYPE_* codes, and carries it across
 * Android Parcels. writeToParcel and the Parcel constructor must use the same field order (type,
 * then id, then name), or values land in the wrong fields. CSProResource builds on this order by
 * calling the parent's methods first.
 */
package com.velrono.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSProKnowledge implements Parcelable {
    public static final int OBJ_TYPE_KNOWLEDGE = 1;
    public static final int OBJ_TYPE_PAPER = 2;
    public static final int OBJ_TYPE_LIVE = 3;

    private int objId;         //id
    /**
     * objType is not checked against the OBJ_TYPE_* constants; any int is stored and parceled as
     * is.
     */
    private int objType;    //1:知识点、2:试卷、3:直播
    private String objName; //名称

    public CSProKnowledge() {
    }

    public int getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    protected CSProKnowledge(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote: objType, objId, then objName.
        objType = in.readInt();
        objId = in.readInt();
        objName = in.readString();
    }

    public static final Creator<CSProKnowledge> CREATOR = new Creator<CSProKnowledge>() {
        @Override
        public CSProKnowledge createFromParcel(Parcel in) {
            return new CSProKnowledge(in);
        }

        @Override
        public CSProKnowledge[] newArray(int size) {
            return new CSProKnowledge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(objType);
        dest.writeInt(objId);
        dest.writeString(objName);
    }
}
