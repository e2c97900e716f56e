/*
 * Gson-mapped data for a choice game: an int answer and a list of ExtraList entries read from the
 * JSON key extra_list. Both this class and ExtraList implement Parcelable. Each writeToParcel
 * writes its fields in exactly the order its Parcel constructor reads them, so a change to one
 * side must be mirrored on the other, or later fields are read from the wrong positions.
 */
package com.velrono.data.server.interactivelesson.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChoiceGameExtraInfo implements Parcelable {
    private int answer;

    @SerializedName("extra_list")
    private List<ExtraList> extraList;

    /**
     * One entry of the list, holding id, name and url; it is parceled as one int followed by two
     * strings.
     */
    public static class ExtraList implements Parcelable {
        private int id;
        private String name;
        private String url;

        public static final Creator<ExtraList> CREATOR = new Creator<ExtraList>() {
            @Override
            public ExtraList createFromParcel(Parcel in) {
                return new ExtraList(in);
            }

            @Override
            public ExtraList[] newArray(int size) {
                return new ExtraList[size];
            }
        };

        /**
         * Reads id, name and url in the order writeToParcel wrote them.
         */
        protected ExtraList(Parcel in) {
            id = in.readInt();
            name = in.readString();
            url = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static final Creator<ChoiceGameExtraInfo> CREATOR = new Creator<ChoiceGameExtraInfo>() {
        @Override
        public ChoiceGameExtraInfo createFromParcel(Parcel in) {
            return new ChoiceGameExtraInfo(in);
        }

        @Override
        public ChoiceGameExtraInfo[] newArray(int size) {
            return new ChoiceGameExtraInfo[size];
        }
    };

    public int getAnswer() {
        return answer;
    }

    public List<ExtraList> getExtraList() {
        return extraList;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setExtraList(List<ExtraList> extraList) {
        this.extraList = extraList;
    }

    /**
     * There is no public constructor, so code outside the package gets instances through CREATOR.
     */
    protected ChoiceGameExtraInfo(Parcel in) {
        answer = in.readInt();
        // writeTypedList writes a length first and writes a null list as -1, which
        // createTypedArrayList turns back into null rather than an empty list.
        extraList = in.createTypedArrayList(ExtraList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answer);
        dest.writeTypedList(extraList);
    }
}
