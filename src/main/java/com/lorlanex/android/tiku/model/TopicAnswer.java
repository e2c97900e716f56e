/*
 * Parcelable answer record holding the chosen options both as a list and as a string, a
 * ContentProxy, correctness, score and ids, so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is how Android rebuilds instances.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicAnswer implements Parcelable {

    public List<String> answer;
    public String answer_str;
    public ContentProxy mContentProxy;
    public int is_right;
    public float score;
    public int tuid;
    public long id;
    public long uid;
    public long question_id;
    public boolean is_new_answer;

    public TopicAnswer() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is uid, question_id, answer, answer_str, proxy, is_right, score, tuid, id,
        // then the flag; the Parcel constructor reads in exactly this order, so adding or moving a
        // field means changing both places.
        dest.writeLong(
                this.uid);
        dest.writeLong(
                this.question_id);
        dest.writeStringList(this.answer);
        dest.writeString(this.answer_str);
        dest.writeSerializable(this.mContentProxy);
        dest.writeInt(this.is_right);
        dest.writeFloat(this.score);
        dest.writeInt(this.tuid);
        dest.writeLong(this.id);
        // The boolean is stored as one byte, 1 or 0, because Parcel is written here without a
        // boolean call; the read side turns any nonzero byte back into true.
        dest.writeByte(this.is_new_answer ? (byte) 1 : (byte) 0);
    }

    protected TopicAnswer(Parcel in) {
        this.uid = in.readLong();
        this.question_id = in.readLong();
        this.answer = in.createStringArrayList();
        this.answer_str = in.readString();
        // The cast relies on this slot holding the ContentProxy written by writeToParcel; reading
        // out of order would break it.
        this.mContentProxy = (ContentProxy) in.readSerializable();
        this.is_right = in.readInt();
        this.score = in.readFloat();
        this.tuid = in.readInt();
        this.id = in.readLong();
        this.is_new_answer = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TopicAnswer> CREATOR = new Parcelable.Creator<TopicAnswer>() {
        @Override
        public TopicAnswer createFromParcel(Parcel source) {
            return new TopicAnswer(source);
        }

        @Override
        public TopicAnswer[] newArray(int size) {
            return new TopicAnswer[size];
        }
    };
}
