/*
 * Gson-mapped segment of an interactive video. It holds resource and object ids, a type code,
 * start and end points, and two optional game payloads: an InteractiveGameInfo from extra_game and
 * a ChoiceGameExtraInfo from extra. It is Parcelable and writes seven plain fields in a fixed
 * order, followed by the two nested objects.
 */
package com.velrono.data.server.interactivelesson.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoParagraphItem implements Parcelable {

    @SerializedName("res_id")
    private int resourceId;

    /**
     * Same kind of int as the constants 1 and 3 declared in VideoParagraphItemType.
     */
    private int type;

    private String name;

    /**
     * startPoint and endPoint are stored as sent, with no check that the start does not exceed the
     * end.
     */
    @SerializedName("start_point")
    private int startPoint;

    @SerializedName("end_point")
    private int endPoint;

    @SerializedName("obj_id")
    private int objId;

    @SerializedName("obj_name")
    private String objName;

    @SerializedName("extra_game")
    private InteractiveGameInfo mInteractiveGameInfo;

    @SerializedName("extra")
    private ChoiceGameExtraInfo choiceGameExtraInfo;

    public static final Creator<VideoParagraphItem> CREATOR = new Creator<VideoParagraphItem>() {
        @Override
        public VideoParagraphItem createFromParcel(Parcel in) {
            return new VideoParagraphItem(in);
        }

        @Override
        public VideoParagraphItem[] newArray(int size) {
            return new VideoParagraphItem[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote: resourceId, type, name, startPoint, endPoint, objId,
     * objName, then the two nested objects.
     */
    protected VideoParagraphItem(Parcel in) {
        resourceId = in.readInt();
        type = in.readInt();
        name = in.readString();
        startPoint = in.readInt();
        endPoint = in.readInt();
        objId = in.readInt();
        objName = in.readString();
        // readParcelable needs a class loader to find the concrete class whose name
        // writeParcelable stored. A null written there reads back as null, so a paragraph without
        // a game keeps a null field.
        mInteractiveGameInfo = in.readParcelable(InteractiveGameInfo.class.getClassLoader());
        choiceGameExtraInfo = in.readParcelable(ChoiceGameExtraInfo.class.getClassLoader());
    }

    public int getEndPoint() {
        return endPoint;
    }

    public InteractiveGameInfo getInteractiveGameInfo() {
        return mInteractiveGameInfo;
    }

    public ChoiceGameExtraInfo getChoiceGameExtraInfo() {
        return choiceGameExtraInfo;
    }

    public String getName() {
        return name;
    }

    public int getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public int getType() {
        return type;
    }

    public void setChoiceGameExtraInfo(ChoiceGameExtraInfo choiceGameExtraInfo) {
        this.choiceGameExtraInfo = choiceGameExtraInfo;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public void setInteractiveGameInfo(InteractiveGameInfo interactiveGameInfo) {
        mInteractiveGameInfo = interactiveGameInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeInt(startPoint);
        dest.writeInt(endPoint);
        dest.writeInt(objId);
        dest.writeString(objName);
        // writeParcelable writes the class name and then calls the object's own writeToParcel.
        // When the field is null it writes a null marker instead, so either game payload may be
        // absent.
        dest.writeParcelable(mInteractiveGameInfo, flags);
        dest.writeParcelable(choiceGameExtraInfo, flags);
    }
}
